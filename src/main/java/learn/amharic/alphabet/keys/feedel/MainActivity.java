/*
 * Hosts the three-tab reader, where each tab is a paged fragment. onCreate adds three tabs, gives
 * their count to a ViewPager adapter and links tabs and pages both ways through PageChangeListener
 * and TabSelectedListener. The Tab fragments push their local page counts in through
 * setAssetLoads, and onBackPressed reads that count to choose between the exit interstitial and
 * the exit dialog. ExitAdListener calls muteAudio, unmuteAudio and showExitDialog.
 */
package learn.amharic.alphabet.keys.feedel;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends androidx.appcompat.app.m {

    public int selectedTab = 1;
    TabLayout tabLayout;
    ViewPager viewPager;
    private AdView adView;
    private com.google.android.gms.ads.g interstitialAd;
    /**
     * Holds the count most recently reported by a Tab fragment. Each tab keeps its own counter and
     * overwrites this field, so 8 here means one tab reached 8, not a sum across tabs.
     */
    private int assetLoads = 0;

    /**
     * Mutes the music stream for the whole device through the system audio service; ExitAdListener
     * undoes it with unmuteAudio.
     */
    final void muteAudio() {
        ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    final void unmuteAudio() {
        ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    /**
     * R.string.no is paired with a null listener and R.string.yes with ExitDialogListener, so only
     * the yes choice finishes the activity.
     */
    final void showExitDialog () {
        final androidx.appcompat.app.l.a_2 dialog = new androidx.appcompat.app.l.a_2(MainActivity.this);
        dialog.a(android.R.drawable.ic_dialog_alert);
        dialog.b(R.string.message);
        dialog.a(R.string.no, null);
        dialog.b(R.string.yes, new ExitDialogListener(this));
        dialog.c();
    }

    private void showInterstitial() {
        interstitialAd.c();
    }

    public void setAssetLoads(int assetLoads) {
        this.assetLoads = assetLoads;
    }

    /**
     * Runs only when no focused view consumed back; a Tab WebView that has history takes the key
     * first through its key listener.
     */
    @Override
    public void onBackPressed() {

        Log.d("Scores", "esta no " + assetLoads);

        // After eight local pages, try the exit interstitial before the dialog
        if (assetLoads >= 8) {
            // Example: a tab that reported 8 calls c() only when b() returns true and otherwise
            // opens the dialog. A report of 7 goes straight to the dialog.
            if (interstitialAd.b()) {
                showInterstitial();
            } else {
                showExitDialog();
            }
            Log.d("Scores", "Score 8 = mostrar sair");
        } else {
            Log.d("Scores", "else exit");
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.a.a.e.a(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView(R.layout.activity_main);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.a(tabLayout.b().c(R.string.aba_1));
        tabLayout.a(tabLayout.b().c(R.string.aba_2));
        tabLayout.a(tabLayout.b().c(R.string.aba_3));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = findViewById(R.id.container);
        // The count comes from the three tabs just added, so the adapter only sees positions 0 to
        // 2 and never reaches its null default.
        final TabsPagerAdapter adapter = new TabsPagerAdapter(d(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.a(new PageChangeListener(this));
        tabLayout.a(new TabSelectedListener(this));
        com.google.android.gms.ads.h.a(this, getString(R.string.google_app_id));
        // One request, built once, feeds both the banner and the exit interstitial.
        d_2 adRequest;
        adRequest = new d_2.a_2()
                .b(this.getString(R.string.admob_test))
                .b(this.getString(R.string.admob_test_2))
                .a();
        adView = findViewById(R.id.adView);
        adView.a(adRequest);
        interstitialAd = new com.google.android.gms.ads.g(this);
        interstitialAd.a(getString(R.string.admob_inter_exit));
        interstitialAd.a(adRequest);
        interstitialAd.a(new ExitAdListener(this));
        findViewById(R.id.politica).setOnClickListener(new PolicyClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
