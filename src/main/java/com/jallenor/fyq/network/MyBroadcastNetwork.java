/*
 * Looks up the connectivity manager once, from the application context, so this object keeps no
 * reference to the caller's activity.
 */
package com.jallenor.fyq.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yanzhenjie.kalle.connect.Network;

/**
 * Tells Kalle whether a network is connected, from the system's connectivity service.
 */
public class MyBroadcastNetwork implements Network {
    private final ConnectivityManager mManager;

    public MyBroadcastNetwork(Context context) {
        mManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean isAvailable() {
        // A null manager and no active network both count as offline; a network that exists but is
        // still connecting also gives false.
        NetworkInfo info = mManager == null ? null : mManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
