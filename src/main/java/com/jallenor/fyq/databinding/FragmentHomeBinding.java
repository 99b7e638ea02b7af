/*
 * Holds typed references to eighteen views of the fragment_home layout, all set once by the
 * constructor, and offers the same inflate and bind factories as the other bindings, all resolving
 * to R.layout.fragment_home. The fields mix platform widgets with SmartRefreshLayout,
 * TextBannerView and AutoScrollViewPager from outside libraries. Nothing here puts data into them,
 * so callers fill and drive each view through these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.banner.AutoScrollViewPager;
import com.jallenor.fyq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

/**
 * Binding for the home fragment: region and search bar, banner, shortcuts, news ticker, featured
 * estates, advisers and recommended estates inside a pull-to-refresh layout. It declares no
 * variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View anchor;

    @NonNull
    public final ImageView ivCustomerService;

    @NonNull
    public final RecyclerView rcChoicenes;

    @NonNull
    public final RecyclerView rcRecommends;

    @NonNull
    public final RecyclerView rcSales;

    /**
     * The pull-to-refresh container; starting and finishing a refresh is up to the caller.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * TextBannerView comes from the superluo library; its items are set by the caller.
     */
    @NonNull
    public final TextBannerView textBanner;

    @NonNull
    public final TextView tvChoicenesMore;

    @NonNull
    public final TextView tvSalesMore;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSite;

    /**
     * The shortcut entries viewCalculator through viewInformation are all LinearLayout containers.
     */
    @NonNull
    public final LinearLayout viewCalculator;

    @NonNull
    public final LinearLayout viewEstateList;

    @NonNull
    public final LinearLayout viewFindByMap;

    @NonNull
    public final LinearLayout viewHelpFind;

    @NonNull
    public final LinearLayout viewInformation;

    /**
     * A RelativeLayout, unlike the LinearLayout shortcut fields.
     */
    @NonNull
    public final RelativeLayout viewSalesTitle;

    /**
     * AutoScrollViewPager comes from the lib_commin_ui module.
     */
    @NonNull
    public final AutoScrollViewPager vpBanner;

    /**
     * Parameters arrive in alphabetical field order, not in the subclass's slot order, so each
     * argument must sit at its field's position here. The constructor stores each one as given and
     * checks none.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View anchor
        , ImageView ivCustomerService
        , RecyclerView rcChoicenes
        , RecyclerView rcRecommends
        , RecyclerView rcSales
        , SmartRefreshLayout refreshLayout
        , TextBannerView textBanner
        , TextView tvChoicenesMore
        , TextView tvSalesMore
        , TextView tvSearch
        , TextView tvSite
        , LinearLayout viewCalculator
        , LinearLayout viewEstateList
        , LinearLayout viewFindByMap
        , LinearLayout viewHelpFind
        , LinearLayout viewInformation
        , RelativeLayout viewSalesTitle
        , AutoScrollViewPager vpBanner
    ) {
        // The subclass passes 0, so the base class watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.ivCustomerService = ivCustomerService;
        this.rcChoicenes = rcChoicenes;
        this.rcRecommends = rcRecommends;
        this.rcSales = rcSales;
        this.refreshLayout = refreshLayout;
        this.textBanner = textBanner;
        this.tvChoicenesMore = tvChoicenesMore;
        this.tvSalesMore = tvSalesMore;
        this.tvSearch = tvSearch;
        this.tvSite = tvSite;
        this.viewCalculator = viewCalculator;
        this.viewEstateList = viewEstateList;
        this.viewFindByMap = viewFindByMap;
        this.viewHelpFind = viewHelpFind;
        this.viewInformation = viewInformation;
        this.viewSalesTitle = viewSalesTitle;
        this.vpBanner = vpBanner;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view comes back unattached.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails unless the view was inflated from fragment_home.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
