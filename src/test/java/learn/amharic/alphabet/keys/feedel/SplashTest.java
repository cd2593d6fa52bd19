/*
 * Tests the splash screen's routes to the main screen. With focus and a network, an ad shows and
 * closing it opens the main screen. Without focus, a timer opens it after about fourteen seconds.
 * Offline or after a failed load, the main screen opens at once, and a splash destroyed early
 * opens nothing. assertOpensMainOnce also waits fourteen more seconds to check that no second
 * route starts the main screen again.
 */
package learn.amharic.alphabet.keys.feedel;

import static android.os.Looper.getMainLooper;
import static learn.amharic.alphabet.keys.feedel.MainActivityTest.closeAd;
import static learn.amharic.alphabet.keys.feedel.MainActivityTest.goOffline;
import static learn.amharic.alphabet.keys.feedel.MainActivityTest.musicMuted;
import static learn.amharic.alphabet.keys.feedel.MainActivityTest.waitForAds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Asserts that Splash started MainActivity in a new task of its own, once. */
    static void assertOpensMainOnce(Splash splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flags are compared exactly, so any added flag fails the test. Clearing the task
        // keeps the splash screen from coming back on back.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        // If both the ad close and the timer reached the main screen, a second intent would be
        // queued here.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onlineWithFocusShowsTheAdMutedAndItsCloseOpensMain() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        // Focus is what lets the ad show; the test without focus sees no dialog.
        Splash splash = controller.windowFocusChanged(true).get();
        assertTrue(splash.background.isShown());
        assertTrue(splash.progressBar.isShown());
        waitForAds();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(musicMuted(splash));
        // Once the ad shows, the background and progress bar are gone.
        assertEquals(View.GONE, splash.background.getVisibility());
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        // The main screen is not opened while the ad is on screen.
        assertNull(shadowOf(splash).getNextStartedActivity());

        closeAd(ad);
        assertFalse(musicMuted(splash));
        assertOpensMainOnce(splash);
    }

    @Test
    public void withoutFocusTheTimerOpensMainAfterFourteenSeconds() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitForAds();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(musicMuted(splash));
        // One second of waitForAds plus twelve makes thirteen, and nothing has started yet. One
        // more second, fourteen in all, opens the main screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, splash.background.getVisibility());
        assertOpensMainOnce(splash);
    }

    @Test
    public void leavingBeforeTheAdAnswersOpensNothingLater() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        // The activity is destroyed before any ad answers. Going offline and waiting fifteen
        // seconds then lets both a failing load and the timer run, and neither may start anything.
        controller.pause().stop().destroy();
        goOffline();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void offlineOpensMainAtOnce() {
        goOffline();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertOpensMainOnce(splash);
    }

    @Test
    public void aFailedLoadOpensMainAtOnce() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().windowFocusChanged(true).get();
        // Going offline after setup with focus makes the pending ad load fail, so no dialog is
        // shown and the main screen opens.
        goOffline();
        waitForAds();
        assertNull(ShadowDialog.getLatestDialog());
        assertOpensMainOnce(splash);
    }
}
