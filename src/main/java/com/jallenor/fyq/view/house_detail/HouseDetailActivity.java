/*
 * Shows one property project, chosen by the integer "id" extra: a photo banner, room types, news,
 * up to three advisers, recommended projects, and a map with nearby places. Loading happens as a
 * chain. onCreate shows a loading popup and fetches recommendations, the map's load callback calls
 * getDetail, and getDetail fills the lists, centers the map and starts the first nearby search.
 * That search's results arrive in the listener set up in initData. The loaded estateDetail is
 * shared state that the click handlers read, and the follow and reminder calls flip its flags
 * after each successful request so the next tap sends the opposite request.
 */
package com.jallenor.fyq.view.house_detail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_image_loader.app.PopImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.fyq.R;
import com.jallenor.fyq.adapter.BannerPagerAdapter;
import com.jallenor.fyq.adapter.MapResultAdapter;
import com.jallenor.fyq.adapter.MapTabAdapter;
import com.jallenor.fyq.databinding.ActivityHouseDetailBinding;
import com.jallenor.fyq.map.overlayutil.PoiOverlay;
import com.jallenor.fyq.model.BrowseLog;
import com.jallenor.fyq.model.EstateDetail;
import com.jallenor.fyq.model.FilterItem;
import com.jallenor.fyq.model.HouseMessage;
import com.jallenor.fyq.model.Houses;
import com.jallenor.fyq.model.Photo;
import com.jallenor.fyq.model.RoomType;
import com.jallenor.fyq.model.Sales;
import com.jallenor.fyq.model.User;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.service.BannerClickListener;
import com.jallenor.fyq.utils.CallUtil;
import com.jallenor.fyq.utils.ToastUtil;
import com.jallenor.fyq.view.album.AlbumDetailActivity;
import com.jallenor.fyq.view.chat.ChatActivity;
import com.jallenor.fyq.view.home.RecommendAdapter;
import com.jallenor.fyq.view.login.LoginActivity;
import com.jallenor.fyq.view.map.FindByMapActivity;
import com.jallenor.fyq.view.map.clusterutil.clustering.ClusterManager;
import com.jallenor.fyq.widget.SubscriptDialog;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves three roles: click listener for the page's buttons, the map's load callback that starts
 * the detail request, and the banner's click listener that opens the album.
 */
public class HouseDetailActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, BannerClickListener {
    private ActivityHouseDetailBinding binding;
    /**
     * Backing list of the horizontal room-type row. getDetail refills it in place, so the adapter
     * built on it in initView keeps showing the current data.
     */
    private List<RoomType> houseTypeList = new ArrayList<>();
    private HouseTypeAdapter houseTypeAdapter;
    /**
     * Project id from the launching intent, or 0 when the extra is absent. It is sent with the
     * detail request and the browse log.
     */
    private int id;
    private BaiduMap mBaiduMap;
    private List<EstateDetail.InformationListBean> informationList = new ArrayList<>();
    private HouseTrendsAdapter houseTrendsAdapter;
    /**
     * Advisers listed on the page: all of them when the project has at most three, otherwise three
     * drawn at random by createRandoms.
     */
    private List<Sales> salesList = new ArrayList<>();
    private List<Sales> showSalesList = new ArrayList<>();
    private SalesAdapter salesAdapter;
    /**
     * Null until getDetail succeeds. onClick, the dialogs and the album launch read it, and the
     * follow and reminder callbacks update its flags after each successful request.
     */
    private EstateDetail estateDetail;
    private BannerPagerAdapter mAdapter;
    /**
     * Recommended projects for the current region, filled by getRecommendList independently of the
     * project detail.
     */
    private List<Houses> recommends = new ArrayList<>();
    private RecommendAdapter recommendAdapter;
    /**
     * Kept so the project's own marker can be added again after each nearby search clears the map.
     */
    private MarkerOptions markerOptions;
    private ClusterManager<FindByMapActivity.MyItem> mClusterManager;
    //图标
    private BitmapDescriptor mBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
    /**
     * Project position, set in getDetail with the Y point as latitude and the X point as
     * longitude. Every nearby search, including those from tab taps, is centered on it.
     */
    private LatLng latlng;
    private MapStatus mMapStatus;
    private Marker mMarker;
    private MapResultAdapter resultAdapter;
    private PoiSearch mPoiSearch = null;
    private MapTabAdapter mapTabAdapter;
    private List<FilterItem> mapTabs = new ArrayList<>();

    /**
     * Nearby places listed under the map, at most three, matching the three markers MyPoiOverlay
     * draws.
     */
    private List<PoiInfo> results = new ArrayList<>();
    /**
     * Summary of the project built in getDetail and passed to the chat, adviser list and album
     * screens.
     */
    private HouseMessage houseMessage;
    /**
     * Adviser used by the bottom chat button and the album screen. It is picked from salesList, so
     * it is one of the advisers shown, and it stays null while no advisers are loaded.
     */
    private Sales randomSales;
    private LoadingPopupView loadingPopup;
    /**
     * Booking dialog, created on the first tap of the booking button and reused afterwards.
     */
    private SubscriptDialog subscriptDialog;
    /**
     * Ask-price dialog opened from a room type row, created on first use and reused afterwards.
     */
    private SubscriptDialog bookSubscriptDialog;
    /**
     * Empty until getDetail sets it, so a tap on the call button before loading finishes passes an
     * empty string to CallUtil.
     */
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding is assigned before super.onCreate, so it is already set for any code the base
        // class runs from its onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_house_detail);
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the extra is missing.
        id = getIntent().getIntExtra("id", 0);
        loadingPopup = new XPopup.Builder(this).asLoading("正在加载");
        // Only getDetail's callbacks dismiss this popup, and those run only after the map has
        // loaded and the request has returned.
        loadingPopup.show();
        // Recommendations do not depend on the project, so they are requested right away instead
        // of waiting for the map.
        getRecommendList();
        // Asks only when write access is not yet granted. Nothing in this class waits for the
        // answer before loading continues.
        if (!EasyPermissions.hasPermissions(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "我们需要读写存储卡权限，为您缓存数据信息节省流量",
                    0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    @Override
    public void initView() {
        LinearLayoutManager houseTypeLayoutManager = new LinearLayoutManager(this);
        // Room types scroll sideways in a single row.
        houseTypeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rcHouseType.setLayoutManager(houseTypeLayoutManager);
        houseTypeAdapter = new HouseTypeAdapter(houseTypeList);
        binding.rcHouseType.setAdapter(houseTypeAdapter);


        mBaiduMap = binding.mapView.getMap();
        // Registering this callback is what eventually starts the detail request, through
        // onMapLoaded.
        mBaiduMap.setOnMapLoadedCallback(this);
        binding.rcTrends.setLayoutManager(new LinearLayoutManager(this));
        houseTrendsAdapter = new HouseTrendsAdapter(informationList);
        binding.rcTrends.setAdapter(houseTrendsAdapter);
        // Nested scrolling is turned off on the vertical lists so they move with the surrounding
        // page instead of scrolling on their own.
        binding.rcTrends.setNestedScrollingEnabled(false);
        binding.rcSales.setLayoutManager(new LinearLayoutManager(this));
        salesAdapter = new SalesAdapter(salesList);
        binding.rcSales.setAdapter(salesAdapter);
        binding.rcSales.setNestedScrollingEnabled(false);

        // Each adviser row's chat area opens a chat with that adviser. Other child views of the
        // row are ignored here.
        salesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.view_chat) {
                // Guests are sent to log in first. imAddCustomer below reads the logged-in user,
                // so it must not run for them.
                if (!AppConfig.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                Sales sales = salesList.get(position);
                Intent intent = new Intent(this, ChatActivity.class);
                // The adviser's mobile number is used as the chat target id.
                String targetId = sales.getMobile();
                intent.putExtra("targetId", targetId);
                intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                //初始化时设置会话页面的标题为对方昵称
                intent.putExtra("conv_title", sales.getFullName());
                intent.putExtra("HouseMessage", houseMessage);
                startActivity(intent);
                // After the chat screen is launched, the current user is registered as a customer
                // of this adviser. The reply is ignored.
                imAddCustomer(sales.getUserId(), sales.getBrokerCompanyId(), sales.getBrokerStoreId());
            }
        });
        //推荐列表
        binding.rcRecommends.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new RecommendAdapter(recommends);
        binding.rcRecommends.setAdapter(recommendAdapter);
        binding.rcRecommends.setNestedScrollingEnabled(false);
        // Opens another copy of this same screen for the tapped recommended project.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, HouseDetailActivity.class);
            intent.putExtra("id", recommends.get(position).getId());
            startActivity(intent);
        });
        // All of these views share onClick, which branches on the view id.
        binding.tvHouseDes.setOnClickListener(this::onClick);
        binding.tvHouseTrends.setOnClickListener(this::onClick);
        binding.tvInfoDetail.setOnClickListener(this::onClick);
        binding.tvSalesMore.setOnClickListener(this::onClick);
        binding.tvSurround.setOnClickListener(this::onClick);
        binding.tvMapMore.setOnClickListener(this::onClick);
        binding.viewBook.setOnClickListener(this::onClick);
        binding.viewOpenNotify.setOnClickListener(this::onClick);
        binding.viewPriceNotify.setOnClickListener(this::onClick);
        binding.viewPriceNotify.setOnClickListener(this::onClick);
        binding.viewDynamicNotify.setOnClickListener(this::onClick);
        binding.viewFollow.setOnClickListener(this::onClick);
        // Bottom-bar buttons are looked up by id rather than through the binding.
        findViewById(R.id.view_chat).setOnClickListener(this::onClick);
        findViewById(R.id.view_call).setOnClickListener(this::onClick);
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);

        houseTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_main_image:
                        // The viewer shows only the first photo of the tapped room type, and
                        // nothing when it has none.
                        if (estateDetail.getEstate().getPropertyRoomTypeList().get(position).getEstatePhotosList().isEmpty()) {
                            break;
                        }
                        new XPopup.Builder(HouseDetailActivity.this)
                                .asImageViewer((ImageView) view, estateDetail.getEstate().getPropertyRoomTypeList().get(position).getEstatePhotosList().get(0).getFilePath(), new PopImageLoader())
                                .show();
                        break;
                    // Ask-price dialog. Its submit sends customer source 22 to addCustomer, which
                    // also reads estateDetail for the project and rule ids.
                    case R.id.view_subscript:
                        if (bookSubscriptDialog == null) {
                            bookSubscriptDialog = (SubscriptDialog) new XPopup.Builder(HouseDetailActivity.this)
                                    .autoOpenSoftInput(true)
                                    .asCustom(new SubscriptDialog(HouseDetailActivity.this, estateDetail.getProjectName(), SubscriptDialog.TYPE_ASK_PRICE));
                            bookSubscriptDialog.setSubscriptListener((name, phone) -> {
                                addCustomer(name, phone, 22);
                            });
                        }
                        bookSubscriptDialog.show();
                        break;
                }
            }
        });
    }

    /**
     * Loads the project and fills the whole page from it. On a failed response or an exception it
     * shows a message and closes the screen, because the page has nothing to show without the
     * detail.
     */
    private void getDetail() {
        Kalle.get(HttpConstants.HOST + HttpConstants.get_detail)
                .param("id", id)
                .perform(new SimpleCallback<EstateDetail>() {
                    @Override
                    public void onResponse(SimpleResponse<EstateDetail, String> response) {
                        // Dismissed before branching, so both success and failure remove the
                        // popup.
                        loadingPopup.dismiss();
                        if (response.isSucceed()) {
                            estateDetail = response.succeed();
                            TextView title = findViewById(R.id.tv_center_title);
                            title.setText(estateDetail.getProjectName());
                            binding.setEstate(estateDetail);
                            // Lists are cleared and refilled in place so the adapters created in
                            // initView pick up the new content after notify.
                            houseTypeList.clear();
                            houseTypeList.addAll(estateDetail.getEstate().getPropertyRoomTypeList());
                            // Empty sections are hidden rather than left as blank blocks.
                            if (houseTypeList.size() == 0) {
                                binding.viewHouseType.setVisibility(View.GONE);
                            }
                            houseTypeAdapter.notifyDataSetChanged();
                            informationList.clear();
                            informationList.addAll(estateDetail.getInformationList());
                            houseTrendsAdapter.notifyDataSetChanged();
                            if (informationList.size() == 0) {
                                binding.viewEstateNews.setVisibility(View.GONE);
                            }
                            // The section headers show the number of news items and room types
                            // through format strings.
                            binding.tvInfoCount.setText(getString(R.string.house_trends, estateDetail.getInformationList().size()));
                            binding.tvTypeCount.setText(getString(R.string.house_type_des, estateDetail.getEstate().getPropertyRoomTypeList().size()));
                            //项目顾问不为空，则获取随机的3个
                            salesList.clear();
                            if (!estateDetail.getProjectAdviserList().isEmpty()) {
                                // Example: six advisers give three random ones, while two advisers
                                // are shown as they are.
                                if (estateDetail.getProjectAdviserList().size() > 3) {
                                    salesList.addAll(createRandoms(estateDetail.getProjectAdviserList(), 3));
                                } else {
                                    salesList.addAll(estateDetail.getProjectAdviserList());
                                }
                                salesAdapter.notifyDataSetChanged();
                            } else {
                                // With no advisers the whole adviser section is hidden.
                                binding.viewSales.setVisibility(View.GONE);
                            }
                            //轮播图
                            ArrayList<String> banners = new ArrayList<>();
                            // The banner uses the path of every photo in the all-photos list, in
                            // list order. Tapping a slide calls onClick(int), which opens the
                            // album.
                            for (Photo photo : estateDetail.getEstate().getEstatePhotosAllList()) {
                                banners.add(photo.getFilePath());
                            }
                            mAdapter = new BannerPagerAdapter(HouseDetailActivity.this, banners);
                            mAdapter.setBannerClickListener(HouseDetailActivity.this::onClick);
                            binding.banner.setAdapter(mAdapter);
                            // Slides advance every 3000 ms.
                            binding.banner.startAutoScroll(3000);
                            binding.banner.setInterval(3000);
                            // LatLng takes latitude first, so the Y point is read as latitude and
                            // the X point as longitude.
                            latlng = new LatLng(estateDetail.getAddressYpoint(), estateDetail.getAddressXpoint());
                            // Zoom level 14 is set first and the center second. Both updates
                            // change the same map status.
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latlng));
                            markerOptions = new MarkerOptions().position(latlng)
                                    .icon(mBitmap);


                            // Marker for the project itself. The nearby-search callback clears the
                            // map and adds it again from markerOptions.
                            mMarker = (Marker) (mBaiduMap.addOverlay(markerOptions));
                            // Initial search for the keyword given here, within 3000 m of the
                            // project, first page of results. The results arrive in the listener
                            // set in initData.
                            mPoiSearch.searchNearby((new PoiNearbySearchOption())
                                    .location(latlng)
                                    .radius(3000)
                                    .keyword("地铁")
                                    .pageNum(0));
                            // Summary handed to later screens. The area is the minimum and maximum
                            // measures joined by a hyphen, followed by the square-metre sign.
                            houseMessage = new HouseMessage();
                            houseMessage.setImg(estateDetail.getMainImg());
                            houseMessage.setAddress(estateDetail.getAddresspoint());
                            houseMessage.setArea(estateDetail.getMinMeasure() + "-" + estateDetail.getMaxMeasure() + "㎡");
                            houseMessage.setPrice(estateDetail.getAprice());
                            houseMessage.setProjectName(estateDetail.getProjectName());
                            houseMessage.setProjectId(estateDetail.getId());
                            // Reminder and follow buttons start in the state the server reports.
                            // onClick reads the same flags to decide between subscribing and
                            // cancelling.
                            if (estateDetail.isDynamicSetBl()) {
                                binding.tvDynamicNotify.setText("取消动态变动通知");
                                binding.viewDynamicNotify.setSelected(true);
                            }
                            if (estateDetail.isOpenSetBl()) {
                                binding.tvOpenNotify.setText("取消开盘提醒");
                                binding.viewOpenNotify.setSelected(true);
                            }
                            if (estateDetail.isPriceSetBl()) {
                                binding.tvPriceNotify.setText("取消变价提醒");
                                binding.viewPriceNotify.setSelected(true);
                            }
                            binding.ivFlow.setSelected(estateDetail.isProjectFollowSetBl());
                            // Example: a 400 number "4001" with extension "23" gives "4001,23".
                            // Without an extension, the plain number is used.
                            if (TextUtils.isEmpty(estateDetail.getExtensionNumber())) {
                                phoneNumber = estateDetail.getPhone400();
                            } else {
                                phoneNumber = estateDetail.getPhone400() + "," + estateDetail.getExtensionNumber();
                            }
                            // With no advisers, randomSales stays null and the bottom chat button
                            // does nothing.
                            if (salesList.size() > 0) {
                                if (salesList.size() == 1) {
                                    randomSales = salesList.get(0);
                                } else {
                                    Random random = new Random();
                                    // n is 2 or 3 here.
                                    int n = salesList.size();
                                    // nextInt(n) returns a value from 0 to n-1. For n = 3 the index is
                                    // 0, 1 or 2.
                                    int ran = random.nextInt(n);
                                    randomSales = salesList.get(ran);
                                }
                            }
                        } else {
                            // On failure the server's message is shown and the screen closes.
                            ToastUtil.show(response.failed());
                            finish();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        // A network exception dismisses the popup, shows a generic error and
                        // closes the screen, just like a failed response.
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                        finish();
                    }
                });
    }

    /**
     * Records the visit on the server for a logged-in user, stamped with the current time in
     * milliseconds. The reply is ignored.
     */
    private void addBrowseLog() {
        Kalle.post(HttpConstants.HOST + HttpConstants.add_browse_log)
                .param("ProjectId", id)
                .param("AddTimeTimeStamp", System.currentTimeMillis())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {

                    }
                });
    }

    @Override
    public void initData() {
        // Created before any search runs. Both getDetail and the tab taps call searchNearby on
        // this instance, and onDestroy releases it.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Cleared before the error check, so a failed search leaves the list empty once
                // the adapter is notified below.
                results.clear();
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Example: eight places give the first three, and two places give both.
                    if (poiResult.getAllPoi().size() > 3) {
                        results.addAll(poiResult.getAllPoi().subList(0, 3));
                    } else {
                        results.addAll(poiResult.getAllPoi());
                    }
                    // Clearing the map also removes the earlier overlay and the project marker,
                    // which is why the marker is added back below.
                    mBaiduMap.clear();
                    PoiOverlay overlay = new MyPoiOverlay(mBaiduMap);
                    // The overlay handles marker taps, which routes them to
                    // MyPoiOverlay.onPoiClick.
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    overlay.setData(poiResult);
                    //加入到地图
                    overlay.addToMap();
                    // Fits the places into view with padding. The zoomTo(14) call that follows
                    // then resets the zoom level.
                    overlay.zoomToSpanPaddingBounds(50, 50, 50, 20);
                    //回到物业位置
                    mMarker = (Marker) (mBaiduMap.addOverlay(markerOptions));
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));
                }
                // Runs on failure too, so the emptied list is shown.
                resultAdapter.notifyDataSetChanged();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        // Each string in the map_tab array becomes a tab, and the first one starts checked, so the
        // array must not be empty.
        String[] tabArr = getResources().getStringArray(R.array.map_tab);
        for (String s : tabArr) {
            FilterItem item = new FilterItem();
            item.setAttributeValueText(s);
            mapTabs.add(item);
        }
        mapTabs.get(0).setChecked(true);
        mapTabAdapter = new MapTabAdapter(mapTabs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.tabs.setLayoutManager(layoutManager);
        binding.tabs.setAdapter(mapTabAdapter);
        resultAdapter = new MapResultAdapter(results, latlng);
        binding.results.setLayoutManager(new LinearLayoutManager(this));
        binding.results.setAdapter(resultAdapter);
        binding.results.setNestedScrollingEnabled(false);
        // A tap moves the check to the tapped tab and repeats the nearby search with that tab's
        // text as keyword, using the same center and radius.
        mapTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (FilterItem item : mapTabs) {
                item.setChecked(false);
            }
            mapTabs.get(position).setChecked(true);
            mapTabAdapter.notifyDataSetChanged();
            mPoiSearch.searchNearby((new PoiNearbySearchOption())
                    .location(latlng)
                    .radius(3000)
                    .keyword(mapTabs.get(position).getAttributeValueText())
                    .pageNum(0));
        });
    }

    /**
     * Draws at most three place markers, the same cap the listener applies to the list, and shows
     * a place's name when its marker is tapped.
     */
    private class MyPoiOverlay extends PoiOverlay {
        MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
            MAX_POI_SIZE = 3;
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            // index counts into the full result list that was given to setData.
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            ToastUtil.show(poi.getName().trim());
            // Returning true marks the tap as handled.
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView is paused and resumed together with the activity.
        binding.mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        // Releases the marker icon, the search object and the map overlays when the screen is
        // destroyed.
        mBitmap.recycle();
        mPoiSearch.destroy();
        mBaiduMap.clear();
    }


    /**
     * Most branches read estateDetail, so until getDetail has filled it only back, call and chat
     * act.
     */
    @Override
    public void onClick(View v) {
        if (estateDetail == null && v.getId() != R.id.tv_back && v.getId() != R.id.view_call && v.getId() != R.id.view_chat) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_sales_more:
                // Passes the full adviser list, not just the three shown on this page.
                Intent intent = new Intent(this, SalesListActivity.class);
                intent.putExtra("sales", (Serializable) estateDetail.getProjectAdviserList());
                intent.putExtra("HouseMessage", houseMessage);
                intent.putExtra("ProjectId", estateDetail.getId());
                startActivity(intent);
                break;
            case R.id.tv_house_des:
                Intent intent2 = new Intent(this, RoomTypeListActivity.class);
                // Passes the full room type list to the list screen.
                intent2.putExtra("list", (Serializable) estateDetail.getEstate().getPropertyRoomTypeList());
                startActivity(intent2);
                break;
            case R.id.tv_house_trends:
                Intent intent3 = new Intent(this, HouseMessageActivity.class);
                intent3.putExtra("info", (Serializable) estateDetail.getInformationList());
                startActivity(intent3);
                break;
            case R.id.tv_info_detail:
                Intent intent4 = new Intent(this, EstateInfoActivity.class);
                intent4.putExtra("estate", estateDetail);
                startActivity(intent4);
                break;
            // Both surroundings links open the same map screen at the project's position.
            case R.id.tv_surround:
            case R.id.tv_map_more:
                Intent intent5 = new Intent(this, MapRimActivity.class);
                intent5.putExtra("lat", estateDetail.getAddressYpoint());
                intent5.putExtra("lng", estateDetail.getAddressXpoint());
                startActivity(intent5);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.view_book:
                // Booking dialog. Its submit sends customer source 21 to addCustomer.
                if (subscriptDialog == null) {
                    subscriptDialog = (SubscriptDialog) new XPopup.Builder(this)
                            .autoOpenSoftInput(true)
                            .asCustom(new SubscriptDialog(this, estateDetail.getProjectName(), SubscriptDialog.TYPE_BOOK_CAR));
                    subscriptDialog.setSubscriptListener((name, phone) -> {
                        addCustomer(name, phone, 21);
                    });

                }
                subscriptDialog.show();
                break;
            case R.id.view_call:
                // Works before loading finishes, with whatever phoneNumber holds at the time.
                CallUtil.callPhone(HouseDetailActivity.this, phoneNumber);
                break;
            case R.id.view_chat:
                if (!AppConfig.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));

                    return;
                }
                // Without an adviser there is no one to chat with, so the tap is ignored.
                if (randomSales == null) {
                    return;
                }
                Intent intent1 = new Intent(this, ChatActivity.class);
                String targetId = randomSales.getMobile();
                intent1.putExtra("targetId", targetId);
                intent1.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                //初始化时设置会话页面的标题为对方昵称
                intent1.putExtra("conv_title", randomSales.getFullName());
                intent1.putExtra("HouseMessage", houseMessage);
                startActivity(intent1);
                // Same customer registration as the chat link in an adviser row.
                imAddCustomer(randomSales.getUserId(), randomSales.getBrokerCompanyId(), randomSales.getBrokerStoreId());
                break;
            // Type 1 is the price reminder, 2 the opening reminder and 3 the dynamic-change
            // reminder. The current flag decides whether this tap subscribes or cancels.
            case R.id.view_price_notify:
                if (!AppConfig.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (!estateDetail.isPriceSetBl()) {
                    addRemind(1);
                } else {
                    cancelRemind(1);
                }
                break;
            case R.id.view_open_notify:
                if (!AppConfig.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (!estateDetail.isOpenSetBl()) {
                    addRemind(2);
                } else {
                    cancelRemind(2);
                }
                break;
            case R.id.view_dynamic_notify:
                if (!AppConfig.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (!AppConfig.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                if (!estateDetail.isDynamicSetBl()) {
                    addRemind(3);
                } else {
                    cancelRemind(3);
                }
                break;
            case R.id.view_follow:
                if (!AppConfig.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Follow toggles the same way, based on the server-reported flag.
                if (estateDetail.isProjectFollowSetBl()) {
                    cancelFollow();
                } else {
                    addFollow();
                }
                break;
        }
    }

    /**
     * The icon and the flag change only after the server confirms, so a failed request leaves the
     * follow state as it was.
     */
    private void cancelFollow() {
        Kalle.post(HttpConstants.HOST + HttpConstants.cancel_follow)
                .param("ProjectId", estateDetail.getId())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            binding.ivFlow.setSelected(false);
                            ToastUtil.show("取消收藏成功");
                            estateDetail.setProjectFollowSetBl(false);
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }

    /**
     * Mirror of cancelFollow: the icon and flag switch on only after a successful reply.
     */
    private void addFollow() {
        Kalle.post(HttpConstants.HOST + HttpConstants.add_follow)
                .param("ProjectId", estateDetail.getId())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            binding.ivFlow.setSelected(true);
                            estateDetail.setProjectFollowSetBl(true);
                            ToastUtil.show("收藏成功");
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }

    /**
     * Called only after a login check, since it reads the current user's mobile. It sends the
     * project, adviser, company and store ids with source 17 and ignores the reply.
     */
    private void imAddCustomer(int userId, int companyId, int storeId) {
        User user = AppConfig.getInstance().getUser();
        Kalle.post(HttpConstants.HOST + HttpConstants.add_customer_im)
                .param("Mobile", user.getMobile())
                .param("CustomerSource", 17)
                .param("ProjectId", estateDetail.getId())
                .param("SaleUserId", userId)
                .param("BrokerCompanyId", companyId)
                .param("BrokerStoreId", storeId)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {

                    }
                });
    }

    /**
     * After a successful reply, marks reminder type 1, 2 or 3 as on in its button, its label and
     * estateDetail. Any other type changes nothing but still shows the success message.
     */
    private void addRemind(int type) {
        Kalle.post(HttpConstants.HOST + HttpConstants.add_remind)
                .param("ProjectId", estateDetail.getId())
                .param("Type", type)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            switch (type) {
                                case 1:
                                    binding.viewPriceNotify.setSelected(true);
                                    binding.tvPriceNotify.setText("取消变价提醒");
                                    binding.tvPriceNotify.setSelected(true);
                                    estateDetail.setPriceSetBl(true);
                                    break;
                                case 2:
                                    binding.viewOpenNotify.setSelected(true);
                                    binding.tvOpenNotify.setText("取消开盘提醒");
                                    binding.tvOpenNotify.setSelected(true);
                                    estateDetail.setOpenSetBl(true);
                                    break;
                                case 3:
                                    binding.viewDynamicNotify.setSelected(true);
                                    binding.tvDynamicNotify.setText("取消动态变动通知");
                                    binding.tvDynamicNotify.setSelected(true);
                                    estateDetail.setDynamicSetBl(true);
                                    break;
                            }
                            ToastUtil.show("订阅成功");
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }

    /**
     * Mirror of addRemind: after a successful reply, it restores the button's off label, clears
     * the selection and resets the flag in estateDetail.
     */
    private void cancelRemind(int type) {
        Kalle.post(HttpConstants.HOST + HttpConstants.cancel_remind)
                .param("ProjectId", estateDetail.getId())
                .param("Type", type)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            if (response.isSucceed()) {
                                switch (type) {
                                    case 1:
                                        binding.tvPriceNotify.setText("变价提醒");
                                        binding.tvPriceNotify.setSelected(false);
                                        binding.viewPriceNotify.setSelected(false);
                                        estateDetail.setPriceSetBl(false);
                                        break;
                                    case 2:
                                        binding.tvOpenNotify.setText("开盘提醒");
                                        binding.tvOpenNotify.setSelected(false);
                                        binding.viewOpenNotify.setSelected(false);
                                        estateDetail.setOpenSetBl(false);
                                        break;
                                    case 3:
                                        binding.tvDynamicNotify.setText("动态变动通知我");
                                        binding.tvDynamicNotify.setSelected(false);
                                        binding.viewDynamicNotify.setSelected(false);
                                        estateDetail.setDynamicSetBl(false);
                                        break;
                                }
                                ToastUtil.show("取消订阅成功");
                            }
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }

    @Override
    public void onMapLoaded() {
        // Runs once the map is ready, so getDetail's map calls act on a loaded map.
        getDetail();
        // Guests keep the visit in a local log, while logged-in users send it to the server.
        if (!AppConfig.getInstance().isLogin()) {
            BrowseLog browseLog = new BrowseLog(id, System.currentTimeMillis());
            List<BrowseLog> logList = AppConfig.getInstance().getBrowseLog();
            // Inserted at index 0 so the newest visit comes first. The whole list is then saved
            // back.
            logList.add(0, browseLog);
            AppConfig.getInstance().setBrowseLog(logList);
        } else {
            addBrowseLog();
        }
    }

    /**
     * Fetches recommended projects for the region stored in AppConfig. A failed reply leaves the
     * list unchanged and shows no message.
     */
    private void getRecommendList() {
        Kalle.get(HttpConstants.HOST + HttpConstants.get_recommend_list)
                .param("regionid", AppConfig.getInstance().getRegionId())
                .perform(new SimpleCallback<List<Houses>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<Houses>, String> response) {
                        if (response.isSucceed()) {
                            recommends.clear();
                            recommends.addAll(response.succeed());
                            recommendAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Banner tap: opens the album with the estate photos, the summary, the chosen adviser, the
     * phone number and the project id. The tapped position is not passed on.
     */
    @Override
    public void onClick(int position) {
        Intent intent = new Intent(this, AlbumDetailActivity.class);
        intent.putExtra("photos", (Serializable) estateDetail.getEstate().getEstatePhotosList());
        intent.putExtra("houseMessage", houseMessage);
        intent.putExtra("sales", randomSales);
        intent.putExtra("phone400", phoneNumber);
        intent.putExtra("ProjectId", estateDetail.getId());
        startActivity(intent);
    }

    /**
     * Submits the name and phone from a subscription dialog. It uses its own local loading popup,
     * separate from the field, and dismisses it on both a reply and an exception.
     */
    private void addCustomer(String name, String phone, int source) {
        LoadingPopupView loadingPopup = new XPopup.Builder(this).asLoading("提交中...");
        loadingPopup.show();
        Kalle.post(HttpConstants.HOST + HttpConstants.add_customer)
                .param("Mobile", phone)
                .param("FullName", name)
                .param("CustomerSource", source)
                .param("ProjectId", estateDetail.getId())
                .param("InRuleId", estateDetail.getInRuleId())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        if (response.isSucceed()) {
                            ToastUtil.show("预约成功");
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    /**
     * Returns n advisers chosen at random without repeats, in the order they were drawn.
     */
    private List<Sales> createRandoms(List<Sales> all, int n) {
        Map<Integer, String> map = new HashMap<>();
        List<Sales> picked = new ArrayList<>();

        // When the list is no larger than n, the same list object is returned, not a copy.
        if (all.size() <= n) {
            return all;
        }

        // Draws indices until n distinct ones are kept, using the map only as a set of used
        // indices. Example: five advisers and n = 3, with draws 2, 2, 4, 0, keep indices 2, 4 and
        // 0 in that order. The loop ends because more than n indices exist.
        while (map.size() < n) {
            // Math.random() is below 1, so the index ranges from 0 to size minus 1.
            int random = (int) (Math.random() * all.size());
            if (!map.containsKey(random)) {
                map.put(random, "");
                picked.add(all.get(random));
            }
        }

        return picked;
    }
}
