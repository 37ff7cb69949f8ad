package com.valnetec.ad.core;

import com.valnetec.ad.core.context.AdAppContextInterface;

/**
 * What the game's script asks of the ad module.
 */
public class AdJsApi {
    public static final String REWARD_VIDEO = "101";
    public static final String AUTO_JUMP_FEED = "216";

    public void openAwardVideo() {
        show(REWARD_VIDEO);
    }

    public void autoJumpFeed() {
        show(AUTO_JUMP_FEED);
    }

    public void handlerAd(String event) {
        AdEventManager.handlerAd(event);
    }

    /**
     * The app config value of key, or null.
     */
    public String getConfig(String key) {
        Object value = AdAppContextInterface.appConfig.opt(key);
        return value == null ? null : value.toString();
    }

    private void show(String id) {
        AdCoCoBuilder adCoCoBuilder = AdCoCoManager.getAdCoCoBuilder(id);
        if (adCoCoBuilder != null) {
            adCoCoBuilder.showLogic();
        }
    }
}
