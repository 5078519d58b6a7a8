/*
 * An EditText subclass that adds nothing but the constructor that layout inflation calls with XML
 * attributes.
 */
package premium.hdvideoplayer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's EditText, usable in layouts.
 */
public class CustomEditText extends EditText {
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
