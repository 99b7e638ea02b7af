// Stand-in for the ViewPagerIndicator library (com.shizhefei), written from this app's calls.
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/** Colours a tab's text between the unselected and the selected colour as it becomes selected. */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {

    private int selectColor = 0xFF000000;
    private int unSelectColor = 0xFF888888;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView text = findText(view);
        if (text != null) {
            text.setTextColor(blend(unSelectColor, selectColor, selectPercent));
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static int blend(int from, int to, float percent) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            result |= (Math.round(a + (b - a) * percent) & 0xFF) << shift;
        }
        return result;
    }
}
