package com.valnetec.ad.mi.builder;

import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.context.AdRewardVideoCallBack;
import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;

public class InterstitialAdBuilder extends MediationAdBuilder {
    @Override
    protected String configKey() {
        return "interstitial";
    }

    @Override
    protected MMAd createAd() {
        return new MMAdInterstitial(getAdPosID());
    }

    @Override
    protected AdRewardVideoCallBack callBack() {
        return AdCoCoManager.interstitialCallBack;
    }
}
