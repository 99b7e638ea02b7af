// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * A spinner with a title in the middle of the screen, up until dismissed.
 */
public class LoadingPopupView extends CenterPopupView {

    private final CharSequence title;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6333333"));
        background.setCornerRadius(padding / 2f);
        box.setBackground(background);
        box.addView(new ProgressBar(getContext()));
        if (title != null && title.length() > 0) {
            TextView tv_title = new TextView(getContext());
            tv_title.setText(title);
            tv_title.setTextColor(Color.WHITE);
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_title.setPadding(0, padding / 2, 0, 0);
            box.addView(tv_title);
        }
        contentView.addView(box);
    }
}
