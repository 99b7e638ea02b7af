// Stand-in for the Baidu place search SDK (com.baidu.mapapi.search), written from this app's calls.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** A place found by a search; distance is in metres from the search's location. */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
    public int distance;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public int getDistance() {
        return distance;
    }
}
