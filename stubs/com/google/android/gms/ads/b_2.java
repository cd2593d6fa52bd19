// Stand-in for the ad service's listener base (AdListener), under the shortened names that the
// app's ad listeners override. Every callback is empty here.
package com.google.android.gms.ads;

public class b_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    /** The user left the app from the ad. */
    public void c() {
    }

    /** The ad loaded. */
    public void d() {
    }

    /** The ad opened. */
    public void e() {
    }
}
