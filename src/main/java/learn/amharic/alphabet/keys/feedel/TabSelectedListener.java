/*
 * Drives MainActivity's ViewPager from its TabLayout. b(TabLayout.f) takes tab.c() as the page to
 * show and logs for values 0 and 1, while 2 falls through with no log. The other two callbacks are
 * empty. Together with PageChangeListener, this links tabs and pages both ways.
 */
package learn.amharic.alphabet.keys.feedel;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

class TabSelectedListener implements TabLayout.c_2 {
    final MainActivity activity;

    TabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.f tab) {

    }

    // Moves the pager to the selected tab
    @Override
    public void b(TabLayout.f tab) {
        int selectedTab = tab.c();
        activity.viewPager.setCurrentItem(tab.c());
        switch (selectedTab) {
            case 0:
                Log.d("Fragmentos", "Texto");
                break;
            case 1:
                Log.d("Fragmentos", "Audio");
                break;
        }
    }

    @Override
    public void c(TabLayout.f tab) {

    }
}
