// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls.
package com.baidu.mapapi.map;

import android.os.Bundle;

/** Something drawn on a BaiduMap, made by BaiduMap.addOverlay from its OverlayOptions. */
public abstract class Overlay {
    BaiduMap map;
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    /** Takes it off its map. */
    public void remove() {
        if (map != null) {
            map.remove(this);
        }
    }
}
