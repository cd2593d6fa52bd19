// Stand-in for the ad service's request (AdRequest) and its builder a_2, under the shortened names
// that the app calls. The ad service is not rebuilt here: the request only holds its test device ids.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    final List<String> testDevices;

    d_2(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class a_2 {
        private final List<String> testDevices = new ArrayList<>();

        /** Adds a test device id. */
        public a_2 b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /** Builds the request. */
        public d_2 a() {
            return new d_2(testDevices);
        }
    }
}
