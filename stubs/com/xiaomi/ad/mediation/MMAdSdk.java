package com.xiaomi.ad.mediation;

import android.text.TextUtils;

/**
 * Stand-in for the mediation SDK's set-up: ads load only once it has the app id, and only for a
 * position id.
 */
public class MMAdSdk {
    public static String appId;

    public static void init(String appId) {
        MMAdSdk.appId = appId;
    }

    /**
     * The error of a load for posId, or null when it can have an ad.
     */
    public static MMAdError check(String posId) {
        if (TextUtils.isEmpty(appId)) {
            return new MMAdError(MMAdError.NO_AD, "sdk not initialised");
        }
        if (TextUtils.isEmpty(posId)) {
            return new MMAdError(MMAdError.NO_AD, "empty position id");
        }
        return null;
    }
}
