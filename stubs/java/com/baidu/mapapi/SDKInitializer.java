// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static synchronized void initialize(Context ctx) {
        // This only keeps the context and checks no key.
        context = ctx.getApplicationContext();
    }

    /** The application context given to initialize, or null before it. */
    public static synchronized Context getContext() {
        return context;
    }

    public static synchronized void setCoordType(CoordType type) {
        coordType = type;
    }

    public static synchronized CoordType getCoordType() {
        return coordType;
    }
}
