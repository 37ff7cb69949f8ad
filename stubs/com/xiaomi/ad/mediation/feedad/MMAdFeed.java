package com.xiaomi.ad.mediation.feedad;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAd;

/**
 * Stand-in for the mediation SDK's feed ad: a placeholder banner at the bottom of the activity.
 */
public class MMAdFeed extends MMAd {
    public MMAdFeed(String posId) {
        super(posId, Color.rgb(46, 125, 50));
    }

    @Override
    protected FrameLayout.LayoutParams layoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240, Gravity.BOTTOM);
    }
}
