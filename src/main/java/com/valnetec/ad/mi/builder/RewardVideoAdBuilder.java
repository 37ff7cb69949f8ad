package com.valnetec.ad.mi.builder;

import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.context.AdRewardVideoCallBack;
import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

/**
 * The reward video: its result says whether the reward was earned before it closed.
 */
public class RewardVideoAdBuilder extends MediationAdBuilder implements MMAdRewardVideo.RewardListener {
    private boolean rewarded;

    @Override
    protected String configKey() {
        return "reward_video";
    }

    @Override
    protected MMAd createAd() {
        return new MMAdRewardVideo(getAdPosID());
    }

    @Override
    protected AdRewardVideoCallBack callBack() {
        return AdCoCoManager.rewardVideoCallBack;
    }

    @Override
    public void onAdShown() {
        rewarded = false;
        super.onAdShown();
    }

    @Override
    public void onAdReward() {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        result(rewarded);
        hideLogic();
    }
}
