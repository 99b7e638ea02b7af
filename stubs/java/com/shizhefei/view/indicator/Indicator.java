// Stand-in for the ViewPagerIndicator library (com.shizhefei), written from this app's calls.
package com.shizhefei.view.indicator;

import android.view.View;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/** A row of tabs, one per page of an IndicatorViewPager. */
public interface Indicator {

    void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter);

    void setCurrentItem(int position);

    /** Moves the colours and the scroll bar part of the way from the tab at position to the next. */
    void onPageScrolled(int position, float positionOffset);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    void setOnTransitionListener(OnTransitionListener listener);

    void setScrollBar(ScrollBar scrollBar);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Returns true to keep the tab from being selected. */
    interface OnIndicatorItemClickListener {
        boolean onItemClick(View clickItemView, int position);
    }

    /** Styles a tab by how selected it is, from 0 (not) to 1 (fully). */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }
}
