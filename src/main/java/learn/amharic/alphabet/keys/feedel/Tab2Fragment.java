/*
 * Builds the second tab as a JavaScript-enabled WebView that loads aba_2_url into the
 * fragment_tab1 layout. Tab2WebClient counts local page visits in assetLoads and calls c() on this
 * fragment's interstitial at the fourth, while Tab2KeyListener handles back. reportPage passes the
 * count to MainActivity for the exit choice.
 */
package learn.amharic.alphabet.keys.feedel;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.d_2;

public class Tab2Fragment extends Fragment {
    public int tabNumber = 1;
    com.google.android.gms.ads.g interstitialAd;
    /**
     * Starts at 0 and only Tab2WebClient increments it; the initial loadUrl page is not counted
     * because it does not pass through shouldOverrideUrlLoading.
     */
    int assetLoads;
    private WebView webView;
    // Passes the local page count to the activity for the exit logic
    final void reportPage() {
        ((MainActivity)j()).setAssetLoads(assetLoads);
        Log.d("Scores", "hello " + assetLoads);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tab1, container, false);
        webView = rootView.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new Tab2WebClient(this));
        webView.loadUrl(a(R.string.aba_2_url));
        // Runs on each view creation, so a recreated view gets a new interstitialAd and a fresh
        // request.
        com.google.android.gms.ads.h.a(j(), a(R.string.google_app_id));
        d_2 adRequest = new d_2.a_2()
                .b(this.a(R.string.admob_test))
                .b(this.a(R.string.admob_test_2))
                .a();
        interstitialAd = new com.google.android.gms.ads.g(j());
        interstitialAd.a(a(R.string.admob_inter_menu));
        interstitialAd.a(adRequest);
        webView.setOnKeyListener(new Tab2KeyListener(this));
        return rootView;
    }
}
