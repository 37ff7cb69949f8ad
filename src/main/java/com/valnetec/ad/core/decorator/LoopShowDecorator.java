package com.valnetec.ad.core.decorator;

import android.os.Handler;
import android.os.Looper;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.bean.PageAdEvent;
import com.valnetec.ad.core.utils.AdConfig;

import org.json.JSONObject;

/**
 * Shows the builder of the config, then again every "interval" seconds until exit.
 */
public class LoopShowDecorator extends AbstractAdDecorator {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable loop;

    public LoopShowDecorator() {
        super("loop_show");
    }

    @Override
    public void entry(JSONObject config, PageAdEvent event) {
        final AdCoCoBuilder builder = builder(config, BUILDER);
        final long interval = AdConfig.intValue(config, "interval", 30) * 1000L;
        loop = new Runnable() {
            @Override
            public void run() {
                show(builder);
                handler.postDelayed(this, interval);
            }
        };
        loop.run();
    }

    @Override
    public void exit() {
        handler.removeCallbacks(loop);
        super.exit();
    }
}
