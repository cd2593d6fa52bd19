// Stand-in for the ad service's full-screen ad (InterstitialAd), under the shortened names that the
// app calls. The ad service is not rebuilt here and nothing is fetched: a load answers on the main
// thread a second later, as a network answer would (so after the current message, and after a new
// window gets its focus), loaded when the device has a connected network and failed with code 2
// (network error) otherwise; showing it opens a plain full-screen dialog with a Close button.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class g {
    static final int ERROR_CODE_NETWORK_ERROR = 2;
    static final long LOAD_MILLIS = 1000;
    static final int BACKGROUND = Color.rgb(0x26, 0x32, 0x38);

    private final Context context;
    private b_2 listener;
    private boolean loaded;

    public g(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NetworkInfo network = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            loaded = network != null && network.isConnected();
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.d();
            } else {
                listener.a(ERROR_CODE_NETWORK_ERROR);
            }
        }, LOAD_MILLIS);
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return loaded;
    }

    /** Shows a loaded ad; once shown it is no longer loaded. */
    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(BACKGROUND);
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(text);
        content.addView(close);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.a();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.e();
        }
    }
}
