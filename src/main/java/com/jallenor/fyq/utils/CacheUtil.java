package com.jallenor.fyq.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders, internal and external: their total size as text, and emptying them.
 */
public class CacheUtil {

    /** The size of both cache folders, e.g. "0K", "12.50KB", "3.20MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir may return null, and folderSize counts a null folder as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        double kb = size / 1024.0;
        // Below 1024 bytes the size shows as "0K", never as a byte count.
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Locale.US keeps the decimal point a dot whatever the device language. For example,
            // 12800 bytes gives "12.50KB".
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }

    /** Deletes everything inside both cache folders; the folders themselves stay. */
    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void clear(File dir) {
        // listFiles returns null for a plain file or an unreadable folder, and that ends the
        // recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder's children are removed first because File.delete fails on a folder that
            // still holds files.
            clear(child);
            child.delete();
        }
    }
}
