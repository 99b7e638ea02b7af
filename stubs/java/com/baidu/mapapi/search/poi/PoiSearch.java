// Stand-in for the Baidu place search SDK (com.baidu.mapapi.search), written from this app's calls.
// It stands in for Baidu's search server: places come from the data file stubs/data/places.json, read
// from the working directory (Maven runs in the project root).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private static final String PLACES_FILE = "stubs/data/places.json";
    private static final int PAGE_CAPACITY = 10;
    private static JSONArray places;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Answers through the listener, on the main thread. Returns false, with no answer, when there
     * is no listener, location or keyword.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (listener == null || option.location == null || option.keyword == null) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<>();
        JSONArray all = places();
        for (int i = 0; i < all.length(); i++) {
            JSONObject place = all.optJSONObject(i);
            LatLng location = new LatLng(place.optDouble("lat"), place.optDouble("lng"));
            int distance = (int) Math.round(distance(option.location, location));
            String name = place.optString("name");
            // Matching is a plain substring test on name or category, with a straight-line
            // distance cut at radius, so results can differ from what Baidu's search server
            // returns for the same option.
            if (distance <= option.radius
                    && (name.contains(option.keyword) || place.optString("category").contains(option.keyword))) {
                PoiInfo info = new PoiInfo();
                info.name = name;
                info.address = place.optString("address");
                info.location = location;
                info.distance = distance;
                found.add(info);
            }
        }
        Collections.sort(found, (a, b) -> Integer.compare(a.distance, b.distance));
        int from = Math.min(found.size(), Math.max(0, option.pageNum) * PAGE_CAPACITY);
        PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + PAGE_CAPACITY))));
        main.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    /** No answer comes after this. */
    public void destroy() {
        listener = null;
    }

    private static synchronized JSONArray places() {
        if (places == null) {
            File file = new File(PLACES_FILE);
            try {
                places = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                // A missing or malformed data file throws on the caller's thread here, whereas the
                // real SDK has no local file and reports failures through the listener's result.
                throw new IllegalStateException("cannot read the place data " + file.getAbsolutePath(), e);
            }
        }
        return places;
    }

    /** Metres along the earth's surface. */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
