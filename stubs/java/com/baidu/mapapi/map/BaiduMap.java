// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls.
// It keeps the map's status and overlays; its MapView draws the markers on a plain ground, no tiles.
package com.baidu.mapapi.map;

import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapLoadedCallback loadedCallback;
    private OnMarkerClickListener markerClickListener;
    private boolean loadPosted;
    private boolean loaded;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        /** Returns true when the click was handled. */
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Called once, on the main thread, after the map's view is first laid out. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) {
            view.post(callback::onMapLoaded);
        }
    }

    /** The one listener for taps on markers; a new one replaces the last. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status, view.getWidth(), view.getHeight());
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    /** Removes every overlay. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        view.invalidate();
    }

    /** The markers on the map whose position is in bounds, in the order they were added. */
    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        for (Marker marker : markers()) {
            if (bounds.contains(marker.position)) {
                markers.add(marker);
            }
        }
        return markers;
    }

    void remove(Overlay overlay) {
        overlay.map = null;
        overlays.remove(overlay);
        view.invalidate();
    }

    List<Marker> markers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    void laidOut() {
        if (!loadPosted) {
            loadPosted = true;
            // Fires once after the first layout, since no tiles load here; the Baidu map calls it
            // once the map itself has loaded.
            view.post(() -> {
                loaded = true;
                if (loadedCallback != null) {
                    loadedCallback.onMapLoaded();
                }
            });
        }
    }

    /** Tells the marker listener about the topmost marker under a tap at x, y in the view. */
    void tap(float x, float y) {
        List<Marker> markers = markers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            if (view.hit(markers.get(i), x, y)) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(markers.get(i));
                }
                return;
            }
        }
    }

    /** Where a point is in the view (Web Mercator, 256 pixels for the world at zoom 0). */
    PointF toScreen(LatLng point) {
        // Rotation and tilt are not applied here, unlike on the Baidu map.
        double scale = 256 * Math.pow(2, status.zoom);
        return new PointF(
                (float) ((mercatorX(point.longitude) - mercatorX(status.target.longitude)) * scale + view.getWidth() / 2f),
                (float) ((mercatorY(point.latitude) - mercatorY(status.target.latitude)) * scale + view.getHeight() / 2f));
    }

    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
