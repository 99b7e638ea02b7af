// Stand-in for the TextBannerView library (com.superluo.textbannerlibrary), written from this app's calls.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the given texts one at a time, moving to the next every few seconds while started, and
 * reports a tap with the text shown and its position.
 */
public class TextBannerView extends RelativeLayout {

    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView textView;
    private final List<String> datas = new ArrayList<>();
    private int position;
    private boolean started;
    private ITextBannerItemClickListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!datas.isEmpty()) {
                position = (position + 1) % datas.size();
                textView.setText(datas.get(position));
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One TextView whose text is swapped in place with no animation, unlike the library, which
        // flips between views with in and out animations; XML attributes reach only the parent
        // layout, so text size, colour and the 3000 ms interval stay fixed here.
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF333333);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (listener != null && !datas.isEmpty()) {
                listener.onItemClick(datas.get(position), position);
            }
        });
    }

    public void setDatas(List<String> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        position = 0;
        textView.setText(this.datas.isEmpty() ? "" : this.datas.get(0));
        if (started) {
            // The first text gets a full turn before the next one is shown.
            handler.removeCallbacks(next);
            handler.postDelayed(next, INTERVAL);
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void startViewAnimator() {
        if (!started) {
            started = true;
            handler.postDelayed(next, INTERVAL);
        }
    }

    public void stopViewAnimator() {
        started = false;
        handler.removeCallbacks(next);
    }
}
