/*
 * Shows a full-screen splash and then moves on to MainActivity. Offline, it starts MainActivity at
 * once. Online, it starts a 14-second SplashCountDownTimer and requests an interstitial whose
 * SplashAdListener reports back. The timer's finish, the ad's a() or a(int) each call openMain,
 * and a d() callback that arrives while the window has focus cancels the timer and calls c()
 * instead. Because the timer and ad listener are shared fields, cancelTimer and onDestroy clear
 * them so no late callback opens MainActivity again.
 */
package learn.amharic.alphabet.keys.feedel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.d_2;

public class Splash extends Activity {

    /**
     * Stays null on the offline path, which onDestroy checks for.
     */
    private com.google.android.gms.ads.g interstitialAd;
    private boolean launched = false;
    ProgressBar progressBar;
    ImageView background;
    CountDownTimer timer;

    private void loadInterstitial() {

        // Starting the timer before the request means a request that never answers still reaches
        // MainActivity after 14000 ms.
        startTimer();

        Log.d("Lorenzo", "IniciarSplash Solicitado");
        progressBar.setVisibility(View.VISIBLE);
        com.google.android.gms.ads.h.a(this, getString(R.string.google_app_id));
        interstitialAd = new com.google.android.gms.ads.g(this);
        interstitialAd.a(getString(R.string.admob_inter));
        d_2 adRequest = new d_2.a_2()
                .b(this.getString(R.string.admob_test))
                .b(this.getString(R.string.admob_test_2))
                .a();
        interstitialAd.a(adRequest);
        interstitialAd.a(new SplashAdListener(this));
    }


    final void muteAudio() {
        ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    final void unmuteAudio() {
        ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    /**
     * Called from SplashAdListener.d(). Without window focus it does nothing, so the timer keeps
     * running and opens MainActivity when it ends.
     */
    public void showAdWhenVisible() {

        Log.d("Lorenzo", "AdsEstaVisivel");
        if (hasWindowFocus()) {
            // Cancelling first stops onFinish from launching MainActivity underneath the ad.
            cancelTimer();
            hideItems();
            // Muted only while the ad shows. a() unmutes it when the ad is closed.
            muteAudio();
            interstitialAd.c();
        }
    }

    public void hideItems() {
        Log.d("Lorenzo", "EsconderItens");
        progressBar.setVisibility(View.GONE);
        background.setVisibility(View.GONE);
    }



    public void openMain() {
        Log.d("Lorenzo", "IniciarMain");
        Intent mainActivity = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK finishes the splash, so back from MainActivity cannot return
        // here, and the splash's onDestroy runs.
        mainActivity.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainActivity);
    }

    public void cancelTimer() {
        Log.d("Lorenzo", "Contador Parado");
        // Nulling after cancel makes repeated calls from the ad listener and onDestroy skip the
        // work.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }



    public void checkConnection() {
        Log.d("Lorenzo", "Verificador");


        if (isOnline()) {
            Log.d("Lorenzo", "Internet esta ON");
            loadInterstitial();
        } else {
            Log.d("Lorenzo", "Internet esta OFF");
            // Builds the same intent and flags as openMain, inline.
            Intent mainActivity = new Intent(this, MainActivity.class);
            mainActivity.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActivity);
        }

    }

    public void startTimer() {
        Log.d("Lorenzo", "Contador de 14 Seg. Iniciado");
        // 14000 ms in total with 100 ms ticks; onTick is empty, so only onFinish has an effect.
        timer = new SplashCountDownTimer(this, 14000, 100).start();
    }

    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null result (no active network) counts as offline, and so does a network that exists
        // but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Reads focus from the decor view and returns false when the window or decor view is null.
     */
    @Override
    public boolean hasWindowFocus () {
        Window win = getWindow();
        if (win != null) {
            View dv = win.getDecorView();
            if (dv != null) {
                return dv.hasWindowFocus();
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.loading);
        background = findViewById(R.id.background);

        // Runs after both views are found because loadInterstitial shows progressBar and hideItems
        // later hides both.
        checkConnection();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Once the splash is gone, neither the timer nor a late ad answer may open MainActivity.
        cancelTimer();
        // interstitialAd is null when the offline branch ran, so the listener is cleared only if a
        // request was made.
        if (interstitialAd != null) {
            interstitialAd.a((com.google.android.gms.ads.b_2) null);
        }
        super.onDestroy();
    }
}
