// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls.
package com.baidu.mapapi.map;

/** Describes an Overlay to add with BaiduMap.addOverlay. */
public abstract class OverlayOptions {
    abstract Overlay create();
}
