package com.valnetec.ad.core.context;

import android.content.Context;

import com.valnetec.ad.core.utils.AdLog;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * What the ad module takes from its caller: the app config, read from an asset.
 */
public class AdAppContextInterface {
    public static JSONObject appConfig = new JSONObject();

    public AdAppContextInterface(Context context, String configAsset) {
        try (InputStream in = context.getAssets().open(configAsset)) {
            appConfig = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            AdLog.e(AdAppContextInterface.class, "app config " + configAsset + " not read: " + e);
        }
    }
}
