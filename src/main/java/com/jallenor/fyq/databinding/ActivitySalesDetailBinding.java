/*
 * Exposes the rating list of the activity_sales_detail layout as a typed field and creates the
 * binding either by inflating that layout or by wrapping a view already inflated from it. Each
 * non-deprecated factory fills in DataBindingUtil's default component and forwards to a deprecated
 * overload, which passes the layout id to ViewDataBinding.
 */
package com.jallenor.fyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.fyq.R;

/**
 * Binding for the adviser detail screen: the star rating list. It declares no variables.
 */
public abstract class ActivitySalesDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcRating;

    /**
     * Subclasses pass in the views they looked up. _localFieldCount is how many observable fields
     * the base class tracks for change callbacks.
     */
    protected ActivitySalesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rcRating
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcRating = rcRating;
    }

    @NonNull
    public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and the view stays detached.
        return ViewDataBinding.<ActivitySalesDetailBinding>inflateInternal(inflater, R.layout.activity_sales_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned view is unattached and the caller must add it.
        return ViewDataBinding.<ActivitySalesDetailBinding>inflateInternal(inflater, R.layout.activity_sales_detail, null, false, component);
    }

    public static ActivitySalesDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySalesDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_sales_detail.
        return (ActivitySalesDetailBinding)bind(component, view, R.layout.activity_sales_detail);
    }
}
