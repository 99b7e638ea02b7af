// Stand-in for the course module lib_commin_ui (com.imooc.lib_commin_ui), written from this app's calls.
package com.imooc.lib_commin_ui.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that, once started, moves to the next page (after the last, back to the first)
 * every interval while it is on screen.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 3000;

    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves a page after delayTimeInMills, then every interval; starting again restarts the wait. */
    public void startAutoScroll(int delayTimeInMills) {
        removeCallbacks(scrollNext);
        postDelayed(scrollNext, delayTimeInMills);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
