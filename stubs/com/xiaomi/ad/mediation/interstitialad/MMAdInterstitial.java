package com.xiaomi.ad.mediation.interstitialad;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAd;

/**
 * Stand-in for the mediation SDK's interstitial ad: a placeholder box in the middle of the activity.
 */
public class MMAdInterstitial extends MMAd {
    public MMAdInterstitial(String posId) {
        super(posId, Color.rgb(191, 54, 12));
    }

    @Override
    protected FrameLayout.LayoutParams layoutParams() {
        return new FrameLayout.LayoutParams(720, 480, Gravity.CENTER);
    }
}
