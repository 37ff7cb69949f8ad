package com.valnetec.ad.mi.builder;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.context.AdAppContextInterface;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * A builder that takes its settings (ad_pos_id, attention_id) from its section of the app config.
 */
public abstract class MiAdBuilder extends AdCoCoBuilder {
    /**
     * The builder's section of the app config, also its bid. It is read in the super constructor.
     */
    protected abstract String configKey();

    @Override
    public void defaultSet() {
        JSONObject section = AdAppContextInterface.appConfig.optJSONObject(configKey());
        if (section != null) {
            for (Iterator<String> keys = section.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.put(key, section.optString(key));
            }
        }
    }

    @Override
    public String setBid() {
        return configKey();
    }

    @Override
    public String getAttentionId() {
        return config.get("attention_id");
    }
}
