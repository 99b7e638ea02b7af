/*
 * Clickable text span that forwards clicks to an optional listener and draws its text in a chosen
 * color, underlined or not.
 */
package com.jallenor.fyq.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jallenor.fyq.MyApplication;
import com.jallenor.fyq.R;

public class MyClickSpan extends ClickableSpan {
    private View.OnClickListener mClickListener;
    private int mHighLightColor = 0;
    private boolean mUnderLine = false;

    public MyClickSpan(int color, boolean underline, View.OnClickListener listener) {
        mHighLightColor = color;
        mUnderLine = underline;
        mClickListener = listener;
    }

    public MyClickSpan(View.OnClickListener listener) {
        mClickListener = listener;
    }

    {
        mHighLightColor = ContextCompat.getColor(MyApplication.getInstance(), R.color.app_color_blue_2);
        mUnderLine = false;

    }

    @Override
    public void onClick(View tv) {
        // A null listener makes the click do nothing.
        if(mClickListener != null){
            mClickListener.onClick(tv);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mHighLightColor);
        ds.setUnderlineText(mUnderLine);
    }
}
