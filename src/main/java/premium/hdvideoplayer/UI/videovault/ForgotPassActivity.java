package premium.hdvideoplayer.UI.videovault;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import premium.hdvideoplayer.Extra.PreferenceHelper1;
import premium.hdvideoplayer.Extra.WdConstant;
import premium.hdvideoplayer.R;

/**
 * Asks the saved security question; the right answer clears the PIN so that a new one is made.
 */
public class ForgotPassActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_forgot_password);
        final EditText editTextAnswer = (EditText) findViewById(R.id.editTextAnswer);
        ((TextView) findViewById(R.id.tv_question)).setText(PreferenceHelper1.getFromUserDefaults(this, WdConstant.SECURITY_QUESTION));
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer = editTextAnswer.getText().toString();
                if (answer.isEmpty()) {
                    Toast.makeText(getApplicationContext(), R.string.msg_answer, Toast.LENGTH_SHORT).show();
                } else if (PreferenceHelper1.getFromUserDefaults(ForgotPassActivity.this, WdConstant.SECURITY_ANSWER).equalsIgnoreCase(answer)) {
                    PreferenceHelper1.saveToUserDefaults(getApplicationContext(), WdConstant.PIN, "");
                    WdConstant.ForgotPass = 1;
                    startActivity(new Intent(getApplicationContext(), FirstActivity.class).putExtra("from_main", false));
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.msg_answer1, Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.btn_canecl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
