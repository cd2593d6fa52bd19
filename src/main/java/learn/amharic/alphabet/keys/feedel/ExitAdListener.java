/*
 * Forwards the exit interstitial's callbacks to MainActivity. e() mutes the device music stream,
 * and a(), a(int) and c() unmute it. Only a() also opens the exit dialog, so after that callback
 * the user still gets the same confirmation that onBackPressed shows.
 */
package learn.amharic.alphabet.keys.feedel;

import android.util.Log;

class ExitAdListener extends com.google.android.gms.ads.b_2 {
    final MainActivity activity;

    ExitAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.showExitDialog();
        activity.unmuteAudio();
        Log.d("Lorenzo", "Inter Fechado");
    }

    @Override
    public void a(int errorCode) {
        activity.unmuteAudio();
        Log.d("Lorenzo", "Inter Falhou");
    }

    @Override
    public void c() {
        Log.d("Lorenzo", "Inter Saiu do App");
        activity.unmuteAudio();
    }

    @Override
    public void d() {
        Log.d("Lorenzo", "Inter Carregado");
    }

    @Override
    public void e() {
        activity.muteAudio();
        Log.d("Lorenzo", "Inter Exibindo");
    }
}
