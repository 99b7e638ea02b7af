// Stand-in for the ViewPagerIndicator library (com.shizhefei), written from this app's calls.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/** The mark drawn under the selected tab of an indicator. */
public interface ScrollBar {

    View getSlideView();

    int getWidth(int tabWidth);

    int getHeight(int tabHeight);
}
