// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A footer that tells the load-more state in words, or that all data is loaded. */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    /**
     * This stub's footer is a single line of text, without the arrow and progress icons that the
     * real ClassicsFooter shows beside its text.
     */
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setText(REFRESH_FOOTER_PULLING);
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
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLING);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState state) {
        // The "nothing" text is read when shown, so a later change to it reaches every footer.
        if (noMoreData) {
            setText(REFRESH_FOOTER_NOTHING);
        } else if (state == RefreshState.ReleaseToLoad) {
            setText(REFRESH_FOOTER_RELEASE);
        } else if (state == RefreshState.Loading) {
            setText(REFRESH_FOOTER_LOADING);
        } else if (state == RefreshState.PullUpToLoad || state == RefreshState.None) {
            setText(REFRESH_FOOTER_PULLING);
        }
    }
}
