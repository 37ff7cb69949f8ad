package com.valnetec.ad.core.bean;

import org.json.JSONObject;

/**
 * A decorator that a page event runs, with its config.
 */
public class PageAdConfig {
    private final String name;
    private final JSONObject config;

    public PageAdConfig(JSONObject json) {
        name = json.optString("name");
        config = json.optJSONObject("config");
    }

    public String getName() {
        return name;
    }

    public JSONObject getConfig() {
        return config;
    }
}
