package com.valnetec.ad.core.decorator;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.bean.PageAdEvent;

import org.json.JSONObject;

/**
 * Only loads the builder of the config, so that it is ready to show later.
 */
public class OnlyLoadDecorator extends AbstractAdDecorator {
    public OnlyLoadDecorator() {
        super("only_load");
    }

    @Override
    public void entry(JSONObject config, PageAdEvent event) {
        AdCoCoBuilder builder = builder(config, BUILDER);
        if (builder != null) {
            builder.load();
        }
    }
}
