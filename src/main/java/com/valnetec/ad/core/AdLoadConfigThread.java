package com.valnetec.ad.core;

import com.valnetec.ad.core.bean.PageAdEvent;
import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.core.utils.AdLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the page events and the native id status of the app config.
 */
public class AdLoadConfigThread extends Thread {
    @Override
    public void run() {
        JSONArray events = AdAppContextInterface.appConfig.optJSONArray("page_events");
        for (int i = 0; events != null && i < events.length(); i++) {
            AdEventManager.configPageEvent(new PageAdEvent(events.optJSONObject(i)));
        }
        JSONObject status = AdAppContextInterface.appConfig.optJSONObject("native_id_status");
        if (status != null) {
            AdCoCoManager.nativeIdStatu = status;
        }
        AdLog.d(AdLoadConfigThread.class, "ad config loaded: " + AdEventManager.getEvents().keySet());
    }
}
