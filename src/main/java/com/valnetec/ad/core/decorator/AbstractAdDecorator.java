package com.valnetec.ad.core.decorator;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.AdCoCoManager;

import org.json.JSONObject;

/**
 * A named decorator; the builder that it shows is hidden on exit.
 */
public abstract class AbstractAdDecorator implements AdDecorator {
    public static final String BUILDER = "builder";
    private final String name;
    protected AdCoCoBuilder shown;

    protected AbstractAdDecorator(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The builder whose id the config holds under key, or null.
     */
    protected static AdCoCoBuilder builder(JSONObject config, String key) {
        return AdCoCoManager.getAdCoCoBuilder(config.optString(key));
    }

    protected void show(AdCoCoBuilder builder) {
        shown = builder;
        if (builder != null) {
            builder.showLogic();
        }
    }

    @Override
    public void exit() {
        if (shown != null) {
            shown.hideLogic();
            shown = null;
        }
    }
}
