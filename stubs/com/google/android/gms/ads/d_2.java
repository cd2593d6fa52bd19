// Stand-in for the ad service's request (AdRequest) and its builder a_2, under the shortened names
// that the app calls. The ad service is not rebuilt here: nothing reads a request, so it holds nothing.
package com.google.android.gms.ads;

public class d_2 {

    public static class a_2 {

        /** Adds a test device id. */
        public a_2 b(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
