package com.valnetec.ad.mi;

import android.app.Activity;

import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.AdJsApi;
import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.ad.mi.builder.FeedAdBuilder;
import com.valnetec.ad.mi.builder.InterstitialAdBuilder;
import com.valnetec.ad.mi.builder.RewardVideoAdBuilder;
import com.valnetec.ad.mi.builder.SplashAdBuilder;
import com.xiaomi.ad.mediation.MMAdSdk;

/**
 * The mi platform: its builders, on the mediation SDK.
 */
public class MiAdCoCoFactory extends AdCoCoFactory {
    public static final String CONFIG_ASSET = "coco_ad_config.json";

    public MiAdCoCoFactory(Class<? extends Activity> mainActivity) {
        super(mainActivity);
    }

    @Override
    public void platformInit() {
        MMAdSdk.init(AdCoCoManager.sdk_id);
    }

    @Override
    public AdAppContextInterface configAdAppContextInterface() {
        return new AdAppContextInterface(AdCoCoManager.context, CONFIG_ASSET);
    }

    @Override
    public void registerAllAdBuilder() {
        adCoCoBuilderMap.put("100", new SplashAdBuilder());
        adCoCoBuilderMap.put(AdJsApi.REWARD_VIDEO, new RewardVideoAdBuilder());
        adCoCoBuilderMap.put("102", new InterstitialAdBuilder());
        adCoCoBuilderMap.put("215", new FeedAdBuilder(false));
        adCoCoBuilderMap.put(AdJsApi.AUTO_JUMP_FEED, new FeedAdBuilder(true));
    }

    @Override
    public void registerAdDecoratorAll() {
        AdLog.d(this, "mi has no decorators beside the built-in ones");
    }
}
