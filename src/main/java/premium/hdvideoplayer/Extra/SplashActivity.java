/*
 * Shows a splash screen whose circular ring counts from 0 to 100 over seven seconds while an
 * interstitial ad loads, then opens Skipads and finishes itself. A single Handler holds the
 * delayed launch. onStop cancels it, and onRestart posts it again with the full delay, so leaving
 * and returning restarts the wait from zero. The ring's formatter turns each progress value into
 * the text it draws and also stores that value in progressn.
 */
package premium.hdvideoplayer.Extra;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import premium.hdvideoplayer.CircleProgressBar;
import premium.hdvideoplayer.R;

public class SplashActivity extends AppCompatActivity {

    int progressn;
    private CircleProgressBar skip_progress;
    InterstitialAd mInterstitialAdMob;
    /**
     * Created while the activity is constructed on the main thread, so openSkipads runs on that
     * thread and can start an activity.
     */
    private final Handler handler = new Handler();
    private Runnable openSkipads;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_splash);

        // The ad object must exist before loadAdmobAd runs, because that method calls loadAd on
        // the field without a null check.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();
        skip_progress = (CircleProgressBar) findViewById(R.id.skip_progress);
        simulateProgress();

        skip_progress.setProgressFormatter(new CircleProgressBar.ProgressFormatter() {
            @Override
            public CharSequence format(int progress, int max) {
                progressn = progress;
                return String.valueOf(progress);
            }
        });
        // Fires at 6000 ms, before the 7000 ms progress animation finishes, so the ring has not
        // reached 100 when Skipads starts. It waits while the splash is stopped.
        openSkipads = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, Skipads.class);
                startActivity(intent);
                finish();
            }
        };
        handler.postDelayed(openSkipads, 6000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(openSkipads);
    }

    @Override
    protected void onRestart() {
        // onRestart only follows onStop, which has already removed the callback, so at most one
        // launch is pending at a time.
        super.onRestart();
        handler.postDelayed(openSkipads, 6000);
    }

    private void simulateProgress() {
        // Animates integers from 0 to 100 and pushes each value into the ring, which passes it
        // through the formatter set in onCreate.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                skip_progress.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.setDuration(7000);
        animator.start();
    }

    private InterstitialAd createAdmobFullAd() {
        InterstitialAd interstitialAdMob = new InterstitialAd(SplashActivity.this);
        interstitialAdMob.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAdMob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {


            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Requests a fresh ad once one is dismissed, so the same instance is loaded again
                // for a later show.
                loadAdmobAd();
            }
        });
        return interstitialAdMob;
    }

    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    private void ShowGoogleInterstitial() {
        // show() is only reached once loading has finished; before that, the call does nothing.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }
}
