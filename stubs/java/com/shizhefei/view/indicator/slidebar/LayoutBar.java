// Stand-in for the ViewPagerIndicator library (com.shizhefei), written from this app's calls.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A scroll bar drawn from a layout. The layout root's width and height are kept; match_parent
 * takes the tab's size, wrap_content the layout's own. The bar sits centred at the tab's bottom.
 */
public class LayoutBar implements ScrollBar {

    private final View view;
    private final ViewGroup.LayoutParams params;

    public LayoutBar(Context context, int layoutId) {
        view = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        params = view.getLayoutParams();
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public int getWidth(int tabWidth) {
        if (params.width >= 0) {
            return params.width;
        }
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            return tabWidth;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(tabWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    @Override
    public int getHeight(int tabHeight) {
        if (params.height >= 0) {
            return params.height;
        }
        if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            return tabHeight;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(tabHeight, View.MeasureSpec.AT_MOST));
        return view.getMeasuredHeight();
    }
}
