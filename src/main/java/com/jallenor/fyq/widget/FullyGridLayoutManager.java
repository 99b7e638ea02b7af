package com.jallenor.fyq.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A vertical grid for lists that sit inside other scrolling views. With wrap_content height it
 * lays out and measures every row when the parent leaves its height open (a scroll view or an
 * outer list), through GridLayoutManager's auto-measure, so the whole grid shows at full height.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        // Adds nothing to GridLayoutManager: this constructor gives a vertical grid that is not
        // reversed.
        super(context, spanCount);
    }
}
