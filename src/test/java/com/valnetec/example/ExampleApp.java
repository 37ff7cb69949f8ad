package com.valnetec.example;

import android.app.Application;

import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.mi.MiAdCoCoFactory;

/**
 * The shortest host: a game's Application that starts the ad module on the mi platform.
 */
public class ExampleApp extends Application {
    public static final String SDK_ID = "example_sdk_id";

    @Override
    public void onCreate() {
        super.onCreate();
        AdCoCoManager.init(this, SDK_ID, new MiAdCoCoFactory(MainActivity.class));
    }
}
