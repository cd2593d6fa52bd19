// Stand-in for a third-party start-up call that MainActivity.onCreate makes as c.a.a.e.a(this).
// No registry serves a library under this name, and its one caller does not tell what it is for,
// so a(Context) does nothing.
package c.a.a;

import android.content.Context;

public class e {

    public static void a(Context context) {
    }
}
