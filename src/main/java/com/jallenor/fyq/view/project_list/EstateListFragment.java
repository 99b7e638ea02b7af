/*
 * Shows a paged, pull-to-refresh list of housing projects from the server, narrowed by filter
 * popups, an area choice, a sort order and search text. initView wires the clicks and refresh
 * listeners and starts the first refresh, and initData loads the filter attributes (filterBase)
 * and the recommended sites. Each refresh resets pageIndex to 1 and rebuilds selected from the
 * checked items in filterBase; getList then posts selected as JSON, and load-more reuses both. The
 * popups change the checked flags in the shared filterBase and call onFilter, which refreshes.
 * Choosing another site drops every popup so each is rebuilt from the reloaded filterBase.
 */
package com.jallenor.fyq.view.project_list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.imooc.lib_commin_ui.base.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.fyq.R;
import com.jallenor.fyq.config.Constants;
import com.jallenor.fyq.model.BaseList;
import com.jallenor.fyq.model.Filter;
import com.jallenor.fyq.model.FilterBase;
import com.jallenor.fyq.model.FilterItem;
import com.jallenor.fyq.model.Houses;
import com.jallenor.fyq.model.Site;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.service.FilterListener;
import com.jallenor.fyq.service.SortListener;
import com.jallenor.fyq.utils.ToastUtil;
import com.jallenor.fyq.view.WebViewActivity;
import com.jallenor.fyq.view.home.RecommendAdapter;
import com.jallenor.fyq.view.home.SearchActivity;
import com.jallenor.fyq.view.house_detail.HouseDetailActivity;
import com.jallenor.fyq.widget.AddrFilterPop;
import com.jallenor.fyq.widget.FilterExtraPop;
import com.jallenor.fyq.widget.HouseTypeFilterPop;
import com.jallenor.fyq.widget.PriceFilterPop;
import com.jallenor.fyq.widget.SortPopView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EstateListFragment extends BaseFragment implements View.OnClickListener, FilterListener {

    /**
     * Values for the "from" argument: FROM_HOME hides the back button, FROM_SEARCH shows it, and
     * FROM_LIST shows the top bar.
     */
    public static final int FROM_HOME = 1;
    public static final int FROM_SEARCH = 2;
    public static final int FROM_LIST = 3;
    private RecyclerView rc_project;

    private View ll_filter;
    private AddrFilterPop addrFilterPop;
    private FilterExtraPop extraPop;
    private HouseTypeFilterPop houseTypeFilterPop;
    private PriceFilterPop priceFilterPop;
    //已选筛选条件
    private List<Filter> selected = new ArrayList<>();

    /**
     * Backing list of the adapter; a refresh replaces its contents and load-more appends to them.
     */
    private List<Houses> housesList = new ArrayList<>();
    private RecommendAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Sort field and direction; while order is empty getList sends neither.
     */
    private String order, orderBy;
    /**
     * Null until getFilter succeeds, and set back to null at the start of every getFilter call, so
     * the filter popups cannot open while it reloads.
     */
    private FilterBase filterBase;

    private TextView tv_site;
    /**
     * Site names kept in the same order as sites, so a position in the chooser indexes both lists.
     */
    private List<String> sites_s = new ArrayList<>();
    private List<Site> sites = new ArrayList<>();
    private AttachPopupView attachPopupView;
    private View anchor;
    private Site currentSite;
    /**
     * Area chosen in the area popup; a RegionId of 0 makes getList fall back to the region held in
     * AppConfig.
     */
    private String RegionName;
    private int RegionId;
    private View view_site;
    /**
     * Index checked in the sort popup; 0 is the reset state and 4 matches the open-date sort set
     * by the calculator button.
     */
    private int currentSort;
    private SortPopView sortPopView;
    private ImageView iv_back;
    private View view_top_bar;
    private TextView tv_search;
    /**
     * Taken from the arguments and sent as ProjectNameLike when not empty.
     */
    private String searchText;

    /**
     * initView reads both arguments back from this Bundle, so the fragment needs its arguments set
     * this way before its views are built.
     */
    public static EstateListFragment getInstance(String searchText, int from) {
        EstateListFragment fragment = new EstateListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchText", searchText);
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_list;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        rc_project = findViewById(R.id.rc_project);
        ll_filter = findViewById(R.id.ll_filter);
        findViewById(R.id.view_type).setOnClickListener(this);
        findViewById(R.id.view_filter).setOnClickListener(this);
        findViewById(R.id.iv_sort).setOnClickListener(this);
        findViewById(R.id.view_price).setOnClickListener(this);
        findViewById(R.id.view_area).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        // Returns to the defaults: clears filters, area and sort, moves the sort popup's check
        // back to 0 if it exists, and reloads. The filter popups are kept, since they show the now
        // unchecked flags in filterBase.
        findViewById(R.id.view_estate_list).setOnClickListener(v -> {
            clearFilter();
            order = "";
            orderBy = "";
            currentSort = 0;
            if (sortPopView != null)
                sortPopView.setCheck(0);
            refreshLayout.autoRefresh();
        });
        // Sorts by opening date, newest first, and checks the same index 4 in the sort popup so
        // both agree.
        findViewById(R.id.view_calculator).setOnClickListener(v -> {
            order = "dateopen";
            orderBy = "desc";
            currentSort = 4;
            if (sortPopView != null)
                sortPopView.setCheck(4);
            refreshLayout.autoRefresh();
        });
        findViewById(R.id.view_find_by_map).setOnClickListener(v -> {
            // No site has been chosen yet when the server marked none, so there is no map to show.
            if (currentSite == null) {
                return;
            }
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", AppConfig.getInstance().getConfig().getFindByMapUrl() + "&RegionId=" + AppConfig.getInstance().getRegionId() + "&Longitude="
                    + currentSite.getLongitude()
                    + "&Latitude=" + currentSite.getLatitude() + "&Name=" + currentSite.getName());
            intent.putExtra("title", "地图找房");
            startActivity(intent);
        });
        findViewById(R.id.view_help_find).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ChoicenessActivity.class));
        });

        currentSite = AppConfig.getInstance().getCurrentSite();
        view_site = findViewById(R.id.view_site);
        tv_site = findViewById(R.id.tv_site);
        anchor = findViewById(R.id.anchor);
        // The chooser opens only after getCity has filled sites_s.
        view_site.setOnClickListener(v -> {
            if (sites_s.isEmpty()) {
                return;
            }
            String[] sites_str = new String[sites_s.size()];
            sites_s.toArray(sites_str);
            attachPopupView = new XPopup.Builder(getContext()).hasShadowBg(false)
                    .offsetY(-5)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .atView(anchor)
                    .asAttachList(sites_str,
                            null,
                            (position, text) -> {
                                clearFilter();
                                // The popups were built from the old filterBase; nulling them
                                // makes onClick build new ones from the filterBase that getFilter
                                // loads next.
                                addrFilterPop = null;
                                extraPop = null;
                                houseTypeFilterPop = null;
                                priceFilterPop = null;
                                sortPopView = null;
                                tv_site.setText(sites_str[position]);
                                // The region is stored before getFilter runs, because getFilter
                                // reads it from AppConfig. clearFilter set RegionId to 0, so the
                                // refresh below also uses this region.
                                AppConfig.getInstance().setRegionId(sites.get(position).getRegionId());
                                currentSite = sites.get(position);
                                AppConfig.getInstance().setCurrentSite(currentSite);
                                getFilter();
                                // getFilter finishes asynchronously, so this refresh may run while
                                // filterBase is still null, and then it sends no filter
                                // attributes.
                                refreshLayout.autoRefresh();
                                // Announces the new site on the EventBus to whatever subscribes to
                                // Site events.
                                EventBus.getDefault().post(currentSite);
                            });
            attachPopupView.show();
        });
        // Without a stored site the label keeps its layout text until the user picks one.
        if (currentSite != null) {
            tv_site.setText(currentSite.getName());
        }
        iv_back = findViewById(R.id.iv_back);
        view_top_bar = findViewById(R.id.view_top_bar);

        // A refresh starts again at page 1 and rebuilds selected; load-more keeps both, so every
        // page is asked for with the same filters.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            generateSelectedList();
            getList(Constants.TYPE_REFRESH);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getList(Constants.TYPE_LOAD_MORE);
        });

        rc_project.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecommendAdapter(housesList);
        rc_project.setAdapter(adapter);

        // position indexes housesList because the adapter was built over that same list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), HouseDetailActivity.class);
            intent.putExtra("id", housesList.get(position).getId());
            startActivity(intent);
        });

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view,null);
        adapter.setEmptyView(emptyView);
        // Starts the first load; if filterBase has not arrived yet, generateSelectedList leaves
        // selected empty and the first page is unfiltered.
        refreshLayout.autoRefresh();
        tv_search = findViewById(R.id.tv_search);
        searchText = getArguments().getString("searchText");
        int from = getArguments().getInt("from");
        // Any other value leaves the back button and top bar as the layout sets them.
        switch (from){
            case FROM_HOME:
                iv_back.setVisibility(View.GONE);
                break;
            case FROM_SEARCH:
                iv_back.setVisibility(View.VISIBLE);
                break;
            case FROM_LIST:
                view_top_bar.setVisibility(View.VISIBLE);
                break;
        }
        if (!TextUtils.isEmpty(searchText)){
            tv_search.setText(searchText);
        }
    }

    @Override
    protected void initData() {
        getFilter();
        getCity();
    }

    /**
     * Posts one page request and, on response, either replaces housesList (TYPE_REFRESH) or
     * appends to it (TYPE_LOAD_MORE), then stops the matching spinner.
     */
    private void getList(int refreshType) {

        SimpleBodyRequest.Api api = Kalle.post(HttpConstants.HOST + HttpConstants.get_project_list)
                .param("PageSize", pageSize)
                .param("PageIndex", pageIndex)
                .param("AttributeListStr", JSON.toJSONString(selected));
        // An area picked in the popup wins; otherwise the current site's region from AppConfig is
        // sent under the lower-case key regionId.
        if (RegionId != 0){
            api.param("RegionName", RegionName)
                    .param("RegionId", RegionId);
        }else {
            api.param("regionId", AppConfig.getInstance().getRegionId());
        }
        if (!TextUtils.isEmpty(order)) {
            api.param("Order", order)
                    .param("OrderBy", orderBy);
        }
        if (!TextUtils.isEmpty(searchText)) {
            api.param("ProjectNameLike", searchText);
        }
        api.perform(new SimpleCallback<BaseList<Houses>>() {
            @Override
            public void onResponse(SimpleResponse<BaseList<Houses>, String> response) {
                // A null succeed() means the server reported failure, so both the refresh and
                // load-more states are ended.
                if (response.succeed() != null){
                    switch (refreshType){
                        //刷新
                        case Constants.TYPE_REFRESH:
                            refreshLayout.finishRefresh();
                            housesList.clear();
                            housesList.addAll(response.succeed().getDataList());
                            break;
                        case Constants.TYPE_LOAD_MORE:
                            refreshLayout.finishLoadMore();
                            housesList.addAll(response.succeed().getDataList());
                            break;
                    }
                    adapter.notifyDataSetChanged();
                    // Advances only after a successful page: a refresh with page 1 makes the next
                    // load-more ask for page 2.
                    pageIndex++;
                    // A short page marks the end, e.g. with pageSize 10 a reply of 7 items turns
                    // load-more off.
                    if (response.succeed().getDataList().size() < pageSize){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // A network error ends both states and turns load-more off until the next reply.
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishRefresh();
                ToastUtil.show(R.string.net_err);
            }
        });
    }


    /**
     * Shows a loading popup while it fetches the filter attributes for the current region, and
     * dismisses it on success, failure or exception.
     */
    private void getFilter() {
        LoadingPopupView popupView = new XPopup.Builder(getContext()).asLoading("正在加载");
        popupView.show();
        filterBase = null;
        Kalle.get(HttpConstants.HOST + HttpConstants.get_attribute)
                .param("attributetype", 0)
                .param("regionid", AppConfig.getInstance().getRegionId()).perform(new SimpleCallback<FilterBase>() {
            @Override
            public void onResponse(SimpleResponse<FilterBase, String> response) {
                if (response.isSucceed()){
                    filterBase = response.succeed();
                    // Inserts a checked "no limit" site with RegionId 0 at index 0; clearFilter
                    // rechecks index 0, and picking it in the area popup makes getList fall back
                    // to the AppConfig region.
                    Site site = new Site();
                    site.setChecked(true);
                    site.setName("不限");
                    site.setRegionId(0);
                    filterBase.getRegionList().add(0,site);
                }
                // On a failed response filterBase stays null, so the filter popups stay closed
                // until a later getFilter succeeds.
                popupView.dismiss();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                popupView.dismiss();
                ToastUtil.show(R.string.net_err);
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                // Closes the host activity, whichever screen opened this fragment.
                getActivity().finish();
                break;
            case R.id.iv_sort:
                // Each popup is built once and reused, so its checked state carries over between
                // openings. The filter popups are built from filterBase, so they open only once it
                // has loaded.
                if (sortPopView == null) {
                    (sortPopView = (SortPopView) new XPopup.Builder(getContext())
                            .atView(ll_filter)
                            .autoOpenSoftInput(false)
                            .asCustom(new SortPopView(getContext(), currentSort)))
                            .setSortListener(new SortListener() {
                                @Override
                                public void onSort(String orderBy, String order) {
                                    // The listener hands over the pair, which is stored for
                                    // getList and sent on the refresh that follows.
                                    EstateListFragment.this.order = order;
                                    EstateListFragment.this.orderBy = orderBy;
                                    refreshLayout.autoRefresh();
                                }
                            });
                }
                sortPopView.show();
                break;
            case R.id.search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.view_area:
                // Each filter popup is built from a part of filterBase and reports back through
                // onFilter.
                if (filterBase == null)
                    break;
                if (addrFilterPop == null)
                    (addrFilterPop = (AddrFilterPop) new XPopup.Builder(getContext())
                            .atView(ll_filter)
                            .autoOpenSoftInput(false)
                            .asCustom(new AddrFilterPop(getContext(), filterBase.getRegionList())))
                            .setFilterListener(this::onFilter);
                addrFilterPop.show();
                break;
            case R.id.view_price:
                if (filterBase == null)
                    break;
                if (priceFilterPop == null)
                    (priceFilterPop = (PriceFilterPop) new XPopup.Builder(getContext())
                            .atView(ll_filter)
                            .autoOpenSoftInput(false)
                            .asCustom(new PriceFilterPop(getContext(), filterBase.getAverage())))
                            .setFilterListener(this::onFilter);
                priceFilterPop.show();
                break;
            case R.id.view_filter:
                if (filterBase == null)
                    break;
                if (extraPop == null)
                    (extraPop = (FilterExtraPop) new XPopup.Builder(getContext())
                            .atView(ll_filter)
                            .autoOpenSoftInput(false)
                            .asCustom(new FilterExtraPop(getContext(), filterBase)))
                            .setFilterListener(this::onFilter);
                extraPop.show();
                break;
            case R.id.view_type:
                if (filterBase == null)
                    break;
                if (houseTypeFilterPop == null)
                    (houseTypeFilterPop = (HouseTypeFilterPop) new XPopup.Builder(getContext())
                            .atView(ll_filter)
                            .autoOpenSoftInput(false)
                            .asCustom(new HouseTypeFilterPop(getContext(), filterBase.getApartment())))
                            .setFilterListener(this::onFilter);
                houseTypeFilterPop.show();
                break;
        }
    }

    /**
     * Clears selected first so groups never pile up across refreshes, then adds one pruned copy
     * for each of the seven attribute groups with a checked value. Regions are not part of it;
     * they go through RegionId.
     */
    private void generateSelectedList() {
        selected.clear();

        // Before filterBase loads, selected stays empty and the list is requested unfiltered.
        if (filterBase == null){
            return;
        }

        cloneSelectFilter(filterBase.getApartment());
        cloneSelectFilter(filterBase.getAverage());
        cloneSelectFilter(filterBase.getMeasure());
        cloneSelectFilter(filterBase.getOrientation());
        cloneSelectFilter(filterBase.getProperty());
        cloneSelectFilter(filterBase.getDecoration());
        cloneSelectFilter(filterBase.getOpenDate());
    }

    /**
     * Unchecks every value and region, then checks the "no limit" region at index 0 that getFilter
     * added. Until filterBase has loaded only the area fields are reset.
     */
    private void clearFilter() {
        RegionId =0;
        RegionName = "";
        if (filterBase == null) {
            return;
        }
        for (FilterItem value : filterBase.getApartment().getAttributeValueList()) {
            value.setChecked(false);
        }
        for (FilterItem value : filterBase.getAverage().getAttributeValueList()) {
            value.setChecked(false);
        }
        for (FilterItem value : filterBase.getMeasure().getAttributeValueList()) {
            value.setChecked(false);
        }
        for (FilterItem value : filterBase.getOrientation().getAttributeValueList()) {
            value.setChecked(false);
        }
        for (FilterItem value : filterBase.getProperty().getAttributeValueList()) {
            value.setChecked(false);
        }
        for (FilterItem value : filterBase.getDecoration().getAttributeValueList()) {
            value.setChecked(false);
        }
        for (FilterItem value : filterBase.getOpenDate().getAttributeValueList()) {
            value.setChecked(false);
        }
        for (Site site : filterBase.getRegionList()) {
            site.setChecked(false);
        }
        // Index 0 exists once filterBase has loaded, because getFilter inserts the "no limit" site
        // there.
        filterBase.getRegionList().get(0).setChecked(true);
    }

    /**
     * Works on a clone so that giving it a list of only the checked items leaves the group in
     * filterBase whole. E.g. a group with 5 values, 2 of them checked, is added as a clone holding
     * those 2; a group with none checked is left out.
     */
    private void cloneSelectFilter(Filter filter) {
        try {
            Filter filter_clone = (Filter) filter.clone();
            List<FilterItem> list_selected = new ArrayList<>();
            for (FilterItem filterItem : filter_clone.getAttributeValueList()) {
                if (filterItem.isChecked()) {
                    list_selected.add(filterItem);
                }
            }
            if (!list_selected.isEmpty()) {
                filter_clone.setAttributeValueList(list_selected);
                selected.add(filter_clone);
            }
        } catch (CloneNotSupportedException e) {
            // If cloning fails the group is left out of selected and the stack trace is printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onFilter(int filterType) {
        switch (filterType) {
            case FilterListener.TYPE_FILTER:
                // Rebuilds now from the checked flags; the refresh listener rebuilds selected
                // again before posting.
                generateSelectedList();
                refreshLayout.autoRefresh();
                break;
            case FilterListener.TYPE_FILTER_REGION:

                // Takes the checked site as the area; if several are checked, the last one wins,
                // and if none is checked nothing changes and no refresh starts. Choosing "no
                // limit" gives RegionId 0, so getList falls back to the AppConfig region.
                for (Site site : filterBase.getRegionList()) {
                    if (site.isChecked()) {
                        RegionName = site.getName();
                        RegionId = site.getRegionId();
                        refreshLayout.autoRefresh();
                    }
                }
                break;
        }
    }

    /**
     * 推荐区域list
     */
    private void getCity() {

        // On success both lists are replaced together so their indexes stay aligned; on failure or
        // exception the previous lists stay and only a toast is shown.
        Kalle.get(HttpConstants.HOST + HttpConstants.get_esregionbyrecommend)
                .perform(new SimpleCallback<List<Site>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<Site>, String> response) {
                        if (response.isSucceed()) {
                            sites_s.clear();
                            sites.clear();
                            sites.addAll(response.succeed());
                            for (Site site : response.succeed()) {
                                sites_s.add(site.getName());
                            }
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        ToastUtil.show(R.string.net_err);
                    }
                });
    }
}
