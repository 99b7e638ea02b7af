// Stand-in for the ViewPagerIndicator library (com.shizhefei), written from this app's calls.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * Tabs in a row that scrolls sideways when they do not fit, keeping the selected tab in view.
 * With setSplitAuto(true) tabs that fit share the whole width.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final FixedIndicatorView tabs;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new FixedIndicatorView(context);
        tabs.wrapTabs = true;
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSplitAuto(boolean splitAuto) {
        setFillViewport(splitAuto);
    }

    @Override
    public void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter) {
        tabs.setAdapter(adapter);
    }

    @Override
    public void setCurrentItem(int position) {
        tabs.setCurrentItem(position);
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        tabs.onPageScrolled(position, positionOffset);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        tabs.setOnItemSelectListener(listener);
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        tabs.setOnIndicatorItemClickListener(listener);
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        tabs.setOnTransitionListener(listener);
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        tabs.setScrollBar(scrollBar);
    }
}
