/*
 * Tests what happens when a tab's page follows a link. It covers which asset pages exist, how
 * local loads are counted and the ad on a tab's fourth local load. It also covers outside links
 * handed to other apps and the toasts shown when no app can take a link. asset() reads a page's
 * HTML from the app's assets, and links() pulls its href values with a regular expression.
 */
package learn.amharic.alphabet.keys.feedel;

import static learn.amharic.alphabet.keys.feedel.MainActivityTest.PAGE;
import static learn.amharic.alphabet.keys.feedel.MainActivityTest.closeAd;
import static learn.amharic.alphabet.keys.feedel.MainActivityTest.follow;
import static learn.amharic.alphabet.keys.feedel.MainActivityTest.page;
import static learn.amharic.alphabet.keys.feedel.MainActivityTest.start;
import static learn.amharic.alphabet.keys.feedel.MainActivityTest.tapTab;
import static learn.amharic.alphabet.keys.feedel.MainActivityTest.waitForAds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabWebClientTest {
    static final String ASSETS = "file:///android_asset/";

    static String asset(String url) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.substring(ASSETS.length()))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static List<String> links(String url) throws Exception {
        List<String> links = new ArrayList<>();
        // Only double-quoted href values are captured; single-quoted or unquoted ones are not
        // found.
        Matcher matcher = Pattern.compile("href=\"([^\"]+)\"").matcher(asset(url));
        while (matcher.find()) {
            links.add(matcher.group(1));
        }
        return links;
    }

    @Test
    public void everyPageThatAStringOrALinkNamesExists() throws Exception {
        List<String> pages = new ArrayList<>();
        for (int id : new int[] {R.string.aba_1_url, R.string.aba_2_url, R.string.aba_3_url}) {
            pages.add(RuntimeEnvironment.getApplication().getString(id));
        }
        // pages grows while it is read, so links of pages found later are crawled too. The
        // contains check keeps duplicates and link loops from adding a page twice.
        for (int i = 0; i < pages.size(); i++) {
            for (String link : links(pages.get(i))) {
                if (link.startsWith(ASSETS) && !pages.contains(link)) {
                    pages.add(link);
                }
            }
        }
        // The three tab pages plus the local pages reached from them make five.
        assertEquals(5, pages.size());
    }

    @Test
    public void localPagesAreCountedAndLoadInThePage() {
        MainActivity activity = start();
        for (int tab = 0; tab < 3; tab++) {
            tapTab(activity, tab);
            // False means the WebView loads the local page itself, so no activity is started for
            // it.
            assertFalse(follow(page(activity, tab), PAGE));
            assertFalse(follow(page(activity, tab), PAGE));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        List<android.app.Fragment> fragments = activity.getFragmentManager().getFragments();
        // The fragments are in order 0, 1, 2 because tab 0's is made at setup and the others as
        // each tab is tapped; each one counted only its own two loads.
        assertEquals(2, ((Tab1Fragment) fragments.get(0)).assetLoads);
        assertEquals(2, ((Tab2Fragment) fragments.get(1)).assetLoads);
        assertEquals(2, ((Tab3Fragment) fragments.get(2)).assetLoads);
    }

    @Test
    public void theFourthLocalPageOfATabShowsItsAd() {
        MainActivity activity = start();
        for (int tab = 0; tab < 3; tab++) {
            tapTab(activity, tab);
            waitForAds();
            for (int load = 1; load <= 5; load++) {
                follow(page(activity, tab), PAGE);
                // getShownDialogs keeps every dialog ever shown. On tab 0, loads 1 to 3 leave 0,
                // load 4 makes 1 and load 5 still 1. Each later tab starts one higher.
                assertEquals(tab + (load >= 4 ? 1 : 0), ShadowDialog.getShownDialogs().size());
                if (load == 4) {
                    // The ad is closed so that the tab's fifth load happens with no ad on screen.
                    closeAd(ShadowDialog.getLatestDialog());
                }
            }
        }
    }

    @Test
    public void outsideLinksOfTheThirdTabGoToOutsideApps() throws Exception {
        MainActivity activity = start();
        List<String> outside = new ArrayList<>();
        for (String link : links(activity.getString(R.string.aba_3_url))) {
            if (!link.startsWith(ASSETS)) {
                outside.add(link);
            }
        }
        // Five of the third tab page's links point outside the assets.
        assertEquals(5, outside.size());
        for (int tab = 0; tab < 3; tab++) {
            tapTab(activity, tab);
            for (String link : outside) {
                // Every tab's client hands these links to another app, not only the third tab's.
                assertTrue(follow(page(activity, tab), link));
                Intent intent = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(link, intent.getDataString());
            }
            // An outside address that is not among those links is left to the WebView and starts
            // nothing.
            assertFalse(follow(page(activity, tab), "https://example.com/other"));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void outsideLinksWithNoAppToTakeThemToastWhatToInstall() {
        MainActivity activity = start();
        // With checkActivities on, starting an activity that no app can take throws, and the
        // client turns that into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[][] linksAndToasts = {
                {"whatsapp://send?text=hi", "Install WhatsApp"},
                {"market://details?id=x", "Install an app store"},
                {"mailto:someone@example.com", "Install an email app"}};
        for (int tab = 0; tab < 3; tab++) {
            tapTab(activity, tab);
            for (String[] linkAndToast : linksAndToasts) {
                assertTrue(follow(page(activity, tab), linkAndToast[0]));
                assertEquals(linkAndToast[1], ShadowToast.getTextOfLatestToast());
            }
        }
        // Three links on each of three tabs make nine toasts.
        assertEquals(9, ShadowToast.shownToastCount());
    }
}
