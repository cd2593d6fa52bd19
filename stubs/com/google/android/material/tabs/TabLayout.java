// Stand-in for the Material TabLayout, under the shortened names that MainActivity and the tab
// listeners use: a row of tappable labels, the selected one marked by its colours.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    public static final int GRAVITY_FILL = 0;

    /** Tab selection listener (OnTabSelectedListener). */
    public interface c_2 {
        /** Reselected. */
        void a(f tab);

        /** Selected. */
        void b(f tab);

        /** Unselected. */
        void c(f tab);
    }

    /** A tab. */
    public static class f {
        final TextView label;
        int position;

        f(Context context) {
            label = new TextView(context);
        }

        /** Sets the text; returns this tab. */
        public f c(int textId) {
            label.setText(textId);
            return this;
        }

        /** The position. */
        public int c() {
            return position;
        }
    }

    private final List<f> tabs = new ArrayList<>();
    private final List<c_2> listeners = new ArrayList<>();
    private f selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** A new tab, not yet added. */
    public f b() {
        return new f(getContext());
    }

    /** Adds a tab at the end; the first one added is selected. */
    public void a(f tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.label.setGravity(Gravity.CENTER);
        tab.label.setPadding(16, 24, 16, 24);
        tab.label.setOnClickListener(v -> select(tab));
        addView(tab.label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mark(selected == null ? tab : selected);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** With GRAVITY_FILL the tabs share the width. */
    public void setTabGravity(int gravity) {
        for (f tab : tabs) {
            tab.label.setLayoutParams(gravity == GRAVITY_FILL
                    ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The app calls this before it finds its pager, with null: the app's own listeners link the two. */
    public void setupWithViewPager(ViewPager viewPager) {
    }

    /** Adds a tab selection listener. */
    public void a(c_2 listener) {
        listeners.add(listener);
    }

    /** Moves the selection mark to a position, calling no listener. */
    public void a(int position, float positionOffset, boolean updateSelectedText) {
        mark(tabs.get(position));
    }

    private void select(f tab) {
        f old = selected;
        mark(tab);
        for (c_2 listener : listeners) {
            if (tab == old) {
                listener.a(tab);
            } else {
                listener.c(old);
                listener.b(tab);
            }
        }
    }

    private void mark(f tab) {
        selected = tab;
        for (f each : tabs) {
            boolean on = each == tab;
            each.label.setSelected(on);
            each.label.setTextColor(on ? Color.WHITE : Color.DKGRAY);
            each.label.setBackgroundColor(on ? Color.rgb(0x1B, 0x5E, 0x20) : Color.rgb(0xE8, 0xF5, 0xE9));
        }
    }
}
