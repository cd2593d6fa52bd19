/*
 * Fallback that moves the splash on after the delay Splash passes in: onTick does nothing, while
 * onFinish hides the splash views and opens MainActivity.
 */
package learn.amharic.alphabet.keys.feedel;

import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {
    final Splash splash;

    SplashCountDownTimer(Splash splash, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.splash = splash;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        splash.hideItems();
        splash.openMain();
    }
}
