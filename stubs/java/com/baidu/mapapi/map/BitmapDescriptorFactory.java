// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    /** The image is decoded when the marker is first drawn, so this may be called before a context exists. */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap);
    }

    /** A marker with no image, drawn as a plain dot. */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(0, null);
    }
}
