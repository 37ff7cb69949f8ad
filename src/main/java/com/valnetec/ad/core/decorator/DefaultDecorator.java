package com.valnetec.ad.core.decorator;

import com.valnetec.ad.core.bean.PageAdEvent;

import org.json.JSONObject;

/**
 * Shows the builder of the config, hides it on exit.
 */
public class DefaultDecorator extends AbstractAdDecorator {
    public DefaultDecorator() {
        super("default");
    }

    @Override
    public void entry(JSONObject config, PageAdEvent event) {
        show(builder(config, BUILDER));
    }
}
