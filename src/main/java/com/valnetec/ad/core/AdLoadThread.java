package com.valnetec.ad.core;

import com.valnetec.common.ApkUtils;

/**
 * Keeps loading, on the main thread, the builders whose readyLoad() is true.
 */
public class AdLoadThread extends Thread {
    public static final long LOAD_INTERVAL = 10 * 1000;

    public AdLoadThread() {
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            for (AdCoCoBuilder adCoCoBuilder : AdCoCoFactory.adCoCoBuilderMap.values()) {
                if (adCoCoBuilder.readyLoad()) {
                    ApkUtils.runMainThread(adCoCoBuilder::load);
                }
            }
            try {
                Thread.sleep(LOAD_INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
