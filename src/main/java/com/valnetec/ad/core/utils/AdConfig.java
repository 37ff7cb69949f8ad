package com.valnetec.ad.core.utils;

import org.json.JSONObject;

public class AdConfig {
    public static int intValue(JSONObject config, String key, int defaultValue) {
        return config.optInt(key, defaultValue);
    }
}
