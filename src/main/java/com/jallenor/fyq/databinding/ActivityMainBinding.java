/*
 * An abstract binding type for activity_main that exposes the screen's views as public final
 * fields and offers the static inflate and bind entry points. The inflate methods inflate
 * R.layout.activity_main through ViewDataBinding.inflateInternal, and bind wraps a view that has
 * already been inflated. Either way the app's mapper builds ActivityMainBindingImpl, which fills
 * these fields through the protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jallenor.fyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenor.fyq.R;

/**
 * Binding for the main screen: the fragment container and the bottom bar with its four tabs (icon,
 * label) and the unread dot of the message tab. It declares no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final ImageView ivTab1;

    @NonNull
    public final ImageView ivTab2;

    @NonNull
    public final ImageView ivTab3;

    @NonNull
    public final ImageView ivTab4;

    @NonNull
    public final FrameLayout layoutHomeContent;

    @NonNull
    public final RelativeLayout tabCustom;

    @NonNull
    public final RelativeLayout tabHome;

    @NonNull
    public final RelativeLayout tabMessage;

    @NonNull
    public final RelativeLayout tabMine;

    @NonNull
    public final TextView tvTab1;

    @NonNull
    public final TextView tvTab2;

    @NonNull
    public final TextView tvTab3;

    @NonNull
    public final TextView tvTab4;

    /**
     * The constructor takes views, not ids: the subclass looks them up once, and the fields never
     * change after that. _localFieldCount is the number of observed fields, and
     * ActivityMainBindingImpl passes 0.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomBar
        , ImageView ivDot
        , ImageView ivTab1
        , ImageView ivTab2
        , ImageView ivTab3
        , ImageView ivTab4
        , FrameLayout layoutHomeContent
        , RelativeLayout tabCustom
        , RelativeLayout tabHome
        , RelativeLayout tabMessage
        , RelativeLayout tabMine
        , TextView tvTab1
        , TextView tvTab2
        , TextView tvTab3
        , TextView tvTab4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.ivDot = ivDot;
        this.ivTab1 = ivTab1;
        this.ivTab2 = ivTab2;
        this.ivTab3 = ivTab3;
        this.ivTab4 = ivTab4;
        this.layoutHomeContent = layoutHomeContent;
        this.tabCustom = tabCustom;
        this.tabHome = tabHome;
        this.tabMessage = tabMessage;
        this.tabMine = tabMine;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTab4 = tvTab4;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This resolves to ActivityMainBindingImpl through the mapper, which checks the
        // "layout/activity_main_0" tag on the inflated root.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated detached and without parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Use this for a view that is already inflated; the view must be the root of activity_main.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper throws if the view has no tag or carries another layout's tag, so a wrong
        // view fails here rather than yielding a half-filled binding.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
