package com.xiaomi.analytics;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the analytics SDK: keeps and logs the actions it is sent instead of sending them.
 */
public class Analytics {
    public static final List<AdAction> TRACKED = new CopyOnWriteArrayList<>();

    public static void track(AdAction action) {
        Log.i("Analytics", "track " + action);
        TRACKED.add(action);
    }
}
