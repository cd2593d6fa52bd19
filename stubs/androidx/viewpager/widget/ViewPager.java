// Stand-in for the AndroidX ViewPager, under the shortened names that MainActivity and
// PageChangeListener use. Each page has a container of its own; the current one shows, the others
// are hidden, so a page keeps its state. A horizontal swipe moves to the next or previous page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.fragment.app.w;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    /** Page change listener (OnPageChangeListener). */
    public interface f {
        /** Scrolled. */
        void a(int position, float positionOffset, int positionOffsetPixels);

        /** Selected. */
        void b(int position);

        /** Scroll state changed. */
        void a(int state);
    }

    private final List<f> listeners = new ArrayList<>();
    private final int touchSlop;
    private w adapter;
    private int current;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(w adapter) {
        this.adapter = adapter;
        for (int i = 0; i < adapter.a(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            addView(page);
        }
        current = 0;
        showCurrent();
    }

    public void setCurrentItem(int item) {
        if (item < 0 || item >= adapter.a() || item == current) {
            return;
        }
        current = item;
        showCurrent();
        for (f listener : listeners) {
            listener.b(item);
        }
    }

    /** Adds a page change listener. */
    public void a(f listener) {
        listeners.add(listener);
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
        }
        adapter.showPage((FrameLayout) getChildAt(current), current);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }
}
