/*
 * Static hub for ad SDK state: the factory, the Application, caller callbacks, the enabled flag
 * for each position id and the user consent flag. init sets everything up once per process, then
 * starts a thread that loads the config. initAd gives the main activity to every registered
 * builder, and prepareLoadAdData starts the ad load thread. getAdCoCoBuilder turns an id into a
 * builder and uses nativeIdStatu to swap in a fallback.
 */
package com.valnetec.ad.core;

import android.app.Application;
import android.content.Context;

import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.core.context.AdCache;
import com.valnetec.ad.core.context.AdRewardVideoCallBack;
import com.valnetec.ad.core.utils.AdActionRecordUtils;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.common.ApkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad管理器
 */
public class AdCoCoManager {
    private final static Class LOG = AdCoCoManager.class;

    private static AdCoCoFactory adCoCoFactory;
    private static Thread loadAdThread;
    private static AdActivityLifecycleCallbacks activityLifecycleCallbacks;
    /**
     * 屏幕方向
     */
    public static int screenOrientation = 1;
    public static void setScreenOrientation(int screenOrientation){
        AdCoCoManager.screenOrientation=screenOrientation;
    }
    /**
     * 游戏渠道和id
     */
    public static String platformMark,gameId,configVersion;
    /**
     * 区分不同游戏
     * @param platformMark
     * @param gameId
     */
    public static void setGameId(String platformMark, String gameId,String configVersion){
        AdCoCoManager.platformMark=platformMark;
        AdCoCoManager.gameId=gameId;
        AdCoCoManager.configVersion=configVersion;
    }
    public static boolean isSupportMdid(){
        try{
            // Checks by reflection whether that class can be loaded. Any Throwable, including a
            // linkage error, counts as not supported.
            Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            return true;
        }catch (Throwable e){
            return false;
        }
    }
    /**
     * 广告初始化
     */
    public static void init(Application application, String sdkId, AdCoCoFactory adCoCoFactory) {
        ApkUtils.isApkInDebug(application);
        // sdk_id is stored before the input check, so it is overwritten even by invalid or
        // duplicate calls.
        AdCoCoManager.sdk_id=sdkId;
        if(adCoCoFactory != null && application != null){
            // A repeated valid call only logs and returns, and the first factory stays in place.
            if(AdCoCoManager.adCoCoFactory != null){
                AdLog.d(LOG,"adManager init already complete,duplicate invoke!");
                return;
            }
            AdLog.d(LOG,"ad begin init(core_version=1.0.0.8):"+adCoCoFactory.getClass().getSimpleName()+".");
            AdCoCoManager.adCoCoFactory = adCoCoFactory;
            AdCoCoManager.context=application;
            // Order matters: platform init, then the app context interface, then the builder map.
            // AdEventManager.init adds the built-in decorators and the page observer before the
            // factory registers its own decorators.
            AdCoCoManager.adCoCoFactory.platformInit();
            registerAdAppContextInterface(AdCoCoManager.adCoCoFactory.configAdAppContextInterface());
            AdCoCoManager.adCoCoFactory.registerAllAdBuilder();
            AdLog.d(LOG,"registerAllAdBuilder complete!"+AdCoCoFactory.adCoCoBuilderMap);
            AdEventManager.init();
            AdCoCoManager.adCoCoFactory.registerAdDecoratorAll();
            AdLog.d(LOG,"registerAdDecoratorAll complete!"+  AdEventManager.getEventDecoratorList());
            // Lifecycle callbacks are registered at most once.
            if(activityLifecycleCallbacks == null){
                activityLifecycleCallbacks = new AdActivityLifecycleCallbacks();
                application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
            }

            new AdLoadConfigThread().start();
        }else{
            AdLog.e(LOG,"input error,adManager init not complete!");
        }
    }
    public static Application context;

    public static AdCoCoFactory getAdCoCoFactory() {
        return adCoCoFactory;
    }

    public static void initAd() {
        // Every builder in the map gets the same activity, replacing any earlier one.
        for(AdCoCoBuilder adCoCoBuilder : AdCoCoFactory.adCoCoBuilderMap.values()){
            adCoCoBuilder.init(AdCoCoFactory.mainActivity);
        }
    }

    public static void prepareLoadAdData(){
        // The load thread is created only once. Later calls do nothing, even after that thread has
        // finished.
        if(loadAdThread == null){
            loadAdThread = new AdLoadThread();
            loadAdThread.start();
        }
    }

    public static String curAdTag = "";

    /**
     * If nativeIdStatu marks this builder's pos id false, the builder gets failCall and builder
     * "215" is returned in its place. A pos id missing from nativeIdStatu makes getBoolean throw,
     * which is swallowed and leaves the original builder. Calling getAdPosID also fixes the
     * builder's random pos id. An id with no builder gives null.
     */
    public static AdCoCoBuilder getAdCoCoBuilder(String id) {
        AdCoCoBuilder adCoCoBuilder = AdCoCoFactory.adCoCoBuilderMap.get(id);
        try {
            if(adCoCoBuilder != null && !nativeIdStatu.getBoolean(adCoCoBuilder.getAdPosID())){
                adCoCoBuilder.failCall();
                // The fallback builder is not checked against nativeIdStatu, and it is null if no
                // builder "215" is registered.
                adCoCoBuilder = AdCoCoFactory.adCoCoBuilderMap.get("215");
            }
        } catch (JSONException e) {
        }
        return adCoCoBuilder;
    }

    public static String getAdCoCoBuilderConfig(String id, String key) {
        AdCoCoBuilder adCoCoBuilder=getAdCoCoBuilder(id);
        // Returns null both for an unknown id and for a key that is missing from the builder's
        // config.
        if(adCoCoBuilder != null){
            return adCoCoBuilder.getConfigValue(key);
        }else{
            return null;
        }
    }

    public static AdAppContextInterface appContextInterface;
    /**
     * Besides reward events, this callback also gets adClose from AdCoCoBuilder.hideLogic and
     * handlerNotice from AdEventManager, but only when it is an AdCallBack.
     */
    public static AdRewardVideoCallBack rewardVideoCallBack;
    public static AdRewardVideoCallBack feedCallBack;
    public static AdRewardVideoCallBack interstitialCallBack;
    public static AdRewardVideoCallBack autoJumpFeedCallBack;
    /**
     * 广告业务层（调用方）的基础功能实现的接口
     * @param appContextInterface
     */
    public static void registerAdAppContextInterface(AdAppContextInterface appContextInterface){
        AdCoCoManager.appContextInterface = appContextInterface;
    }
    /**
     * 调用方实现激励视频回调类
     */
    public static void registerRewardVideoCallBack(AdRewardVideoCallBack rewardVideoCallBack){
        AdCoCoManager.rewardVideoCallBack = rewardVideoCallBack;
    }

    /**
     * 调用方实现信息流回调类
     */
    public static void registerFeedCallBack(AdRewardVideoCallBack feedCallBack){
        AdCoCoManager.feedCallBack=feedCallBack;
    }

    /**
     * 调用方实现插屏回调类
     */
    public static void registerInterstitialCallBack(AdRewardVideoCallBack interstitialCallBack){
        AdCoCoManager.interstitialCallBack=interstitialCallBack;
    }

    /**
     * 调用方实现自动跳转信息流回调类
     */
    public static void registerAutoJumpFeedCallBack(AdRewardVideoCallBack autoJumpFeedCallBack){
        AdCoCoManager.autoJumpFeedCallBack=autoJumpFeedCallBack;
    }

    public static String sdk_id;
    public static AdActionRecordUtils adActionContext;
    /**
     * Maps a position id to a boolean. It starts empty, so each lookup throws and builders come
     * back unchanged until it is filled.
     */
    public static JSONObject nativeIdStatu=new JSONObject();

    private static boolean userAgree= false;
    public static boolean isUserAgree(Context context){
        // A true result is kept in memory. A false result is read again from AdCache on each call.
        if(userAgree){
            return true;
        }
        return userAgree=AdCache.get(context).getBoolean("userAgree",false);
    }

    public static void userAgree(Context context){
        // commit writes synchronously. The in-memory flag is not set here; the next isUserAgree
        // reads true from the cache and keeps it.
        AdCache.get(context).edit().putBoolean("userAgree", true).commit();
    }
}
