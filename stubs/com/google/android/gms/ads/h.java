// Stand-in for the ad service's start-up call (MobileAds.initialize), under the shortened name
// that the app calls. The ad service is not rebuilt here: this stand-in starts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    public static void a(Context context, String appId) {
    }
}
