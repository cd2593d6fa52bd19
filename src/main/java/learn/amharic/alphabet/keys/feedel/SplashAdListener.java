/*
 * Connects the splash interstitial to Splash. d() asks Splash to show the ad, and a() and a(int)
 * cancel the timer and open MainActivity; a() also unmutes the stream that showAdWhenVisible
 * muted. c() and e() only log.
 */
package learn.amharic.alphabet.keys.feedel;

import android.util.Log;

class SplashAdListener extends com.google.android.gms.ads.b_2 {
    final Splash splash;

    SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void a() {
        splash.unmuteAudio();
        Log.d("Lorenzo", "Inter Fechado");
        splash.cancelTimer();
        splash.openMain();
    }

    @Override
    public void a(int errorCode) {
        Log.d("Lorenzo", "Inter Falhou");
        splash.cancelTimer();
        splash.openMain();
    }

    @Override
    public void c() {
        Log.d("Lorenzo", "Inter Saiu do App");
    }

    @Override
    public void d() {
        Log.d("Lorenzo", "Inter Carregado");
        splash.showAdWhenVisible();
    }

    @Override
    public void e() {
        Log.d("Lorenzo", "Inter Exibindo");
    }
}
