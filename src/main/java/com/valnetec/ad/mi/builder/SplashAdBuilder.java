package com.valnetec.ad.mi.builder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.valnetec.ad.mi.R;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

/**
 * The splash ad, loaded by the splash page into its container; the page hears its callbacks.
 */
public class SplashAdBuilder extends MiAdBuilder {
    /**
     * How long the splash page waits for the ad to show, in ms.
     */
    public long outTime = 5000;
    private ViewGroup container;

    public void initActivity(Activity activity) {
        init(activity);
        container = activity.findViewById(R.id.coco_splash_container);
    }

    @Override
    protected String configKey() {
        return "splash";
    }

    /**
     * Only the splash page loads the splash.
     */
    @Override
    public boolean requrieLoad() {
        return false;
    }

    @Override
    public void load() {
        new MMAdSplash(getAdPosID()).load(container, (MMAdSplash.SplashAdInteractionListener) activity);
    }

    @Override
    public void show() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidden() {
        container.removeAllViews();
        container.setVisibility(View.INVISIBLE);
    }
}
