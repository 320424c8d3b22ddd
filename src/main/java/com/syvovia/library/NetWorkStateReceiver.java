/*
 * Reads the active network on each connectivity broadcast and stores the result in the shared
 * Const.NetWorkState, so other code reads the current state from that field instead of asking the
 * system.
 */
package com.syvovia.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.syvovia.library.basebal.Const;

/**
 * Keeps Const.NetWorkState up to date on connectivity changes: NONETWORK, TRANSPORT_WIFI or
 * TRANSPORT_CELLULAR.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        // No capabilities (no service or no active network) counts as no network, and any active
        // network without Wi-Fi transport, Ethernet for example, is recorded as cellular.
        Const.NetWorkState = nc == null ? Const.NONETWORK
                : nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? Const.TRANSPORT_WIFI : Const.TRANSPORT_CELLULAR;
    }
}
