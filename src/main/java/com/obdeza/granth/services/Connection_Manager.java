/*
 * Holds a Context so callers can ask whether the network is connected without passing one each
 * time.
 */
package com.obdeza.granth.services;

import android.content.Context;

import com.obdeza.granth.utilities.NetworkStatus;

public class Connection_Manager {
    private final Context context;

    public Connection_Manager(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return NetworkStatus.isInternetOn(context);
    }
}
