package com.jallenor.fyq.map.overlayutil;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the places of a search result on a map as markers, at most MAX_POI_SIZE of them, and turns
 * a tap on one of its markers into onPoiClick with the place's index in the result.
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {
    private static final String INDEX = "index";

    /**
     * Protected and not final, so a subclass may change the cap. addToMap reads it on every call.
     */
    protected int MAX_POI_SIZE = 10;
    private final BaiduMap mBaiduMap;
    private PoiResult mPoiResult;
    private final List<Marker> mMarkers = new ArrayList<>();

    public PoiOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        mPoiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return mPoiResult;
    }

    /** Adds a marker for each of the first MAX_POI_SIZE places that have a location. */
    public void addToMap() {
        // When there is no result or no place list, the map is left untouched.
        if (mPoiResult == null || mPoiResult.getAllPoi() == null) {
            return;
        }
        List<PoiInfo> pois = mPoiResult.getAllPoi();
        // The cap counts places, not markers. If 3 of the first 10 places lack a location, only 7
        // markers appear.
        for (int i = 0; i < pois.size() && i < MAX_POI_SIZE; i++) {
            PoiInfo poi = pois.get(i);
            if (poi.location == null) {
                continue;
            }
            Bundle extra = new Bundle();
            // This is the position in getAllPoi(), including skipped places, so onPoiClick can
            // look the place up there.
            extra.putInt(INDEX, i);
            // Markers are only ever added, so calling addToMap twice puts a second set on the map.
            mMarkers.add((Marker) mBaiduMap.addOverlay(new MarkerOptions()
                    .position(poi.location).title(poi.name).extraInfo(extra)));
        }
    }

    /** Moves and zooms the map so that all its markers show inside the padding, in pixels. */
    public void zoomToSpanPaddingBounds(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // With no markers there are no bounds to frame, and the map keeps its position.
        if (mMarkers.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : mMarkers) {
            builder.include(marker.getPosition());
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(),
                paddingLeft, paddingTop, paddingRight, paddingBottom));
    }

    /** Called with the index of the tapped place; returns true when the tap is handled. */
    public boolean onPoiClick(int index) {
        // By default taps are not handled. A subclass overrides this to act on the index.
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers that this overlay did not add are passed on to other listeners by returning
        // false.
        if (!mMarkers.contains(marker) || marker.getExtraInfo() == null) {
            return false;
        }
        return onPoiClick(marker.getExtraInfo().getInt(INDEX));
    }
}
