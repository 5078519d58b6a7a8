/*
 * A TextView subclass that adds nothing but the constructor that layout inflation calls with XML
 * attributes.
 */
package premium.hdvideoplayer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView, usable in layouts.
 */
public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
