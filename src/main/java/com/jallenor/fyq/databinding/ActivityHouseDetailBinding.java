/*
 * Holds typed references to the house detail screen's views and its single bound estate value, and
 * offers static ways to build one from the activity_house_detail layout. Each inflate or bind call
 * hands that layout resource to the ViewDataBinding base, which creates the concrete binding
 * object. The views reach this class once, through the constructor, and the final fields never
 * change afterwards. The estate lives in mEstate: getEstate reads it, and the subclass's setEstate
 * writes it so that it can also mark the views for rebinding.
 */
package com.jallenor.fyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.baidu.mapapi.map.MapView;
import com.imooc.lib_commin_ui.banner.AutoScrollViewPager;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.EstateDetail;

public abstract class ActivityHouseDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set exactly once by the constructor, from the entry the
   * concrete binding pulls out of the inflated layout.
   */
  @NonNull
  public final AutoScrollViewPager banner;

  @NonNull
  public final ImageView ivFlow;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rcHouseType;

  @NonNull
  public final RecyclerView rcRecommends;

  @NonNull
  public final RecyclerView rcSales;

  @NonNull
  public final RecyclerView rcTrends;

  @NonNull
  public final RecyclerView results;

  @NonNull
  public final RecyclerView tabs;

  @NonNull
  public final TagContainerLayout tagView;

  /**
   * Typed only as View, so anything toolbar-specific needs a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvDynamicNotify;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHouseDes;

  @NonNull
  public final TextView tvHouseTrends;

  @NonNull
  public final TextView tvInfoCount;

  @NonNull
  public final TextView tvInfoDetail;

  @NonNull
  public final TextView tvMapMore;

  @NonNull
  public final TextView tvOpenNotify;

  @NonNull
  public final TextView tvPriceNotify;

  @NonNull
  public final TextView tvSalesMore;

  @NonNull
  public final TextView tvSurround;

  @NonNull
  public final TextView tvTypeCount;

  @NonNull
  public final RelativeLayout viewBook;

  @NonNull
  public final RelativeLayout viewDynamicNotify;

  @NonNull
  public final LinearLayout viewEstateNews;

  @NonNull
  public final LinearLayout viewFollow;

  @NonNull
  public final LinearLayout viewHouseType;

  @NonNull
  public final RelativeLayout viewOpenNotify;

  @NonNull
  public final RelativeLayout viewPriceNotify;

  @NonNull
  public final LinearLayout viewSales;

  @Bindable
  protected EstateDetail mEstate;

  /**
   * Several parameters share a type, so a swapped argument in the subclass's call would still
   * compile and silently wire the wrong view; the order here must match the order of the casts
   * passed in.
   */
  protected ActivityHouseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoScrollViewPager banner, ImageView ivFlow, MapView mapView, RecyclerView rcHouseType,
      RecyclerView rcRecommends, RecyclerView rcSales, RecyclerView rcTrends, RecyclerView results,
      RecyclerView tabs, TagContainerLayout tagView, View toolbar, TextView tvDynamicNotify,
      TextView tvFollow, TextView tvHouseDes, TextView tvHouseTrends, TextView tvInfoCount,
      TextView tvInfoDetail, TextView tvMapMore, TextView tvOpenNotify, TextView tvPriceNotify,
      TextView tvSalesMore, TextView tvSurround, TextView tvTypeCount, RelativeLayout viewBook,
      RelativeLayout viewDynamicNotify, LinearLayout viewEstateNews, LinearLayout viewFollow,
      LinearLayout viewHouseType, RelativeLayout viewOpenNotify, RelativeLayout viewPriceNotify,
      LinearLayout viewSales) {
    // The base class receives the component, root and count of watched observable fields before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivFlow = ivFlow;
    this.mapView = mapView;
    this.rcHouseType = rcHouseType;
    this.rcRecommends = rcRecommends;
    this.rcSales = rcSales;
    this.rcTrends = rcTrends;
    this.results = results;
    this.tabs = tabs;
    this.tagView = tagView;
    this.toolbar = toolbar;
    this.tvDynamicNotify = tvDynamicNotify;
    this.tvFollow = tvFollow;
    this.tvHouseDes = tvHouseDes;
    this.tvHouseTrends = tvHouseTrends;
    this.tvInfoCount = tvInfoCount;
    this.tvInfoDetail = tvInfoDetail;
    this.tvMapMore = tvMapMore;
    this.tvOpenNotify = tvOpenNotify;
    this.tvPriceNotify = tvPriceNotify;
    this.tvSalesMore = tvSalesMore;
    this.tvSurround = tvSurround;
    this.tvTypeCount = tvTypeCount;
    this.viewBook = viewBook;
    this.viewDynamicNotify = viewDynamicNotify;
    this.viewEstateNews = viewEstateNews;
    this.viewFollow = viewFollow;
    this.viewHouseType = viewHouseType;
    this.viewOpenNotify = viewOpenNotify;
    this.viewPriceNotify = viewPriceNotify;
    this.viewSales = viewSales;
  }

  /**
   * The shown implementation stores the value, raises the estate dirty bit and requests a rebind;
   * null is accepted.
   */
  public abstract void setEstate(EstateDetail estate);

  /**
   * Returns the last value given to setEstate, or null if it was never called.
   */
  public EstateDetail getEstate() {
    return mEstate;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates activity_house_detail and binds it, so the returned object
    // already has all its views resolved.
    return ViewDataBinding.<ActivityHouseDetailBinding>inflateInternal(inflater, R.layout.activity_house_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHouseDetailBinding>inflateInternal(inflater, R.layout.activity_house_detail, null, false, component);
  }

  /**
   * For a view tree that was already inflated from this layout elsewhere.
   */
  public static ActivityHouseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHouseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the base can create the matching binding; the cast is only
    // valid for a view from activity_house_detail.
    return (ActivityHouseDetailBinding)bind(component, view, R.layout.activity_house_detail);
  }
}
