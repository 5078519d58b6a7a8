/*
 * Robolectric tests of the splash screen's timing. The CircleProgressBar draws its count from 0 to
 * 100. About six seconds after the splash resumes, it finishes and starts Skipads, which finishes
 * at once and starts Main2Activity. While the splash is stopped the wait does not run out, and
 * after the user returns it is counted again from the start.
 */
package premium.hdvideoplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import premium.hdvideoplayer.Extra.Skipads;
import premium.hdvideoplayer.Extra.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The text that the ring draws in its middle. */
    private static String drawnText(CircleProgressBar ring) {
        // Collects the text passed to the canvas's drawText overload, so the result is exactly the
        // label that the ring paints in one draw pass.
        final StringBuilder drawn = new StringBuilder();
        ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.append(text, start, end);
            }
        });
        return drawn.toString();
    }

    private static void clock(int millis) {
        // Advances the looper in 100 ms steps, so 5900 ms is 59 steps and each step gives the
        // paused choreographer a chance to run a frame.
        for (int step = 0; step < millis; step += 100) {
            Device.idle(100);
        }
    }

    @Test
    public void ringCountsToHundredWhileSkipadsOpensTheMainScreenAfterSixSeconds() {
        Device.start();
        // Frames run only as the clock moves, one a step, so that the ring's 7 s can be watched.
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        CircleProgressBar ring = (CircleProgressBar) splash.findViewById(R.id.skip_progress);
        assertEquals("0", drawnText(ring));

        // At 5.9 s nothing has been started yet. After 1.2 s more (7.1 s in all), the ring reads
        // 100 and the next screen is waiting.
        clock(5900);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        clock(1200);
        assertEquals("100", drawnText(ring));

        assertTrue(splash.isFinishing());
        Skipads skipads = Device.open(Skipads.class);
        assertTrue(skipads.isFinishing());
        Device.open(Main2Activity.class);
    }

    @Test
    public void leavingTheSplashHoldsTheMainScreenBackUntilTheUserReturns() {
        Device.start();
        ShadowChoreographer.setPaused(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Stopped before any time passes. The 7 s while stopped start nothing, and after the
        // return a further 5.9 s still start nothing, so the wait is counted from the resume.
        splash.pause().stop();
        clock(7000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        splash.restart().resume();
        clock(5900);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        clock(200);
        Device.open(Skipads.class);
    }
}
