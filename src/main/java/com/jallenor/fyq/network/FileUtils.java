package com.jallenor.fyq.network;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** The app's own folder on external storage, or its internal files folder when there is none. */
    public static File getAppRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not mounted, and then internal
        // storage is used.
        return dir != null ? dir : context.getFilesDir();
    }
}
