/*
 * Base class for one ad placement: subclasses supply loading, showing and hiding, while this class
 * holds the activity, a key/value config and the chosen placement id. The constructor runs the
 * subclass defaultSet() first, so the config is filled there. init(activity) must come before
 * readyLoad(), which stays false until an activity and a placement id exist. showLogic and
 * hideLogic wrap show and hidden with action recording and a close notice to AdCoCoManager's
 * reward-video callback.
 */
package com.valnetec.ad.core;

import android.app.Activity;

import com.valnetec.ad.core.context.AdAttention;
import com.valnetec.ad.core.context.AdCallBack;
import com.valnetec.ad.core.utils.AdActionRecordUtils;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.common.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad对外使用的抽象类
 */
public abstract class AdCoCoBuilder extends AdAttention {
    public static final String AD_POS_ID = "ad_pos_id";
    private String name;
    protected String curPosId = null;
    protected String adTagId = "";
    protected Map<String,String> config = new HashMap<>();
    protected AdCoCoBuilder LOG;
    protected String bid;
    /**
     * 目前使用的activity
     */
    protected Activity activity;
    public AdCoCoBuilder(){
        // defaultSet runs before any subclass field initializers and while LOG is still null, so
        // it must not rely on either.
        defaultSet();
        LOG = this;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }
    /**
     * 业务层准备好加载广告（true为准备好）
     * @return
     */
    public boolean readyLoad() {
        if(activity == null){
            return false;
        }
        if(StringUtils.isEmpty(getAdPosID())){
            return false;
        }
        return requrieLoad();
    }

    /**
     * 是否需要加载广告
     */
    public abstract boolean requrieLoad();
    /**
     * 准备加载广告（请求服务器）
     */
    public abstract void load();
    /**
     * 广告是否已经准备好显示了
     * @return
     */
    public boolean ready() {
        // Ready means no load is required, the inverse of requrieLoad.
        return !requrieLoad();
    }
    /**
     * 设置配置文件
     */
    public abstract void defaultSet();
    public abstract String setBid();

    /**
     * 失败回调
     */
    public void failCall(){}
    /**
     * Get current Ad ID
     * @return
     */
    public String getAdPosID() {
        if(curPosId != null){
            return curPosId;
        }
        String posId = config.get(AD_POS_ID);
        if(StringUtils.isNotEmpty(posId)) {
            String[] ids = posId.split(",");
            // Picks one comma-separated entry at random and caches it in curPosId, so later calls
            // return the same id; "a,b,c" gives index 0, 1 or 2. A missing or empty value leaves
            // the result null.
            int index = (int) Math.floor(Math.random() * ids.length);
            for(int i = 0; i < ids.length; i++){
                if(i == index){
                    curPosId = ids[i];
                }
            }
        }
        return curPosId;
    }

    /**
     * Get configuration properties of Ad
     * @return
     */
    public Map<String, String> getConfig() {
        return config;
    }
    /**
     * Get configuration properties of Ad
     * @return
     */
    public String getConfigValue(String key) {
        return  config.get(key);
    }
    public String getBid(){
        if(bid != null){
            return bid;
        }
        // The result of setBid is not stored here, so each call made without a preset bid calls it
        // again.
        return setBid();
    }

    /**
     * 设置统计id
     * @param tag
     */
    public void setAdTag(String tag){
        if(curPosId != null){
            // Logs the tag being replaced, and only once a placement id has been chosen.
            AdLog.d(LOG,"curPosId=" + curPosId+" 统计id="+adTagId);
        }
        adTagId = tag;
    }

    /**
     * show ad
     */
    public abstract void show();

    /**
     * hide ad
     */
    public abstract void hidden();

    public void showLogic(){
        if(StringUtils.isNotEmpty(getAttentionId())){
            AdActionRecordUtils.record(getAttentionId());
        }
        show();
    }

    public void hideLogic(){
        hidden();
        // The close is reported only to a callback that is an AdCallBack, and only after the
        // subclass has hidden the ad.
        if(AdCoCoManager.rewardVideoCallBack!=null&&AdCoCoManager.rewardVideoCallBack instanceof AdCallBack){
            ((AdCallBack)AdCoCoManager.rewardVideoCallBack).adClose(getBid());
        }
    }
}
