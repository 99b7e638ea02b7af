/*
 * Holds the three id-bearing views of the activity_house_message layout, a LabelsView, a
 * RecyclerView and a LinearLayout, and builds that binding through static factories. No data
 * variable is declared here, so after inflate or bind callers work with the views directly through
 * these final fields.
 */
package com.jallenor.fyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.jallenor.fyq.R;

public abstract class ActivityHouseMessageBinding extends ViewDataBinding {
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final RecyclerView rcMessage;

  @NonNull
  public final LinearLayout tipsView;

  /**
   * The local field count and both views come from the concrete binding; the fields are assigned
   * once and never change.
   */
  protected ActivityHouseMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelsView labels, RecyclerView rcMessage, LinearLayout tipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labels = labels;
    this.rcMessage = rcMessage;
    this.tipsView = tipsView;
  }

  @NonNull
  public static ActivityHouseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_house_message and binds it in one step.
    return ViewDataBinding.<ActivityHouseMessageBinding>inflateInternal(inflater, R.layout.activity_house_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHouseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHouseMessageBinding>inflateInternal(inflater, R.layout.activity_house_message, null, false, component);
  }

  public static ActivityHouseMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHouseMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_house_message, since that layout id is passed along for the
    // lookup.
    return (ActivityHouseMessageBinding)bind(component, view, R.layout.activity_house_message);
  }
}
