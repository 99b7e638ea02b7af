// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/** A change of the map's status, made by MapStatusUpdateFactory. */
public class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int[] padding;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds, int[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** A null target or NaN zoom keeps the current one; bounds are fitted into the view less the padding. */
    MapStatus apply(MapStatus current, int width, int height) {
        if (bounds != null) {
            float fit = current.zoom;
            int w = width - padding[0] - padding[2];
            int h = height - padding[1] - padding[3];
            if (w > 0 && h > 0) {
                double dx = BaiduMap.mercatorX(bounds.northeast.longitude) - BaiduMap.mercatorX(bounds.southwest.longitude);
                double dy = BaiduMap.mercatorY(bounds.southwest.latitude) - BaiduMap.mercatorY(bounds.northeast.latitude);
                double z = Math.min(Math.log(w / (256 * Math.max(dx, 1e-9))), Math.log(h / (256 * Math.max(dy, 1e-9))));
                fit = (float) Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, z / Math.log(2)));
            }
            return new MapStatus(bounds.getCenter(), fit);
        }
        float z = Float.isNaN(zoom) ? current.zoom : Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, zoom));
        return new MapStatus(target == null ? current.target : target, z);
    }
}
