// Stand-in for the JPush client SDK (cn.jpush.android.api), written from this app's calls.
// There is no push server here: it keeps in process the state that the app's calls set.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean initialized;
    private static boolean pushing;
    private static String alias;

    public static synchronized void init(Context context) {
        initialized = true;
        Log.d(TAG, "init");
    }

    /** Binds this device to the alias; sequence only identifies the request. */
    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        Log.d(TAG, "setAlias " + sequence + " " + alias);
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
        Log.d(TAG, "deleteAlias " + sequence);
    }

    public static synchronized void resumePush(Context context) {
        pushing = initialized;
        Log.d(TAG, "resumePush, pushing " + pushing + ", alias " + alias);
    }
}
