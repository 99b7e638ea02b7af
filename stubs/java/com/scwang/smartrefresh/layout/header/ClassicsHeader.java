// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A header that tells the refresh state in words. */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * This stub's header is a single line of text; the real ClassicsHeader also shows an arrow, a
     * progress icon and the time of the last update.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setText(REFRESH_HEADER_PULLING);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState state) {
        if (state == RefreshState.ReleaseToRefresh) {
            setText(REFRESH_HEADER_RELEASE);
        } else if (state == RefreshState.Refreshing) {
            setText(REFRESH_HEADER_REFRESHING);
        } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.None) {
            setText(REFRESH_HEADER_PULLING);
        }
    }
}
