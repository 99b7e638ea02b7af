package com.jallenor.fyq.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a long text cut to maxLines with "...展开" at its end; a tap shows the whole text with
 * "收起" after it (on a line of its own when closeInNewLine), and another tap cuts it again. The
 * lines are counted at the width given by initWidth.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = "展开";
    private static final String CLOSE_SUFFIX = "收起";

    private int viewWidth;
    private int maxLines;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private int openSuffixColor;
    private int closeSuffixColor;
    private CharSequence originalText;
    private CharSequence collapsedText;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both suffixes default to the text color at construction. The open color is used when
        // setOriginalText cuts; the close color is used at each expand.
        openSuffixColor = getCurrentTextColor();
        closeSuffixColor = getCurrentTextColor();
        setOnClickListener(v -> {
            // collapsedText is null when the text fits, so taps on a short text do nothing.
            if (collapsedText != null) {
                toggle();
            }
        });
    }

    /** The view's width in pixels, padding included. */
    public void initWidth(int width) {
        // Set this before setOriginalText. cut works from this width, not the measured one, and
        // does nothing while it is 0.
        viewWidth = width;
    }

    /** The number of lines the text is cut to; the view itself never limits its lines. */
    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
    }

    /** Shows the text cut, when it is longer than maxLines. */
    public void setOriginalText(CharSequence text) {
        // null becomes empty text. Any expansion is dropped and the cut is redone, so width,
        // maxLines and open color must be set first.
        originalText = text == null ? "" : text;
        expanded = false;
        collapsedText = cut();
        setText(collapsedText != null ? collapsedText : originalText);
    }

    /** The text cut to maxLines with the open suffix, or null when it fits as it is. */
    private CharSequence cut() {
        // Lines are counted inside the padding; e.g. a width of 1080 with 32 px on each side lays
        // text out at 1016 px.
        int width = viewWidth - getPaddingLeft() - getPaddingRight();
        // With no line limit or no width yet, the text shows whole and taps do nothing.
        if (maxLines <= 0 || width <= 0) {
            return null;
        }
        Layout layout = layout(originalText, width);
        if (layout.getLineCount() <= maxLines) {
            return null;
        }
        // Starts at the end of line maxLines (getLineEnd(2) for 3 lines) and drops one character
        // at a time until text plus "...展开" fits. If even the bare suffix overflows, null shows
        // the text whole.
        for (int end = layout.getLineEnd(maxLines - 1); end >= 0; end--) {
            SpannableStringBuilder text = new SpannableStringBuilder(originalText, 0, end).append(ELLIPSIS);
            append(text, OPEN_SUFFIX, openSuffixColor);
            if (layout(text, width).getLineCount() <= maxLines) {
                return text;
            }
        }
        return null;
    }

    private CharSequence whole() {
        SpannableStringBuilder text = new SpannableStringBuilder(originalText);
        if (closeInNewLine) {
            text.append('\n');
        }
        append(text, CLOSE_SUFFIX, closeSuffixColor);
        return text;
    }

    private static void append(SpannableStringBuilder text, String suffix, int color) {
        int start = text.length();
        text.append(suffix);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Layout layout(CharSequence text, int width) {
        // Uses the view's own paint, spacing and padding flag, so the counted lines match what the
        // view draws at that width.
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private void toggle() {
        expanded = !expanded;
        // The height before the text changes is the animation's start.
        int from = getHeight();
        setText(expanded ? whole() : collapsedText);
        // Without animation, or before the first layout, the new text simply lays out at its own
        // height.
        if (!hasAnimation || getWidth() == 0) {
            return;
        }
        // Measured at the current width with an open height, to get the height the new text needs:
        // the animation's end.
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = ValueAnimator.ofInt(from, getMeasuredHeight()).setDuration(200);
        animator.addUpdateListener(animation -> {
            // Each frame pins the height. A non-zero width above means the view was laid out, so
            // it has layout params.
            getLayoutParams().height = (int) animation.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to wrap_content at the end, so later text changes size the view again.
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                requestLayout();
            }
        });
        animator.start();
    }
}
