// Stand-in for the AppCompat activity base, under the shortened name that MainActivity extends.
// It is an android.app.Activity; d() hands out its fragment manager.
package androidx.appcompat.app;

import android.app.Activity;

public class m extends Activity {

    public androidx.fragment.app.l d() {
        return new androidx.fragment.app.l(getFragmentManager());
    }
}
