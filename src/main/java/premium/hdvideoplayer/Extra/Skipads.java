package premium.hdvideoplayer.Extra;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import premium.hdvideoplayer.Main2Activity;

/**
 * Opened by the splash screen: goes on to the main screen.
 */
public class Skipads extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Main2Activity.class));
        finish();
    }
}
