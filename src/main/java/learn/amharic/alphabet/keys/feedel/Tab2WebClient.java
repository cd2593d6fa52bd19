/*
 * Routes each link the second tab's WebView follows. whatsapp, market and mailto links go to an
 * ACTION_VIEW intent with a toast when nothing handles them, and two web prefixes go out without
 * that fallback. All of them return true, so the WebView does not load them. Local asset links are
 * counted and reported through Tab2Fragment, then fall through to false and load in the WebView.
 */
package learn.amharic.alphabet.keys.feedel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class Tab2WebClient extends WebViewClient {
    final Tab2Fragment fragment;

    Tab2WebClient(Tab2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("whatsapp://")) {
            try {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri
                                .parse(url)));
            } catch (Exception e) {
                // Catches any Exception here, unlike the market and mailto branches, which catch
                // only ActivityNotFoundException.
                Toast.makeText(fragment.d(),
                        "Install WhatsApp", Toast.LENGTH_LONG)
                        .show();
            }
            return true;
        }
        // Count local page loads and show the interstitial on the fourth one
        if (url.startsWith("file:///android_asset/")) {
            fragment.assetLoads++;
            fragment.reportPage();
            // Equality gives one chance per fragment. Loads 1 to 3 pass, load 4 calls c() only if
            // b() returns true, and later loads never retry, even when b() was false at 4.
            if (fragment.assetLoads == 4 && fragment.interstitialAd.b()) {
                fragment.interstitialAd.c();
            }
        }
        if (url.startsWith("market://")) {
            try {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.d(),
                        "Install an app store", Toast.LENGTH_LONG)
                        .show();
            }
            return true;
        }
        if (url.startsWith("mailto:")) {
            try {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.d(),
                        "Install an email app", Toast.LENGTH_LONG)
                        .show();
            }
            return true;
        }
        // Only this exact http prefix and https links beginning with play are sent out; other web
        // links return false and stay in the WebView.
        if (url.startsWith("http://www.facebook.com")) {
            view.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        if (url.startsWith("https://play")) {
            view.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        // Unmatched links, counted asset pages among them, are loaded by the WebView.
        return false;
    }
}
