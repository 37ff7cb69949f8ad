package com.valnetec.ad.core.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config of a page event: its decorators, the age icon switch, the notice and the attention id.
 */
public class PageAdEvent {
    private final String name;
    public boolean showAgeIcon;
    private final String handlerNotice;
    private final String attentionId;
    private final List<PageAdConfig> decorators = new ArrayList<>();

    public PageAdEvent(JSONObject json) {
        name = json.optString("name");
        showAgeIcon = json.optBoolean("showAgeIcon");
        handlerNotice = json.optString("handlerNotice");
        attentionId = json.optString("attentionId");
        JSONArray list = json.optJSONArray("decorators");
        for (int i = 0; list != null && i < list.length(); i++) {
            decorators.add(new PageAdConfig(list.optJSONObject(i)));
        }
    }

    public String getName() {
        return name;
    }

    public List<PageAdConfig> getDecorators() {
        return decorators;
    }

    public String getHandlerNotice() {
        return handlerNotice;
    }

    public String getAttentionId() {
        return attentionId;
    }
}
