/*
 * Keeps MainActivity's TabLayout in step with its ViewPager; only b(int) does any work, and the
 * other two callbacks are left empty.
 */
package learn.amharic.alphabet.keys.feedel;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.f {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    // Keeps the tab strip in sync with the selected page
    @Override
    public void b(int position) {
        activity.tabLayout.a(position, 0, true);
        // setSelected is the plain View flag on the whole strip, not on a single tab.
        activity.tabLayout.setSelected(true);
    }

    @Override
    public void a(int state) {

    }
}
