package com.jallenor.fyq.utils;

import android.content.Context;

import java.io.File;

/**
 * A small file cache in the "ACache" folder of the app's cache folder: each key is one file there.
 */
public class ACache {
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // mkdirs returns false when the folder already exists. The result is ignored either way.
        dir.mkdirs();
        return new ACache(dir);
    }

    /** Deletes the entry of the key; false when there was none. */
    public boolean remove(String key) {
        // The file name is key.hashCode() as decimal text; for example "abc" gives "96354". A null
        // key throws NullPointerException.
        return new File(cacheDir, String.valueOf(key.hashCode())).delete();
    }
}
