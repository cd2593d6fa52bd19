// Stand-in for the AndroidX FragmentPagerAdapter, under the shortened name that TabsPagerAdapter
// extends. It asks c(position) once for each page, keeps that fragment, and puts it into the page's
// container through the activity's fragment manager.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class w {
    private final l fragmentManager;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public w(l fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The number of pages. */
    public abstract int a();

    /** The fragment of a page. */
    public abstract Fragment c(int position);

    /** Puts the fragment of the page into its container, once; called by the pager. */
    public void showPage(ViewGroup container, int position) {
        if (pages.get(position) == null) {
            Fragment fragment = c(position);
            pages.put(position, fragment);
            fragmentManager.manager.beginTransaction().add(container.getId(), fragment).commitNow();
        }
    }
}
