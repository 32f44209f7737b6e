/*
 * Publishes the running Application through a static field set in onCreate, so code without a
 * Context can get one or ask NetworkStatus about the network.
 */
package com.obdeza.granth;

import android.app.Application;
import android.content.Context;

import com.obdeza.granth.utilities.NetworkStatus;

public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context get() {
        return instance;
    }

    public static boolean hasNetwork() {
        return NetworkStatus.isInternetOn(instance);
    }
}
