/*
 * Supplies the pages for MainActivity's ViewPager. a() returns the count given at construction,
 * and c(int) builds a new Tab1, Tab2 or Tab3 fragment for positions 0, 1 and 2. Any other position
 * returns null, so pageCount must not exceed 3.
 */
package learn.amharic.alphabet.keys.feedel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.l;
import androidx.fragment.app.w;

public class TabsPagerAdapter extends w {
    int pageCount;

    public TabsPagerAdapter(l fm, int pageCount){
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return pageCount;
    }

    @Override
    public Fragment c(int pos) {
        switch (pos) {
            case 0:
                return new Tab1Fragment();
            case 1:
                return new Tab2Fragment();
            case 2:
                return new Tab3Fragment();
            default:
                return null;
        }
    }
}
