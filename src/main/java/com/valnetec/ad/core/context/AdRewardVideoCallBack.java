package com.valnetec.ad.core.context;

/**
 * Hears the result of an ad: reward video, feed, interstitial or auto-jump feed.
 */
public interface AdRewardVideoCallBack {
    void onResult(String bid, boolean success);
}
