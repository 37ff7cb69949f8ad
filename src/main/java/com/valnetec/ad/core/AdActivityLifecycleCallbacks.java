package com.valnetec.ad.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the current activity; once the host's main activity is created, the builders are bound to
 * it and preloaded.
 */
public class AdActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
        if (AdCoCoFactory.getMainActivity().isInstance(activity)) {
            AdCoCoFactory.mainActivity = activity;
            AdCoCoManager.initAd();
            AdCoCoManager.prepareLoadAdData();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
