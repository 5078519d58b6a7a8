/*
 * Shows a four-digit keypad, builds a passcode string one digit per tap, shows its length as four
 * dot images, and checks it against the stored PIN once the fourth digit arrives. initView finds
 * the views, then calls setButtonBackground and ButtonClick. Each digit listener appends to the
 * shared passcode field and calls FillDot, which both redraws the dots and runs the check. A match
 * saves "Lock" as "True", opens HideVideoActivity and finishes. A mismatch shakes the layout, may
 * vibrate, clears the entry and, when camera permission is held, asks CameraFuncation for a
 * picture; onStart and onStop save "Lock" as "False" when the screen stops without a correct
 * entry.
 */
package premium.hdvideoplayer.UI.videovault;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import premium.hdvideoplayer.Extra.ConnectionDetector;
import premium.hdvideoplayer.Extra.PreferenceHelper1;
import premium.hdvideoplayer.Extra.WdConstant;
import premium.hdvideoplayer.R;
import premium.hdvideoplayer.Utils.CameraFuncation;
import premium.hdvideoplayer.widgets.CustomTextView;

/**
 * Passcode entry screen that unlocks the hidden videos.
 */
public class NewActivity1 extends Activity {
   int count = 0;
   /**
    * Reset to false in onStart and set to true only on a PIN match; onStop reads it to decide
    * whether to save "Lock" as "False".
    */
   Boolean isCorrectPasswordEntered = false;
   ConnectionDetector cd;
   Boolean isInternetPresent = false;
   /**
    * Digits entered so far, from 0 to 4 characters. The digit listeners append only while the
    * length is at most 3, so it never goes past 4. It is emptied after every wrong attempt and by
    * the clear key.
    */
   String passcode = "";
   String datas;
   String packagename;
   private SurfaceView surfaceView;
   /**
    * Counts wrong attempts and goes back to 0 when a picture is requested.
    * onRequestPermissionsResult also reads it, so a failed attempt made before camera permission
    * was granted still leads to a picture afterwards.
    */
   int passwordTry = 0;
   /**
    * Built in initView around the preview surface from the layout; this class uses it only to take
    * a picture after a wrong passcode.
    */
   private CameraFuncation cameraFuncation;
   CustomTextView lout_clear;
   ImageView lout_num1, lout_num2, lout_num3, lout_num4, lout_num5, lout_num6, lout_num7, lout_num8, lout_num9, lout_num0, img_dot1, img_dot2, img_dot3, img_dot4;
   LinearLayout lout_main_passcode;
   TextView tvForgotPasscode, txt_enter_password;

   /**
    * Decodes the Base64 text into bytes and then into a Bitmap; the result is null when
    * BitmapFactory cannot decode the bytes or when decoding throws.
    */
   public static Bitmap StringToBitMap(String encodedString) {
      Bitmap bitmap = null;
      try {
         byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
         bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
      } catch (Exception e) {
         // The exception is not rethrown, so the caller gets the null set above.
         e.getMessage();
      }
      return bitmap;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_new);

      initView();

      // The saved background is a drawable resource id. The default 0 counts as no choice and
      // falls back to bg0; any other value is passed straight to setBackgroundResource.
      if (PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_BACKGROUND, 0) != 0) {
         lout_main_passcode.setBackgroundResource(PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_BACKGROUND, 0));
      } else {
         lout_main_passcode.setBackgroundResource(R.drawable.bg0);
      }
   }

   /**
    * Used to initialize view
    */
   public void initView() {
      cd = new ConnectionDetector(NewActivity1.this);
      isInternetPresent = cd.isConnectingToInternet();
      lout_num1 = (ImageView) findViewById(R.id.lout_num1);
      lout_num2 = (ImageView) findViewById(R.id.lout_num2);
      lout_num3 = (ImageView) findViewById(R.id.lout_num3);
      lout_num4 = (ImageView) findViewById(R.id.lout_num4);
      lout_num5 = (ImageView) findViewById(R.id.lout_num5);
      lout_num6 = (ImageView) findViewById(R.id.lout_num6);
      lout_num7 = (ImageView) findViewById(R.id.lout_num7);
      lout_num8 = (ImageView) findViewById(R.id.lout_num8);
      lout_num9 = (ImageView) findViewById(R.id.lout_num9);
      lout_num0 = (ImageView) findViewById(R.id.lout_num0);

      lout_clear = (CustomTextView) findViewById(R.id.lout_clear);
      surfaceView = (SurfaceView) findViewById(R.id.picSurfaceView);
      // Must come after the picSurfaceView lookup, because CameraFuncation receives that surface
      // along with the application context.
      cameraFuncation = new CameraFuncation(getApplicationContext(), surfaceView);

      lout_main_passcode = (LinearLayout) findViewById(R.id.lout_main_passcode);

      tvForgotPasscode = (TextView) findViewById(R.id.tvForgotPasscode);

      img_dot1 = (ImageView) findViewById(R.id.img_dot1);
      img_dot2 = (ImageView) findViewById(R.id.img_dot2);
      img_dot3 = (ImageView) findViewById(R.id.img_dot3);
      img_dot4 = (ImageView) findViewById(R.id.img_dot4);

      txt_enter_password = (TextView) findViewById(R.id.txt_enter_password);
      // When a non-empty PIN is stored, the prompt changes to "Enter Passcode"; otherwise it keeps
      // the text from the layout.
      if (!PreferenceHelper1.getFromUserDefaults(getApplicationContext(), WdConstant.PIN).equals("")) {
         txt_enter_password.setText("Enter Passcode");
      }
      // setButtonBackground ends by drawing four open dots. ButtonClick runs afterwards, so every
      // listener it attaches refers to views that are already found.
      setButtonBackground();
      ButtonClick();
   }

   /**
    * Set the corresponding background of button.
    */
   public void setButtonBackground() {
      lout_num1.setBackgroundResource(R.drawable.bg_num1);
      lout_num2.setBackgroundResource(R.drawable.bg_num2);
      lout_num3.setBackgroundResource(R.drawable.bg_num3);
      lout_num4.setBackgroundResource(R.drawable.bg_num4);
      lout_num5.setBackgroundResource(R.drawable.bg_num5);
      lout_num6.setBackgroundResource(R.drawable.bg_num6);
      lout_num7.setBackgroundResource(R.drawable.bg_num7);
      lout_num8.setBackgroundResource(R.drawable.bg_num8);
      lout_num9.setBackgroundResource(R.drawable.bg_num9);
      lout_num0.setBackgroundResource(R.drawable.bg_num0);
      // An empty string makes FillDot draw all four dots open. It does not touch the passcode
      // field, which is still empty at this point.
      FillDot("");
   }

   /**
    * Method is used to handle all button click function of view
    */
   @SuppressWarnings("deprecation")
   private void ButtonClick() {

      // Opens ForgotPassActivity in front of this screen, which makes onStop run here while no
      // correct entry has been made.
      tvForgotPasscode.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            startActivity(new Intent(NewActivity1.this,ForgotPassActivity.class));
         }
      });

      lout_num1.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Sound setting 0, which is also the default, means a click plays. Each tap creates
            // its own MediaPlayer, and the completion listener releases it once playback ends.
            if (PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_SOUND, 0) == 0) {
               MediaPlayer mp = MediaPlayer.create(NewActivity1.this, R.raw.click);
               mp.setOnCompletionListener(MediaPlayer::release);
               mp.start();
            }
            // Taps after the fourth digit are ignored. Example: "12" plus a tap on 3 gives "123"
            // and three filled dots; a tap on 4 then gives "1234", and FillDot runs the PIN check.
            if (passcode.length() <= 3) {
               passcode = passcode + "1";
               FillDot(passcode);
            }
         }
      });

      lout_num2.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_SOUND, 0) == 0) {
               MediaPlayer mp = MediaPlayer.create(NewActivity1.this, R.raw.click);
               mp.setOnCompletionListener(MediaPlayer::release);
               mp.start();
            }
            if (passcode.length() <= 3) {
               passcode = passcode + "2";
               FillDot(passcode);
            }
         }
      });

      lout_num3.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_SOUND, 0) == 0) {
               MediaPlayer mp = MediaPlayer.create(NewActivity1.this, R.raw.click);
               mp.setOnCompletionListener(MediaPlayer::release);
               mp.start();
            }
            if (passcode.length() <= 3) {
               passcode = passcode + "3";
               FillDot(passcode);
            }
         }
      });

      lout_num4.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_SOUND, 0) == 0) {
               MediaPlayer mp = MediaPlayer.create(NewActivity1.this, R.raw.click);
               mp.setOnCompletionListener(MediaPlayer::release);
               mp.start();
            }
            if (passcode.length() <= 3) {
               passcode = passcode + "4";
               FillDot(passcode);
            }
         }
      });

      lout_num5.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_SOUND, 0) == 0) {
               MediaPlayer mp = MediaPlayer.create(NewActivity1.this, R.raw.click);
               mp.setOnCompletionListener(MediaPlayer::release);
               mp.start();
            }
            if (passcode.length() <= 3) {
               passcode = passcode + "5";
               FillDot(passcode);
            }
         }
      });

      lout_num6.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_SOUND, 0) == 0) {
               MediaPlayer mp = MediaPlayer.create(NewActivity1.this, R.raw.click);
               mp.setOnCompletionListener(MediaPlayer::release);
               mp.start();
            }

            if (passcode.length() <= 3) {
               passcode = passcode + "6";
               FillDot(passcode);
            }
         }
      });

      lout_num7.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_SOUND, 0) == 0) {
               MediaPlayer mp = MediaPlayer.create(NewActivity1.this, R.raw.click);
               mp.setOnCompletionListener(MediaPlayer::release);
               mp.start();
            }

            if (passcode.length() <= 3) {
               passcode = passcode + "7";
               FillDot(passcode);
            }
         }
      });

      lout_num8.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_SOUND, 0) == 0) {
               MediaPlayer mp = MediaPlayer.create(NewActivity1.this, R.raw.click);
               mp.setOnCompletionListener(MediaPlayer::release);
               mp.start();
            }

            if (passcode.length() <= 3) {
               passcode = passcode + "8";
               FillDot(passcode);
            }
         }
      });

      lout_num9.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_SOUND, 0) == 0) {
               MediaPlayer mp = MediaPlayer.create(NewActivity1.this, R.raw.click);
               mp.setOnCompletionListener(MediaPlayer::release);
               mp.start();
            }

            if (passcode.length() <= 3) {
               passcode = passcode + "9";
               FillDot(passcode);
            }
         }
      });

      lout_num0.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_SOUND, 0) == 0) {
               MediaPlayer mp = MediaPlayer.create(NewActivity1.this, R.raw.click);
               mp.setOnCompletionListener(MediaPlayer::release);
               mp.start();
            }

            if (passcode.length() <= 3) {
               passcode = passcode + "0";
               FillDot(passcode);
            }
         }
      });

      // Plays the same click under the same sound setting, then clears the whole entry rather than
      // only the last digit.
      lout_clear.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (PreferenceHelper1.getIntValue(NewActivity1.this, WdConstant.PARAM_VALID_SOUND, 0) == 0) {
               MediaPlayer mp = MediaPlayer.create(NewActivity1.this, R.raw.click);
               mp.setOnCompletionListener(MediaPlayer::release);
               mp.start();
            }
            clearButtonClick();
         }
      });
   }

   /**
    * Used to show dailog of answer of question with pin reset
    */
   @SuppressWarnings("static-access")
   private void DialogForgotPassword() {
      // Full-screen dialog with no title bar over a black background at alpha 200 of 255, so the
      // screen behind shows through faintly.
      final Dialog dialog = new Dialog(this, R.style.MyFullScreen);
      dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
      ColorDrawable dialogColor = new ColorDrawable(Color.BLACK);
      dialogColor.setAlpha(200);
      dialog.getWindow().setBackgroundDrawable(dialogColor);
      dialog.setContentView(R.layout.view_forgot_password);

      final TextView tvQuestion = (TextView) dialog.findViewById(R.id.tv_question);
      Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
      Button btnCancel = (Button) dialog.findViewById(R.id.btn_canecl);
      final EditText editTextAnswer = (EditText) dialog.findViewById(R.id.editTextAnswer);

      // The question and answer are read once, when the dialog is built, and the OK listener
      // captures them.
      final String trueQuestion = PreferenceHelper1.getFromUserDefaults(NewActivity1.this, WdConstant.SECURITY_QUESTION);
      final String trueAnswer = PreferenceHelper1.getFromUserDefaults(NewActivity1.this, WdConstant.SECURITY_ANSWER);
      tvQuestion.setText(trueQuestion);
      btnOk.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // An empty answer only shows a message and leaves the dialog open.
            if (editTextAnswer.getText().toString().isEmpty()) {
               Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_answer), Toast.LENGTH_SHORT).show();
            } else if (trueAnswer.equalsIgnoreCase(editTextAnswer.getText().toString())) {
               PreferenceHelper1.saveToUserDefaults(getApplicationContext(), WdConstant.PIN, "");
               WdConstant.ForgotPass = 1;
               Intent firstIntent = new Intent(getApplicationContext(), FirstActivity.class);
               firstIntent.putExtra("from_main", false);
               startActivityForResult(firstIntent,1);
               dialog.dismiss();
            } else {
               Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_answer1), Toast.LENGTH_SHORT).show();
            }
         }
      });

      btnCancel.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dialog.dismiss();
         }
      });
      dialog.show();
      // Lets a touch outside the dialog dismiss it, in the same way as the cancel button.
      dialog.setCanceledOnTouchOutside(true);
   }

   /**
    * Empties the entry and redraws four open dots, so the next digit starts a new passcode.
    */
   private void clearButtonClick() {
      passcode = "";
      FillDot(passcode);
   }

   /**
    * Fills the passcode dots and checks the passcode once four digits are entered.
    *
    * @param pass string to check length of passcode
    */
   @SuppressWarnings("deprecation")
   private void FillDot(String pass) {
      // Each length has its own if, and exactly one runs for lengths 0 to 4. Lengths 0 to 3 only
      // redraw the dots, while length 4 redraws them and then compares against the PIN. When
      // loading or setting a dot image throws, the entry is emptied and FillDot calls itself with
      // the empty string.
      Bitmap feel_dot, open_dot;
      Log.i("String Lenght", "" + pass.length());
      if (pass.length() == 0) {
         try {
            open_dot = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.open_dot)).getBitmap();
            img_dot1.setImageBitmap(open_dot);
            img_dot2.setImageBitmap(open_dot);
            img_dot3.setImageBitmap(open_dot);
            img_dot4.setImageBitmap(open_dot);
         } catch (Exception e) {
            passcode = "";
            FillDot(passcode);
         }
      }
      if (pass.length() == 1) {
         try {
            feel_dot = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.feel_dot)).getBitmap();
            open_dot = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.open_dot)).getBitmap();
            img_dot1.setImageBitmap(feel_dot);
            img_dot2.setImageBitmap(open_dot);
            img_dot3.setImageBitmap(open_dot);
            img_dot4.setImageBitmap(open_dot);
         } catch (Exception e) {
            passcode = "";
            FillDot(passcode);
         }
      }
      if (pass.length() == 2) {
         try {
            feel_dot = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.feel_dot)).getBitmap();
            open_dot = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.open_dot)).getBitmap();
            img_dot1.setImageBitmap(feel_dot);
            img_dot2.setImageBitmap(feel_dot);
            img_dot3.setImageBitmap(open_dot);
            img_dot4.setImageBitmap(open_dot);
         } catch (Exception e) {
            passcode = "";
            FillDot(passcode);
         }
      }
      if (pass.length() == 3) {
         try {
            feel_dot = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.feel_dot)).getBitmap();
            open_dot = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.open_dot)).getBitmap();
            img_dot1.setImageBitmap(feel_dot);
            img_dot2.setImageBitmap(feel_dot);
            img_dot3.setImageBitmap(feel_dot);
            img_dot4.setImageBitmap(open_dot);
         } catch (Exception e) {
            passcode = "";
            FillDot(passcode);
         }
      }
      if (pass.length() == 4) {
         try {
            feel_dot = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.feel_dot)).getBitmap();
            open_dot = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.open_dot)).getBitmap();
            img_dot1.setImageBitmap(feel_dot);
            img_dot2.setImageBitmap(feel_dot);
            img_dot3.setImageBitmap(feel_dot);
            img_dot4.setImageBitmap(feel_dot);
         } catch (Exception e) {
            passcode = "";
            FillDot(passcode);
         }
         // Compares the passcode field, not the pass argument; every caller passes that field, so
         // the two hold the same text. The stored PIN is read fresh on every check.
         if (passcode.equalsIgnoreCase(PreferenceHelper1.getFromUserDefaults(NewActivity1.this, WdConstant.PIN))) {
            // "True" is saved and the flag is set before finish(). The onStop that follows
            // finishing therefore sees the flag and does not overwrite "Lock" with "False".
            SavePreferences("Lock", "True");
            isCorrectPasswordEntered = true;
            Intent intent = new Intent(NewActivity1.this, HideVideoActivity.class);
            startActivityForResult(intent,1);
            finish();
         } else {
            try {
               // Shake the layout on wrong passcode
               Animation shake = AnimationUtils.loadAnimation(NewActivity1.this, R.anim.shake);
               // The shake plays on the view with id shakelayout, not on the whole passcode
               // layout.
               findViewById(R.id.shakelayout).startAnimation(shake);
               // Vibrate on wrong passcode if enabled
               if (getpreferences("Vibrate").equalsIgnoreCase("Yes")) {
                  Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                  vibrator.vibrate(200);
               }
               // The entry is cleared and the dots redrawn before the camera step, so the keypad
               // is ready for a new attempt even if the picture step fails.
               passcode = "";
               FillDot(passcode);
               passwordTry++;
               // When permission is missing, isCameraPermissionGranted starts an asynchronous
               // request and returns false. passwordTry then stays positive, so
               // onRequestPermissionsResult can take the picture once the user grants access.
               if (isCameraPermissionGranted()) {
                  if (passwordTry >= 1) {
                     passwordTry = 0;
                     if (cameraFuncation != null) {
                        // The package name is the only argument CameraFuncation receives for the
                        // picture.
                        cameraFuncation.takePicture(getPackageName());
                     }
                  }
               }
            } catch (Exception e) {
               passcode = "";
               FillDot(passcode);
            }
         }
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void onBackPressed() {
      count++;
      super.onBackPressed();
   }

   /**
    * Writes one string into the private "pref" file and uses commit, so the value is on disk
    * before the call returns; this class uses it only for the "Lock" key.
    */
   private void SavePreferences(String key, String value) {
      SharedPreferences sp = getSharedPreferences("pref", MODE_PRIVATE);
      SharedPreferences.Editor editor = sp.edit();
      editor.putString(key, value);
      editor.commit();
   }

   private String getpreferences(String key) {
      SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
      // Reads from the same "pref" file that SavePreferences writes, returning "0" for a missing
      // key.
      return prefs.getString(key, "0");//0 is the default value.
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void onResume() {
      super.onResume();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void onPause() {
      Log.e("onpause", "true");
      super.onPause();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void onStart() {
      super.onStart();
      // Each time the screen becomes visible, a new correct entry is needed before onStop stops
      // saving "Lock" as "False".
      isCorrectPasswordEntered = false;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void onStop() {
      super.onStop();
      // Runs whenever the screen stops without a PIN match, for example when the user leaves the
      // app or ForgotPassActivity covers it. "Lock" is then saved as "False".
      if (!isCorrectPasswordEntered) {
         SavePreferences("Lock", "False");

      }
   }

   /*
   Checks the camera permission and requests it if missing.
   * */
   public boolean isCameraPermissionGranted() {
      // Before API 23 (M) the camera permission is granted at install time, so true is returned
      // without asking.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         if (checkSelfPermission(android.Manifest.permission.CAMERA)
                 == PackageManager.PERMISSION_GRANTED) {
            Log.v("sdcard", "Permission is granted");
            return true;
         } else {

            Log.v("sdcard", "Permission is revoked");
            // Uses request code 1, which onRequestPermissionsResult checks. The request is
            // asynchronous, so this call returns false right away.
            ActivityCompat.requestPermissions(NewActivity1.this, new String[]{android.Manifest.permission.CAMERA}, 1);
            return false;
         }
      } else { //permission is automatically granted on sdk<23 upon installation
         Log.v("sdcard", "Permission is granted");
         return true;
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Only the first result is checked, since the request above asks for the camera permission
      // alone.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         Log.e("result", "Permission: " + permissions[0] + "was " + grantResults[0]);
         //resume tasks needing this permission
         if (requestCode == 1) {
            // A positive passwordTry means a wrong attempt is still waiting for its picture. It is
            // reset to 0 before the picture is requested, so a later grant does not take a second
            // picture.
            if (passwordTry >= 1) {
               passwordTry = 0;
               if (cameraFuncation != null) {
                  cameraFuncation.takePicture(getPackageName());
               }
            }
         }

      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request code 1 is used by both the HideVideoActivity and FirstActivity launches. A
      // RESULT_OK from either is passed on to whatever started this screen, and the passcode
      // screen closes.
      if(resultCode == RESULT_OK && requestCode == 1){
         setResult(RESULT_OK);
         finish();
      }
   }
}
