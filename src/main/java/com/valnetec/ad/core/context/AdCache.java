package com.valnetec.ad.core.context;

import android.content.Context;
import android.content.SharedPreferences;

public class AdCache {
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("coco_ad", Context.MODE_PRIVATE);
    }
}
