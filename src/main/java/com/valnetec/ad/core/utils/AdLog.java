package com.valnetec.ad.core.utils;

import android.util.Log;

public class AdLog {
    /**
     * tag is a class or the object that logs.
     */
    public static void d(Object tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void e(Object tag, String msg) {
        Log.e(tag(tag), msg);
    }

    private static String tag(Object tag) {
        Class<?> c = tag instanceof Class ? (Class<?>) tag : tag == null ? AdLog.class : tag.getClass();
        return "coco-" + c.getSimpleName();
    }
}
