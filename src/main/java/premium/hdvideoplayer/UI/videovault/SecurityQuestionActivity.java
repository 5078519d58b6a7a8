/*
 * Lets the user pick a security question from a string-array resource, type an answer, and save
 * both to preferences through PreferenceHelper1. The "From" intent extra picks the mode. From
 * "ConfimActivity", it also stores the "Pin" extra and opens Main2Activity. From
 * "SettingActivity", it first shows the stored question and answer and then replaces them. The
 * spinner listener writes questionValue and the next-button listener reads it, so the saved
 * question is always the one last selected.
 */
package premium.hdvideoplayer.UI.videovault;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import premium.hdvideoplayer.Extra.PreferenceHelper1;
import premium.hdvideoplayer.Extra.WdConstant;
import premium.hdvideoplayer.Main2Activity;
import premium.hdvideoplayer.R;
import premium.hdvideoplayer.widgets.CustomEditText;
import premium.hdvideoplayer.widgets.CustomTextView;

public class SecurityQuestionActivity extends Activity
{

    ImageView ivBack;
    CustomEditText etAnswer;
    Context mContext;
    String questionValue;
    CustomTextView ivNext;
    CustomTextView ivBack1,tvInfo,tvOldQuestion,tvOldAnswer;
    Spinner spinnerQuestionList;
    LinearLayout linSecurityView, linOldData;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_queation);
        this.mContext = this;
        // The launching intent must carry extras with a "From" string, because the value is
        // dereferenced directly here and again in NextClickListener, and a missing value would
        // throw a NullPointerException.
        final String from = getIntent().getExtras().getString("From");
        this.linSecurityView = (LinearLayout) findViewById(R.id.lin_view1);
        this.linOldData = (LinearLayout) findViewById(R.id.lin_olddata);
        this.tvOldQuestion = (CustomTextView) findViewById(R.id.tv_old_question);
        this.tvOldAnswer = (CustomTextView) findViewById(R.id.tv_old_ans);
        this.tvInfo = (CustomTextView) findViewById(R.id.tv_info_text);

        // Settings mode shows the currently stored question and answer above the form and hides
        // the info text; any other caller hides the old-data block.
        if(from.equalsIgnoreCase("SettingActivity"))
        {
            this.linOldData.setVisibility(View.VISIBLE);
            this.tvInfo.setVisibility(View.GONE);
            String oldans = PreferenceHelper1.getFromUserDefaults(this, WdConstant.SECURITY_ANSWER);
            tvOldQuestion.setText(PreferenceHelper1.getFromUserDefaults(this, WdConstant.SECURITY_QUESTION));
            tvOldAnswer.setText(oldans);
        }
        else
        {
            this.linOldData.setVisibility(View.GONE);
        }
        this.ivNext = (CustomTextView) findViewById(R.id.ivNext);
        this.ivBack1 = (CustomTextView) findViewById(R.id.ivBack1);
        this.ivBack = (ImageView) findViewById(R.id.ivBack);
        this.etAnswer = (CustomEditText) findViewById(R.id.et_answer);
        this.spinnerQuestionList = (Spinner) findViewById(R.id.spinner_question);
        this.linSecurityView.setVisibility(View.VISIBLE);

        final String[] stringQuestionList = getResources().getStringArray(R.array.array_question);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this.mContext, R.layout.spinner_item, stringQuestionList);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
        // Seeds questionValue with the first entry so a save is correct even if no selection
        // callback has run yet; this requires array_question to be non-empty, or index 0 throws.
        this.questionValue = stringQuestionList[0];
        this.spinnerQuestionList.setAdapter(spinnerArrayAdapter);
        this.spinnerQuestionList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the same array the adapter was built from, so the stored
                // text matches what the spinner shows.
                SecurityQuestionActivity.this.questionValue = stringQuestionList[position];
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.ivNext.setOnClickListener(new NextClickListener());
        this.ivBack1.setOnClickListener(new BackClickListener());
    }

    class NextClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // Only an empty answer is rejected; a whitespace-only answer passes and is saved as
            // typed.
            if (SecurityQuestionActivity.this.etAnswer.getText().toString().isEmpty()) {
                Toast.makeText(SecurityQuestionActivity.this.getApplicationContext(),
                        getResources().getString(R.string.msg_answer), Toast.LENGTH_SHORT).show();
                return;
            }
            String from = SecurityQuestionActivity.this.getIntent().getExtras().getString("From");
            // A "From" value other than the two checked here makes the button do nothing once the
            // answer check passes.
            if(from.equalsIgnoreCase("ConfimActivity"))
            {
                // The same "Pin" extra is written under both the PIN key and the valid-password
                // key.
                PreferenceHelper1.saveToUserDefaults(SecurityQuestionActivity.this, WdConstant.PIN, SecurityQuestionActivity.this.getIntent().getExtras().getString("Pin"));
                PreferenceHelper1.saveToUserDefaults(SecurityQuestionActivity.this, WdConstant.PARAM_VALID_PASSWORD, SecurityQuestionActivity.this.getIntent().getExtras().getString("Pin"));
                PreferenceHelper1.saveToUserDefaults(SecurityQuestionActivity.this, WdConstant.SECURITY_ANSWER, SecurityQuestionActivity.this.etAnswer.getText().toString());
                PreferenceHelper1.saveToUserDefaults(SecurityQuestionActivity.this, WdConstant.SECURITY_QUESTION, SecurityQuestionActivity.this.questionValue);
                // Main2Activity is started with request code 1, and this activity then reports
                // RESULT_OK and closes, so the caller learns that setup finished.
                SecurityQuestionActivity.this.startActivityForResult(new Intent(SecurityQuestionActivity.this, Main2Activity.class), 1);
                SecurityQuestionActivity.this.setResult(RESULT_OK);
                SecurityQuestionActivity.this.finish();
            }
            else if(from.equalsIgnoreCase("SettingActivity"))
            {
                // In settings mode, only the question and answer are overwritten; the stored PIN
                // is left as it was.
                PreferenceHelper1.saveToUserDefaults(SecurityQuestionActivity.this, WdConstant.SECURITY_ANSWER, SecurityQuestionActivity.this.etAnswer.getText().toString());
                PreferenceHelper1.saveToUserDefaults(SecurityQuestionActivity.this, WdConstant.SECURITY_QUESTION, SecurityQuestionActivity.this.questionValue);
                SecurityQuestionActivity.this.setResult(RESULT_OK);
                SecurityQuestionActivity.this.finish();
            }

        }
    }

    /**
     * Routes the on-screen back link through onBackPressed, so it behaves the same as the system
     * back action.
     */
    class BackClickListener implements View.OnClickListener {
        public void onClick(View view) {
            SecurityQuestionActivity.this.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 1 returns RESULT_OK, the result is passed on to this activity's own caller
        // before closing, which chains the success back up the stack.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
