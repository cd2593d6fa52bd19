// Stand-in for the AndroidX fragment manager, under the shortened name that MainActivity hands to
// its pager adapter. It wraps the activity's android.app.FragmentManager.
package androidx.fragment.app;

import android.app.FragmentManager;

public class l {
    final FragmentManager manager;

    public l(FragmentManager manager) {
        this.manager = manager;
    }
}
