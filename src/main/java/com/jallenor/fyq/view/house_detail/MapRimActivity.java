/*
 * Shows a Baidu map centred on a coordinate passed in the intent, marks that point, and lists
 * nearby places found by keyword within a 3000 radius. A horizontal row of tabs built from a
 * string array chooses the keyword: clicking a tab checks only that tab and starts a nearby
 * search, while opening the screen searches once with a fixed keyword. Every search answer arrives
 * in one listener. It refills the shared results list that the results adapter reads, redraws the
 * map with a place overlay and the centre marker, and refreshes the list. The search object is
 * created in onCreate and destroyed with the map view in onDestroy.
 */
package com.jallenor.fyq.view.house_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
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
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.adapter.MapResultAdapter;
import com.jallenor.fyq.adapter.MapTabAdapter;
import com.jallenor.fyq.map.overlayutil.PoiOverlay;
import com.jallenor.fyq.model.FilterItem;
import com.jallenor.fyq.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MapRimActivity extends BaseActivity {
    private MapView mapView;
    private BaiduMap mBaiduMap;
    /**
     * Created once and reused each time the centre marker is added again after a search clears the
     * map.
     */
    private BitmapDescriptor mBitmap = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_gcoding);
    private Marker mMarker;
    private PoiSearch mPoiSearch = null;
    private LatLng latlng;

    private List<FilterItem> mapTabs =new ArrayList<>();
    private MapTabAdapter mapTabAdapter;
    private List<PoiInfo> results=new ArrayList<>();
    private MapResultAdapter resultAdapter;

    private TextView tv_title;
    private RecyclerView tabs,rc_results;
    /**
     * Kept as a field so the same centre marker can be re-added after mBaiduMap.clear() removes
     * every overlay.
     */
    private MarkerOptions markerOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_rim);
        tv_title=findViewById(R.id.tv_center_title);
        tv_title.setText("周边配套");
        findViewById(R.id.tv_back).setOnClickListener(this);
        // Missing extras default to 0, which centres the map and every search on (0, 0).
        double lat=getIntent().getDoubleExtra("lat",0);
        double lng=getIntent().getDoubleExtra("lng",0);
        mapView = findViewById(R.id.map_view);

        latlng = new LatLng(lat, lng);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newLatLng(latlng));
        markerOptions = new MarkerOptions().position(latlng)
                .icon(mBitmap);
        mMarker = (Marker) mBaiduMap.addOverlay(markerOptions);

        // 初始化搜索模块，注册事件监听
        mPoiSearch = PoiSearch.newInstance();
        tabs = findViewById(R.id.tabs);
        rc_results = findViewById(R.id.results);

        // The listener is registered before any search is started, so no answer can arrive without
        // a handler.
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // The list is cleared before the error check, so a failed search shows an empty
                // list instead of the previous tab's places, while the map keeps its previous
                // overlay.
                results.clear();
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    results.addAll(poiResult.getAllPoi());
                    // Clearing removes the centre marker as well, which is why it is added again
                    // below.
                    mBaiduMap.clear();
                    PoiOverlay overlay = new MyPoiOverlay(mBaiduMap);
                    // The marker click listener is replaced on every search so taps reach the
                    // overlay that holds the current result.
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    overlay.setData(poiResult);
                    overlay.addToMap();
                    int padding=50;
                    overlay.zoomToSpanPaddingBounds(padding,padding,padding,20);
                    mMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
                    // Resets the zoom to 15 after the overlay's bounds fit.
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
                }
                // Runs on both branches so the list also updates when the search failed.
                resultAdapter.notifyDataSetChanged();
            }

            // Detail and indoor results are never requested here, so these callbacks are left
            // empty.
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
        // Each string in the array becomes one tab, and its text is later used as the search
        // keyword.
        String[] arr=getResources().getStringArray(R.array.map_tab);
        for (String s:arr){
            FilterItem item=new FilterItem();
            item.setAttributeValueText(s);
            mapTabs.add(item);
        }
        // The array must hold at least one entry, or get(0) throws.
        mapTabs.get(0).setChecked(true);
        mapTabAdapter=new MapTabAdapter(mapTabs);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabs.setLayoutManager(manager);
        tabs.setAdapter(mapTabAdapter);

        // resultAdapter must exist before the first search at the end of onCreate, because the
        // search listener calls notifyDataSetChanged on it.
        resultAdapter=new MapResultAdapter(results,latlng);
        rc_results.setLayoutManager(new LinearLayoutManager(this));
        rc_results.setAdapter(resultAdapter);
          rc_results.setNestedScrollingEnabled(false);
        // Single selection: every tab is unchecked first, then only the clicked one is checked and
        // redrawn.
        mapTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (FilterItem item:mapTabs){
                item.setChecked(false);
            }
            mapTabs.get(position).setChecked(true);
            mapTabAdapter.notifyDataSetChanged();
            // Each tab click restarts from page 0 around the same centre and radius as the first
            // search.
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .location(latlng)
                    .radius(3000)
                    .keyword(mapTabs.get(position).getAttributeValueText())
                    .pageNum(0));
        });
        // The first keyword is a literal, not read from mapTabs, so it matches the tab checked
        // above only if the array's first entry is the same text.
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .location(latlng)
                .radius(3000)
                .keyword("地铁")
                .pageNum(0));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    /**
     * The map view's pause, resume and destroy calls follow the activity lifecycle, and the search
     * ends with the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mPoiSearch.destroy();
    }
    /**
     * Place overlay whose constructor sets MAX_POI_SIZE to 10 and whose click handler toasts the
     * tapped place's trimmed name, returning true.
     */
    private class MyPoiOverlay extends PoiOverlay {

        MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
            MAX_POI_SIZE = 10;
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            // index refers to a position in the overlay's own search result, the one passed to
            // setData.
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            ToastUtil.show(poi.getName().trim());
            return true;
        }
    }
}
