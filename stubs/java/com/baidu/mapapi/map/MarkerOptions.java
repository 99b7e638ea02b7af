// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Without an icon the marker is drawn as a plain dot. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /** Data handed on to the Marker's getExtraInfo. */
    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay create() {
        if (position == null) {
            throw new IllegalArgumentException("marker position is not set");
        }
        Marker marker = new Marker(position, icon, title);
        marker.extraInfo = extraInfo;
        return marker;
    }
}
