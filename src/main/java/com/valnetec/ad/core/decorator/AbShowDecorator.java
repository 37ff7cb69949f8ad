package com.valnetec.ad.core.decorator;

import com.valnetec.ad.core.bean.PageAdEvent;

import org.json.JSONObject;

/**
 * Shows one of two builders, "a" or "b" of the config, each half of the time.
 */
public class AbShowDecorator extends AbstractAdDecorator {
    public AbShowDecorator() {
        super("ab_show");
    }

    @Override
    public void entry(JSONObject config, PageAdEvent event) {
        show(builder(config, Math.random() < 0.5 ? "a" : "b"));
    }
}
