/*
 * Declares the binding for the activity_estate_info layout: a typed handle to its title view, an
 * EstateDetail variable, and static factories that either inflate the layout or attach to a view
 * already inflated from it. A subclass implements setEstate and fills the layout's text views from
 * the estate.
 */
package com.jallenor.fyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenor.fyq.R;
import com.jallenor.fyq.model.EstateDetail;

public abstract class ActivityEstateInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    /**
     * Set only through setEstate; getEstate returns it as last assigned, possibly null.
     */
    @Bindable
    protected EstateDetail mEstate;

    protected ActivityEstateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setEstate(@Nullable EstateDetail estate);

    @Nullable
    public EstateDetail getEstate() {
        return mEstate;
    }

    @NonNull
    public static ActivityEstateInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The short overloads pass DataBindingUtil's default component to the deprecated ones that
        // take it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEstateInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root.
        return ViewDataBinding.<ActivityEstateInfoBinding>inflateInternal(inflater, R.layout.activity_estate_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEstateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEstateInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the layout is inflated unattached.
        return ViewDataBinding.<ActivityEstateInfoBinding>inflateInternal(inflater, R.layout.activity_estate_info, null, false, component);
    }

    public static ActivityEstateInfoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEstateInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEstateInfoBinding)bind(component, view, R.layout.activity_estate_info);
    }
}
