/*
 * Robolectric checks of app start-up: the splash screen hands over to the main screen about four
 * seconds after it starts when no ad arrives, a back press before then leaves nothing to open
 * later, and the first-launch time is written once and then kept. The delayed hand-over is watched
 * by idling the main looper by hand, so the timing tests depend on Robolectric's paused looper and
 * its simulated uptime clock.
 */
package com.syretia.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.syretia.future.activity.SplashActivity;
import com.syretia.future.utils.UserUtis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainAfterFourSecondsWhenNoAdComes() throws Exception {
        // Taken before the splash starts so the wait below is measured from launch, not from when
        // launching returned.
        long start = SystemClock.uptimeMillis();
        Activity splash = AppRun.splash();
        assertTrue(splash instanceof SplashActivity);
        // Idles to exactly 3999 ms after start by subtracting the uptime the launch already used;
        // if launching took 10 ms this idles 3989 ms. With the next step reaching 4099 ms, the
        // test pins the hand-over inside that 100 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 3999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(AppRun.next(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnSplashBeforeFourSecondsOpensNothingLater() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The activity goes through its full teardown after the back press, so any launch still
        // queued would meet a destroyed activity during the idle below.
        splash.pause().stop().destroy();
        // Five seconds passes the four-second point, so a launch still pending would have been
        // recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void firstLaunchTimeIsStoredOnceAndKept() {
        String first = UserUtis.getTime();
        assertFalse(first.isEmpty());
        // Throws NumberFormatException, failing the test, unless the stored time is a whole
        // number.
        Long.parseLong(first);
        UserUtis.setTime("1000");
        // Running the application start again must not replace a time that is already stored.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("1000", UserUtis.getTime());
    }
}
