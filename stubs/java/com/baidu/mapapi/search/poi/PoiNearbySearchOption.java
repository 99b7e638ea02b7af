// Stand-in for the Baidu place search SDK (com.baidu.mapapi.search), written from this app's calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/** Places whose name or category holds keyword, within radius metres of location; pages of 10, from 0. */
public class PoiNearbySearchOption {
    String keyword;
    LatLng location;
    int radius = 1000;
    int pageNum;

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
