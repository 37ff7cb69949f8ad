package com.valnetec.ad.mi.builder;

import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.context.AdRewardVideoCallBack;
import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;

/**
 * The feed ad; with auto jump, the shown ad is opened as if clicked.
 */
public class FeedAdBuilder extends MediationAdBuilder {
    private final boolean autoJump;

    public FeedAdBuilder(boolean autoJump) {
        this.autoJump = autoJump;
    }

    @Override
    protected String configKey() {
        return "feed";
    }

    @Override
    protected MMAd createAd() {
        return new MMAdFeed(getAdPosID());
    }

    @Override
    protected AdRewardVideoCallBack callBack() {
        return autoJump ? AdCoCoManager.autoJumpFeedCallBack : AdCoCoManager.feedCallBack;
    }

    @Override
    public void onAdShown() {
        super.onAdShown();
        if (autoJump) {
            ad.click();
        }
    }
}
