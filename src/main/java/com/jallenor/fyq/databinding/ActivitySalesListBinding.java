/*
 * Gives typed access to the adviser RecyclerView in activity_sales_list and builds the binding by
 * inflating that layout or by wrapping an existing view. The plain inflate and bind calls supply
 * DataBindingUtil's default component and delegate to deprecated overloads, where ViewDataBinding
 * does the work for the layout id.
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
 * Binding for the estate's adviser list screen: the adviser list. The title bar is an include
 * without id, so it has no field. No variables.
 */
public abstract class ActivitySalesListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcSales;

    /**
     * _localFieldCount tells the base class how many observables to watch. The single view arrives
     * already cast by the subclass.
     */
    protected ActivitySalesListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rcSales
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcSales = rcSales;
    }

    @NonNull
    public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root or only takes its layout
        // parameters.
        return ViewDataBinding.<ActivitySalesListBinding>inflateInternal(inflater, R.layout.activity_sales_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller is left to place the
        // detached view.
        return ViewDataBinding.<ActivitySalesListBinding>inflateInternal(inflater, R.layout.activity_sales_list, null, false, component);
    }

    public static ActivitySalesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySalesListBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only when the view was inflated from activity_sales_list; any other layout makes
        // the cast fail.
        return (ActivitySalesListBinding)bind(component, view, R.layout.activity_sales_list);
    }
}
