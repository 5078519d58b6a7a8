package premium.hdvideoplayer.UI.videovault;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import premium.hdvideoplayer.R;

/**
 * The vault that the right passcode opens. This code hides no videos, so it says that none is
 * hidden.
 */
public class HideVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.video_vault);
        setContentView(R.layout.activity_hide_video);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hide_video, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_security_question) {
            startActivity(new Intent(this, SecurityQuestionActivity.class).putExtra("From", "SettingActivity"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
