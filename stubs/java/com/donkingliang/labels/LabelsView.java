// Stand-in for the LabelsView library (com.donkingliang.labels), written from this app's calls.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The app only declares a LabelsView in a layout and never fills it, so this is a plain container
 * that can be inflated.
 */
public class LabelsView extends LinearLayout {

    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
