/*
 * Drives the app through each screen it opens, starting from its launcher entry. The loop in start
 * runs until no activity was started or the started intent names a component outside the app's own
 * package. Each pass builds the activity named by the current intent and prints its visible views.
 * It then dismisses any shown dialog by pressing its first button and takes the next started
 * intent. print and click both walk the view tree depth-first: print stops descending at hidden
 * views and at any view it prints, while click stops at the first button that handles the press.
 */
package learn.amharic.alphabet.keys.feedel;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, in its host: `mvn -q test -Dtest=Launch`. Starts the launcher activity that the
 * manifest names, gives its window focus, lets the main looper run, follows each activity of the app
 * that is started, and prints what each screen shows. A shown ad is printed, then closed as a
 * person would.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent can be null when the package has no launcher entry; the loop condition
        // then ends the run before any activity is built.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
            // asSubclass makes a component that is not an Activity fail here with a
            // ClassCastException. Focus is given because SplashTest shows that the splash screen
            // shows its ad only once its window has focus.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().windowFocusChanged(true).get();
            shadowOf(getMainLooper()).idle();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // One second is the same wait that the tests give an ad to answer before they expect
            // it on screen.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getLatestDialog can still return a dialog from an earlier screen, so isShowing keeps
            // an already closed one from being printed again.
            Dialog ad = ShadowDialog.getLatestDialog();
            if (ad != null && ad.isShowing()) {
                System.out.println("== dialog");
                print(ad.getWindow().getDecorView());
                click(ad.getWindow().getDecorView());
                shadowOf(getMainLooper()).idle();
            }
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // followed once.
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                // The splash timer starts the main screen without an ad at about fourteen seconds;
                // together with the earlier second, this covers that timer.
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(14));
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /**
     * An empty TextView matches none of the branches and prints nothing. A Button is a TextView,
     * so its label is printed under "button:" rather than "text:".
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println("page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view instanceof Button ? "button: " : "text: ") + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println("image");
        } else if (view instanceof ProgressBar) {
            System.out.println("progress bar");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * performClick returns false when the button has no click listener, so the search then moves
     * on to the following views.
     */
    private static boolean click(View view) {
        if (view instanceof Button) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
