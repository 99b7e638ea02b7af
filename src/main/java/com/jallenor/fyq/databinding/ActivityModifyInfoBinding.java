/*
 * An abstract binding type for activity_modify_info that holds public final fields for the avatar,
 * the gender text and the five row containers, plus the bindable user variable kept in mUser.
 * setUser is left to ActivityModifyInfoBindingImpl, which stores the value and schedules the row
 * texts to be refilled. getUser just returns the value last stored. The static inflate and bind
 * methods reach that Impl through the app's mapper by way of R.layout.activity_modify_info.
 */
package com.jallenor.fyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenor.fyq.R;
import com.jallenor.fyq.model.User;

/**
 * Binding for the profile screen: the avatar and the rows for nickname, gender, password and
 * mobile, plus the bindable User variable, user, whose texts fill the rows.
 */
public abstract class ActivityModifyInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final RelativeLayout viewAvatar;

    @NonNull
    public final RelativeLayout viewGender;

    @NonNull
    public final RelativeLayout viewMobile;

    @NonNull
    public final RelativeLayout viewName;

    @NonNull
    public final RelativeLayout viewPwd;

    @Bindable
    protected User mUser;

    /**
     * The views are looked up once by the subclass and then fixed for the life of the binding.
     */
    protected ActivityModifyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , TextView tvGender
        , RelativeLayout viewAvatar
        , RelativeLayout viewGender
        , RelativeLayout viewMobile
        , RelativeLayout viewName
        , RelativeLayout viewPwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvGender = tvGender;
        this.viewAvatar = viewAvatar;
        this.viewGender = viewGender;
        this.viewMobile = viewMobile;
        this.viewName = viewName;
        this.viewPwd = viewPwd;
    }

    /**
     * Null is accepted, and the row texts are then refilled with no user.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        // This is null until setUser has been called.
        return mUser;
    }

    @NonNull
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed through, and the mapper then builds
        // ActivityModifyInfoBindingImpl.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The tag on the inflated root must be "layout/activity_modify_info_0", or the mapper
        // throws.
        return ViewDataBinding.<ActivityModifyInfoBinding>inflateInternal(inflater, R.layout.activity_modify_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated without a parent, so it has no parent layout parameters.
        return ViewDataBinding.<ActivityModifyInfoBinding>inflateInternal(inflater, R.layout.activity_modify_info, null, false, component);
    }

    public static ActivityModifyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModifyInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_modify_info with its layout tag still set.
        return (ActivityModifyInfoBinding)bind(component, view, R.layout.activity_modify_info);
    }
}
