package com.xiaomi.ad.mediation.splashad;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

/**
 * Stand-in for the mediation SDK's splash ad: a plain placeholder fills the container, is shown
 * for SHOW_TIME ms and then dismissed; a click on it is the ad's click.
 */
public class MMAdSplash {
    public static final long SHOW_TIME = 3000;

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    private final String posId;

    public MMAdSplash(String posId) {
        this.posId = posId;
    }

    public void load(ViewGroup container, final SplashAdInteractionListener listener) {
        MMAdError error = MMAdSdk.check(posId);
        if (error != null) {
            listener.onError(error);
            return;
        }
        View view = MMAd.placeholder(container.getContext(), Color.rgb(21, 101, 192), "Splash " + posId);
        view.setOnClickListener(v -> listener.onAdClicked());
        container.addView(view);
        listener.onAdShow();
        container.postDelayed(listener::onAdDismissed, SHOW_TIME);
    }
}
