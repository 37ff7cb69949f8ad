package com.valnetec.ad.mi.builder;

import com.valnetec.ad.core.AdActivityLifecycleCallbacks;
import com.valnetec.ad.core.context.AdRewardVideoCallBack;
import com.valnetec.ad.core.utils.AdLog;
import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * A builder of a mediation ad shown over the current activity; its result goes to its callback
 * when the ad closes (success) or fails.
 */
public abstract class MediationAdBuilder extends MiAdBuilder implements MMAd.AdListener {
    protected MMAd ad;

    protected abstract MMAd createAd();

    protected abstract AdRewardVideoCallBack callBack();

    @Override
    public boolean requrieLoad() {
        return ad == null;
    }

    @Override
    public void load() {
        createAd().load(this);
    }

    @Override
    public void show() {
        if (ad == null) {
            load();
        }
        if (ad != null) {
            ad.show(AdActivityLifecycleCallbacks.currentActivity, this);
        }
    }

    @Override
    public void hidden() {
        if (ad != null) {
            ad.close();
            ad = null;
        }
    }

    @Override
    public void failCall() {
        AdLog.e(LOG, "position " + getAdPosID() + " is off");
        result(false);
    }

    @Override
    public void onAdLoaded(MMAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdError(MMAdError error) {
        AdLog.e(LOG, error.toString());
        result(false);
    }

    @Override
    public void onAdShown() {
        AdLog.d(LOG, "shown " + getAdPosID());
    }

    @Override
    public void onAdClicked() {
        AdLog.d(LOG, "clicked " + getAdPosID());
    }

    @Override
    public void onAdClosed() {
        result(true);
        hideLogic();
    }

    protected void result(boolean success) {
        AdRewardVideoCallBack callBack = callBack();
        if (callBack != null) {
            callBack.onResult(getBid(), success);
        }
    }
}
