package com.xiaomi.analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's ad action: what one report sends.
 */
public class AdAction {
    public final String configKey;
    public final String action;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<String> adMonitors = new ArrayList<>();

    public AdAction(String configKey, String action) {
        this.configKey = configKey;
        this.action = action;
    }

    public AdAction addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public AdAction addAdMonitor(List<String> urls) {
        adMonitors.addAll(urls);
        return this;
    }

    @Override
    public String toString() {
        return configKey + " " + action + " " + params + " " + adMonitors;
    }
}
