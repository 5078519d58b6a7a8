package premium.hdvideoplayer.UI.videovault;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import premium.hdvideoplayer.R;
import premium.hdvideoplayer.widgets.CustomEditText;

/**
 * Creates the vault's passcode: four digits, entered twice, then the security question.
 */
public class FirstActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        final CustomEditText etPasscode = (CustomEditText) findViewById(R.id.et_passcode);
        final CustomEditText etConfirm = (CustomEditText) findViewById(R.id.et_confirm);
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = etPasscode.getText().toString();
                if (!pin.matches("\\d{4}")) {
                    Toast.makeText(getApplicationContext(), R.string.passcode_four_digits, Toast.LENGTH_SHORT).show();
                } else if (!pin.equals(etConfirm.getText().toString())) {
                    Toast.makeText(getApplicationContext(), R.string.passcode_mismatch, Toast.LENGTH_SHORT).show();
                } else {
                    startActivityForResult(new Intent(FirstActivity.this, SecurityQuestionActivity.class)
                            .putExtra("From", "ConfimActivity").putExtra("Pin", pin), 1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
