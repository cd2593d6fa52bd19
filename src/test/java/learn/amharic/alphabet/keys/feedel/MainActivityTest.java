/*
 * Tests the main screen: its three tabs and the pager, how the back key walks page history, the
 * exit path that depends on local page loads, the policy link and the menu. The static helpers are
 * also used by SplashTest and TabWebClientTest. page() reaches a tab's WebView through the pager's
 * container for that tab, and a container stays empty until its tab is first shown.
 */
package learn.amharic.alphabet.keys.feedel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A local asset page used as a link target; following it counts as one local load for the tab.
     */
    static final String PAGE = "file:///android_asset/orders.html";

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void waitForAds() {
        // Advances the main looper by one second so that ad loads started during setup can answer
        // before a test expects an ad.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The WebView of a pager page, or null while the page has never been shown. */
    static WebView page(MainActivity activity, int position) {
        // The pager's child at a position is that page's container, and the cast requires the
        // fragment's root view to be the WebView itself.
        return (WebView) ((ViewGroup) activity.viewPager.getChildAt(position)).getChildAt(0);
    }

    static void tapTab(MainActivity activity, int position) {
        activity.tabLayout.getChildAt(position).performClick();
    }

    /** Follows a link in a page, as a tap on it does. */
    static boolean follow(WebView webView, String url) {
        // The result is the client's decision: true means the app took the link itself, and false
        // means the WebView loads it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    /** Follows a local link in the first tab's page. */
    static void followLocalLinks(MainActivity activity, int count) {
        for (int i = 0; i < count; i++) {
            // Always follows the link in the first tab's page, whichever tab is selected.
            follow(page(activity, 0), PAGE);
        }
    }

    static boolean musicMuted(Context context) {
        // The tests detect that a full-screen ad has taken the sound by checking whether the music
        // stream is muted.
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isStreamMute(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void mainScreenShowsThreeTabsTheFirstPageTheBannerAndThePolicy() {
        MainActivity activity = start();
        assertEquals(3, activity.tabLayout.getTabCount());
        for (int i = 0; i < 3; i++) {
            // R.string.aba_1 + i assumes that the three tab title strings have consecutive
            // resource ids.
            assertEquals(activity.getString(R.string.aba_1 + i), ((TextView) activity.tabLayout.getChildAt(i)).getText());
        }
        assertTrue(activity.tabLayout.getChildAt(0).isSelected());
        assertEquals(activity.getString(R.string.aba_1_url), shadowOf(page(activity, 0)).getLastLoadedUrl());
        assertTrue(page(activity, 0).isShown());
        assertTrue(activity.findViewById(R.id.adView).isShown());
        assertEquals(activity.getString(R.string.politica), ((TextView) activity.findViewById(R.id.politica)).getText());
    }

    @Test
    public void tappingATabShowsItsPageAndEachTabKeepsItsFragment() {
        MainActivity activity = start();
        tapTab(activity, 2);
        assertEquals(activity.getString(R.string.aba_3_url), shadowOf(page(activity, 2)).getLastLoadedUrl());
        assertTrue(page(activity, 2).isShown());
        // The pager sets every container except the current one to GONE, so tab 0's page is hidden
        // but keeps its state.
        assertFalse(page(activity, 0).isShown());
        // Tab 1 was never selected, so the adapter never filled its container.
        assertNull(page(activity, 1));

        // getFragments lists fragments in the order they were added: tab 0's at setup, then tab
        // 2's.
        Tab1Fragment first = (Tab1Fragment) activity.getFragmentManager().getFragments().get(0);
        followLocalLinks(activity, 2);
        tapTab(activity, 0);
        assertSame(first, activity.getFragmentManager().getFragments().get(0));
        assertEquals(2, first.assetLoads);
        // Two fragments means returning to tab 0 reused its fragment and tab 1 still has none.
        assertEquals(2, activity.getFragmentManager().getFragments().size());
    }

    @Test
    public void swipingThePagerMovesTheTabSelection() {
        MainActivity activity = start();
        tapTab(activity, 2);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The touch goes down at x=10 and moves and lifts at x=200, so dx=190. That is more
            // than the touch slop, and a positive dx moves back one page, from 2 to 1.
            float x = action == MotionEvent.ACTION_DOWN ? 10 : 200;
            activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 100, 0));
        }
        assertTrue(page(activity, 1).isShown());
        assertTrue(activity.tabLayout.getChildAt(1).isSelected());
        assertFalse(activity.tabLayout.getChildAt(2).isSelected());
    }

    @Test
    public void backKeyWalksThePageHistoryThenReachesTheActivity() {
        MainActivity activity = start();
        for (int tab = 0; tab < 3; tab++) {
            tapTab(activity, tab);
            WebView webView = page(activity, tab);
            shadowOf(webView).pushEntryToHistory(activity.getString(R.string.aba_1_url));
            shadowOf(webView).pushEntryToHistory(PAGE);
            // In the host a WebView hands no key to its View.OnKeyListener, so the test hands it on
            // as View does, then to the activity when the listener leaves it.
            View.OnKeyListener listener = ReflectionHelpers.getField(
                    ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
            // Each pass of tab adds one dialog. The first press is spent on one goBack, and the
            // second reaches the activity, which shows a dialog. On tab 1 this gives 1 dialog
            // after press 0 and 2 after press 1.
            for (int press = 0; press < 2; press++) {
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (!listener.onKey(webView, KeyEvent.KEYCODE_BACK, key)) {
                        activity.dispatchKeyEvent(key);
                    }
                }
                assertEquals(1, shadowOf(webView).getGoBackInvocations());
                assertEquals(tab + press, ShadowDialog.getShownDialogs().size());
            }
        }
    }

    @Test
    public void exitDialogUnderEightPages() {
        MainActivity activity = start();
        // Seven local loads stay below the eight at which the exit ad comes first.
        followLocalLinks(activity, 7);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(android.R.drawable.ic_dialog_alert, shadowOf(dialog).getIconId());
        assertEquals(activity.getString(R.string.message), shadowOf(dialog).getMessage());
        assertEquals(activity.getString(R.string.no), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // The negative button only closes the dialog, so the activity keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.yes), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromEightPagesTheExitAdComesFirstThenTheDialog() {
        MainActivity activity = start();
        followLocalLinks(activity, 8);
        // Lets the exit ad load before back is pressed, so it is ready to be shown.
        waitForAds();
        activity.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        // The ad is a plain Dialog and not an AlertDialog, which tells it apart from the exit
        // dialog.
        assertFalse(ad instanceof AlertDialog);
        assertTrue(ad.isShowing());
        assertTrue(musicMuted(activity));
        // The exit dialog is held back until the ad closes.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        closeAd(ad);
        assertFalse(ad.isShowing());
        assertFalse(musicMuted(activity));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void fromEightPagesOfflineTheDialogComesAtOnce() {
        // Going offline before setup means the ad never loads, so back shows the exit dialog at
        // once even after eight loads.
        goOffline();
        MainActivity activity = start();
        followLocalLinks(activity, 8);
        waitForAds();
        activity.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void policyControlOpensThePolicy() {
        MainActivity activity = start();
        activity.findViewById(R.id.politica).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.politica_url), intent.getDataString());
    }

    @Test
    public void optionsMenuInflates() {
        MainActivity activity = start();
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
    }

    static void goOffline() {
        // A null active network is how these tests put the device offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Taps the Close button of a shown full-screen ad. */
    static void closeAd(Dialog ad) {
        ((ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // Lets the listeners posted by closing the ad run before a caller makes its assertions.
        shadowOf(getMainLooper()).idle();
    }
}
