/*
 * Robolectric tests of the video vault. FirstActivity takes a four-digit passcode and its
 * confirmation, and SecurityQuestionActivity then stores the PIN, question and answer through
 * PreferenceHelper1. NewActivity1's keypad compares typed digits with the stored PIN: a match
 * opens HideVideoActivity, while a miss clears the entry, shakes the layout and, once the camera
 * is allowed, saves a photo. The forgotten-passcode screen clears the PIN on a case-insensitive
 * answer match. The state shared between the activities lives in those preferences and in the
 * static WdConstant values.
 */
package premium.hdvideoplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import premium.hdvideoplayer.Extra.PreferenceHelper1;
import premium.hdvideoplayer.Extra.WdConstant;
import premium.hdvideoplayer.UI.videovault.FirstActivity;
import premium.hdvideoplayer.UI.videovault.ForgotPassActivity;
import premium.hdvideoplayer.UI.videovault.HideVideoActivity;
import premium.hdvideoplayer.UI.videovault.NewActivity1;
import premium.hdvideoplayer.UI.videovault.SecurityQuestionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    /**
     * Indexed by digit, so KEYS[3] is the button for 3.
     */
    private static final int[] KEYS = {R.id.lout_num0, R.id.lout_num1, R.id.lout_num2, R.id.lout_num3, R.id.lout_num4,
            R.id.lout_num5, R.id.lout_num6, R.id.lout_num7, R.id.lout_num8, R.id.lout_num9};

    @Before
    public void device() {
        Device.start();
        // Video reading is granted, but the camera is not, so the intruder test can observe the
        // camera request.
        Device.grantVideos();
    }

    private static String saved(String key) {
        return PreferenceHelper1.getFromUserDefaults(RuntimeEnvironment.getApplication(), key);
    }

    /**
     * Writes the three values that a finished setup leaves behind, so a test can start at the
     * keypad.
     */
    private static void save(String pin, String question, String answer) {
        PreferenceHelper1.saveToUserDefaults(RuntimeEnvironment.getApplication(), WdConstant.PIN, pin);
        PreferenceHelper1.saveToUserDefaults(RuntimeEnvironment.getApplication(), WdConstant.SECURITY_QUESTION, question);
        PreferenceHelper1.saveToUserDefaults(RuntimeEnvironment.getApplication(), WdConstant.SECURITY_ANSWER, answer);
    }

    private static String question(int index) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.array_question)[index];
    }

    private static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns '7' into index 7. Any character that is not a digit would fall
            // outside the array.
            activity.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    private static void enter(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void answer(SecurityQuestionActivity activity, int question, String answer) {
        ((Spinner) activity.findViewById(R.id.spinner_question)).setSelection(question);
        // Lets the spinner's selection notice, which is delivered through the main looper, reach
        // the activity before Next is pressed, so the saved question is the one just selected.
        Device.idle(0);
        enter(activity, R.id.et_answer, answer);
        activity.findViewById(R.id.ivNext).performClick();
    }

    private static NewActivity1 vault() {
        return Robolectric.buildActivity(NewActivity1.class).setup().get();
    }

    @Test
    public void createAPasscodeThenItOpensTheVault() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_video_vault);
        FirstActivity first = Device.open(FirstActivity.class);
        enter(first, R.id.et_passcode, "1234");
        enter(first, R.id.et_confirm, "1234");
        first.findViewById(R.id.tv_next).performClick();

        SecurityQuestionActivity create = Device.open(SecurityQuestionActivity.class);
        // The "From" extra tells the question screen that it is creating a new vault rather than
        // changing the question.
        assertEquals("ConfimActivity", create.getIntent().getStringExtra("From"));
        answer(create, 1, "Rex");
        assertEquals("1234", saved(WdConstant.PIN));
        assertEquals(question(1), saved(WdConstant.SECURITY_QUESTION));
        assertEquals("Rex", saved(WdConstant.SECURITY_ANSWER));
        // After saving, the question screen finishes and opens Main2Activity. The passcode screen
        // only finishes once it receives RESULT_OK.
        assertTrue(create.isFinishing());
        Device.open(Main2Activity.class);
        shadowOf(first).receiveResult(create.getIntent(), Activity.RESULT_OK, null);
        assertTrue(first.isFinishing());

        shadowOf(main).clickMenuItem(R.id.action_video_vault);
        NewActivity1 vault = Device.open(NewActivity1.class);
        // The fourth digit alone triggers the check, with no confirm key, and a match finishes the
        // keypad.
        type(vault, "1234");
        Device.open(HideVideoActivity.class);
        assertTrue(vault.isFinishing());
    }

    @Test
    public void aWrongPasscodeClearsShakesAndPhotographsTheIntruderOnceTheCameraIsAllowed() {
        save("1234", question(0), "Rex");
        NewActivity1 vault = vault();
        type(vault, "1111");
        Bitmap openDot = ((BitmapDrawable) vault.getResources().getDrawable(R.drawable.open_dot)).getBitmap();
        // The first dot shows open_dot again, which means the wrong digits were cleared rather
        // than kept.
        assertSame(openDot, ((BitmapDrawable) ((ImageView) vault.findViewById(R.id.img_dot1)).getDrawable()).getBitmap());
        assertNotNull(vault.findViewById(R.id.shakelayout).getAnimation());
        assertFalse(vault.isFinishing());
        // The miss asks for the camera, and no photo folder exists until the camera is allowed.
        assertEquals(Manifest.permission.CAMERA, shadowOf(vault).getLastRequestedPermission().requestedPermissions[0]);
        File photos = new File(vault.getExternalFilesDir(null), vault.getPackageName());
        assertFalse(photos.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is delivered by hand with request code 1. One photo is written at once for the
        // miss that prompted it.
        vault.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, photos.listFiles().length);
        // After a second wrong entry, a second file appears, so each miss made once the camera is
        // allowed adds one photo.
        Device.idle(1000);
        type(vault, "4321");
        assertEquals(2, photos.listFiles().length);
    }

    @Test
    public void forgotPasscodeWantsTheRightAnswerInAnyCase() {
        save("1234", question(2), "Rex");
        vault().findViewById(R.id.tvForgotPasscode).performClick();
        ForgotPassActivity forgot = Device.open(ForgotPassActivity.class);
        assertEquals(question(2), ((TextView) forgot.findViewById(R.id.tv_question)).getText().toString());
        // The colour of the top-left pixel of the root view's background bitmap is used as the
        // colour behind the text. Each text colour must differ from it in luminance by more than
        // 0.5.
        int behind = ((BitmapDrawable) ((ViewGroup) forgot.findViewById(android.R.id.content)).getChildAt(0).getBackground())
                .getBitmap().getPixel(0, 0);
        for (int id : new int[]{R.id.tv_question, R.id.editTextAnswer}) {
            int text = ((TextView) forgot.findViewById(id)).getCurrentTextColor();
            assertTrue(Math.abs(Color.luminance(text) - Color.luminance(behind)) > 0.5f);
        }

        // An empty answer gives msg_answer. A wrong one gives msg_answer1 and keeps the PIN.
        forgot.findViewById(R.id.btn_ok).performClick();
        assertEquals(forgot.getString(R.string.msg_answer), ShadowToast.getTextOfLatestToast());
        enter(forgot, R.id.editTextAnswer, "Max");
        forgot.findViewById(R.id.btn_ok).performClick();
        assertEquals(forgot.getString(R.string.msg_answer1), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", saved(WdConstant.PIN));

        // "rEX" matches the stored "Rex" only when case is ignored. The match empties the PIN,
        // sets ForgotPass to 1 and opens FirstActivity with from_main false.
        enter(forgot, R.id.editTextAnswer, "rEX");
        forgot.findViewById(R.id.btn_ok).performClick();
        assertEquals("", saved(WdConstant.PIN));
        assertEquals(1, WdConstant.ForgotPass);
        FirstActivity first = Device.open(FirstActivity.class);
        assertFalse(first.getIntent().getBooleanExtra("from_main", true));
    }

    @Test
    public void theVaultsMenuChangesTheSecurityQuestion() {
        save("1234", question(0), "Rex");
        HideVideoActivity hidden = Robolectric.buildActivity(HideVideoActivity.class).setup().get();
        shadowOf(hidden).clickMenuItem(R.id.action_security_question);
        SecurityQuestionActivity change = Device.open(SecurityQuestionActivity.class);
        // When the question is changed from inside the vault, the old question and answer are
        // shown above the new choice.
        assertEquals(View.VISIBLE, change.findViewById(R.id.lin_olddata).getVisibility());
        assertEquals(question(0), ((TextView) change.findViewById(R.id.tv_old_question)).getText().toString());
        assertEquals("Rex", ((TextView) change.findViewById(R.id.tv_old_ans)).getText().toString());

        answer(change, 3, "Paris");
        assertEquals(question(3), saved(WdConstant.SECURITY_QUESTION));
        assertEquals("Paris", saved(WdConstant.SECURITY_ANSWER));
        // Changing the question leaves the PIN as it was.
        assertEquals("1234", saved(WdConstant.PIN));
    }

    @Test
    public void clearEmptiesTheDigitsEnteredAndEachClickSoundIsReleasedWhenItEnds() {
        List<ShadowMediaPlayer> clicks = new ArrayList<>();
        // Records every MediaPlayer that gets created, one for each key sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> clicks.add(shadow));
        save("1234", question(0), "Rex");
        NewActivity1 vault = vault();
        type(vault, "12");
        vault.findViewById(R.id.lout_clear).performClick();
        type(vault, "1234");
        Device.open(HideVideoActivity.class);
        Device.idle(2000);
        // Two digits, one clear and four digits make 7 presses and 7 players. All of them reach
        // END within 2 s, so each player is released after it plays.
        assertEquals(7, clicks.size());
        for (ShadowMediaPlayer click : clicks) {
            assertEquals(ShadowMediaPlayer.State.END, click.getState());
        }
    }

    @Test
    public void firstActivityRefusesShortOrMismatchedPasscodes() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // A two-digit code is refused with the four-digit message before the two fields are
        // compared.
        enter(first, R.id.et_passcode, "12");
        enter(first, R.id.et_confirm, "12");
        first.findViewById(R.id.tv_next).performClick();
        assertEquals(first.getString(R.string.passcode_four_digits), ShadowToast.getTextOfLatestToast());
        enter(first, R.id.et_passcode, "1234");
        enter(first, R.id.et_confirm, "1243");
        first.findViewById(R.id.tv_next).performClick();
        assertEquals(first.getString(R.string.passcode_mismatch), ShadowToast.getTextOfLatestToast());
        // Neither refusal starts another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyAnswerIsRefused() {
        // Builds the question screen directly with the extras that FirstActivity would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurityQuestionActivity.class)
                .putExtra("From", "ConfimActivity").putExtra("Pin", "1234");
        SecurityQuestionActivity create = Robolectric.buildActivity(SecurityQuestionActivity.class, intent).setup().get();
        answer(create, 0, "");
        assertEquals(create.getString(R.string.msg_answer), ShadowToast.getTextOfLatestToast());
        // A saved value that was never written reads as "", so the PIN was not stored.
        assertEquals("", saved(WdConstant.PIN));
        assertFalse(create.isFinishing());
    }
}
