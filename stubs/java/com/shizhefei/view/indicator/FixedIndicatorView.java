// Stand-in for the ViewPagerIndicator library (com.shizhefei), written from this app's calls.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * Tabs side by side sharing the width. The selected tab is marked selected and its colours come
 * from the transition listener; the scroll bar is drawn behind the selected tab and follows the
 * pages as they slide.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {

    private IndicatorViewPager.IndicatorPagerAdapter adapter;
    private OnItemSelectedListener selectedListener;
    private OnIndicatorItemClickListener itemClickListener;
    private OnTransitionListener transitionListener;
    private ScrollBar scrollBar;
    private int current;
    private int scrollPosition;
    private float scrollOffset;
    // Inside a ScrollIndicatorView tabs keep their own width and only share what room is left.
    boolean wrapTabs;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter) {
        this.adapter = adapter;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View tab = adapter.getViewForTab(i, old, this);
            if (tab != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(tab, i, new LayoutParams(wrapTabs ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(v, position));
        }
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        current = Math.min(current, Math.max(count - 1, 0));
        scrollPosition = current;
        scrollOffset = 0;
        updateTabs();
    }

    private void onTabClick(View tab, int position) {
        if (itemClickListener != null && itemClickListener.onItemClick(tab, position)) {
            return;
        }
        int pre = current;
        setCurrentItem(position);
        if (selectedListener != null) {
            selectedListener.onItemSelected(tab, position, pre);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    public void setCurrentItem(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        current = position;
        scrollPosition = position;
        scrollOffset = 0;
        updateTabs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            float percent = 0;
            if (i == scrollPosition) {
                percent = 1 - scrollOffset;
            } else if (i == scrollPosition + 1) {
                percent = scrollOffset;
            }
            tab.setSelected(i == current);
            if (transitionListener != null) {
                transitionListener.onTransition(tab, i, percent);
            }
        }
        invalidate();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        transitionListener = listener;
        updateTabs();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        View tab = getChildAt(scrollPosition);
        if (scrollBar != null && tab != null) {
            View next = getChildAt(scrollPosition + 1);
            float left = tab.getLeft();
            float width = tab.getWidth();
            if (next != null) {
                left += (next.getLeft() - tab.getLeft()) * scrollOffset;
                width += (next.getWidth() - tab.getWidth()) * scrollOffset;
            }
            View bar = scrollBar.getSlideView();
            int barWidth = scrollBar.getWidth((int) width);
            int barHeight = scrollBar.getHeight(tab.getHeight());
            bar.measure(MeasureSpec.makeMeasureSpec(barWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
            bar.layout(0, 0, barWidth, barHeight);
            canvas.save();
            canvas.translate(left + (width - barWidth) / 2, tab.getBottom() - barHeight);
            bar.draw(canvas);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }
}
