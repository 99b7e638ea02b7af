// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view with a header above it and a footer below it. Pulling down at the top of
 * the content (or autoRefresh) refreshes; pulling up at its end, or a RecyclerView content
 * scrolling to its last row, loads more, until finishLoadMoreWithNoMoreData; a new refresh allows
 * loading again. The header and footer come from the default creators unless given as children.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private int[] primaryColors;
    private RefreshState state = RefreshState.None;
    private boolean refreshPending;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private boolean dragging;
    private int dragOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupParts();
    }

    private void setupParts() {
        if (header != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
            footer.setPrimaryColors(primaryColors);
        }
        footer.setNoMoreData(noMoreData);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int partWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int partHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) {
            header.getView().measure(partWidth, partHeight);
        }
        if (footer != null) {
            footer.getView().measure(partWidth, partHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int offset = currentOffset();
        int contentHeight = 0;
        if (content != null) {
            contentHeight = content.getMeasuredHeight();
            content.layout(left, top + offset, left + content.getMeasuredWidth(), top + offset + contentHeight);
        }
        if (header != null) {
            View v = header.getView();
            v.layout(left, top + offset - v.getMeasuredHeight(), left + v.getMeasuredWidth(), top + offset);
        }
        if (footer != null) {
            View v = footer.getView();
            int footerTop = top + contentHeight + offset;
            v.layout(left, footerTop, left + v.getMeasuredWidth(), footerTop + v.getMeasuredHeight());
        }
    }

    /**
     * In this stub the offset changes all at once on the next layout, so the header and footer
     * snap open and shut, both for a release and for autoRefresh; the real SmartRefreshLayout
     * animates them into place.
     */
    private int currentOffset() {
        if (state == RefreshState.Refreshing && header != null) {
            return header.getView().getMeasuredHeight();
        }
        if (state == RefreshState.Loading && footer != null) {
            return -footer.getView().getMeasuredHeight();
        }
        return dragging ? dragOffset : 0;
    }

    private void setState(RefreshState newState) {
        state = newState;
        if (header != null) {
            header.onStateChanged(this, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, newState);
        }
        requestLayout();
    }

    private void startRefresh() {
        refreshPending = false;
        if (state != RefreshState.None && !dragging) {
            return;
        }
        dragging = false;
        // A refresh starts the list over, so loading more is allowed again.
        noMoreData = false;
        if (footer != null) {
            footer.setNoMoreData(false);
        }
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        if (loadMoreListener == null || noMoreData || refreshPending
                || (state != RefreshState.None && !dragging)) {
            return;
        }
        dragging = false;
        setState(RefreshState.Loading);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = getContext().getResources().getColor(primaryColorId[i]);
        }
        primaryColors = colors;
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        if (footer != null) {
            footer.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * Starts a refresh on the next pass of the main loop, so a refresh listener set right after
     * this call still gets it. Returns false while a refresh or load is already under way.
     */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || refreshPending) {
            return false;
        }
        refreshPending = true;
        handler.post(this::startRefresh);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (footer != null) {
            footer.setNoMoreData(true);
        }
        return finishLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == RefreshState.None && !refreshPending && Math.abs(dy) > touchSlop && content != null) {
                    if (dy > 0 && refreshListener != null && !content.canScrollVertically(-1)) {
                        dragging = true;
                    } else if (dy < 0 && loadMoreListener != null && !content.canScrollVertically(1)) {
                        dragging = true;
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return onInterceptTouchEvent(ev);
                }
                // In this stub the pull moves at a steady half of the finger's distance and stops
                // hard at three header or footer heights; the real layout damps the pull more and
                // more the further it goes.
                dragOffset = (int) ((ev.getY() - downY) / 2);
                if (dragOffset > 0 && header != null) {
                    int h = header.getView().getMeasuredHeight();
                    dragOffset = Math.min(dragOffset, 3 * h);
                    setState(dragOffset >= h ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (dragOffset < 0 && footer != null) {
                    int h = footer.getView().getMeasuredHeight();
                    dragOffset = Math.max(dragOffset, -3 * h);
                    setState(-dragOffset >= h ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                RefreshState released = state;
                if (released == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (released == RefreshState.ReleaseToLoad && !noMoreData) {
                    startLoadMore();
                } else {
                    dragging = false;
                    setState(RefreshState.None);
                }
                dragging = false;
                dragOffset = 0;
                requestLayout();
                return true;
            default:
                return dragging;
        }
    }
}
