package com.valnetec.ad.core.decorator;

import com.valnetec.ad.core.bean.PageAdEvent;

import org.json.JSONObject;

public interface AdDecorator {
    /**
     * Runs the ad logic of a page event with this decorator's config.
     */
    void entry(JSONObject config, PageAdEvent event);

    /**
     * Ends what entry started, when the next page event comes.
     */
    void exit();
}
