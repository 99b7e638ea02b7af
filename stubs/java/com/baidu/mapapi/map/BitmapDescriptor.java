// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

/** A marker image: a drawable resource, decoded when first drawn, or a bitmap. */
public class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;
    private boolean recycled;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    /** Null once recycled, or when there is no image (a default marker). */
    synchronized Bitmap bitmap(Context context) {
        if (bitmap == null && resId != 0 && !recycled) {
            Context c = SDKInitializer.getContext() != null ? SDKInitializer.getContext() : context;
            bitmap = BitmapFactory.decodeResource(c.getResources(), resId);
        }
        return recycled ? null : bitmap;
    }

    public synchronized void recycle() {
        recycled = true;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
