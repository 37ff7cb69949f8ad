/*
 * Static entry points that Cocos2d-x JavaScript calls into Java, plus the return path to
 * JavaScript. The ad calls are wrapped in ApkUtils.RunMain and handed to ApkUtils.runMainThread
 * before reaching the shared AdJsApi, while getConfig and eventTrack run on the calling thread.
 * Results go back through callBackToCocos, which builds a window.zs.Native call and evaluates it.
 */
package com.valnetec.ad;

import android.util.Log;

import com.valnetec.ad.core.AdJsApi;
import com.valnetec.common.ApkUtils;
import com.valnetec.tj.td.TdHelper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * js to java bridge
 */

public class AdJsBridge {
    protected static AdJsApi adJsApi = new AdJsApi();

    public static void openAwardVideo() {
        ApkUtils.runMainThread(new ApkUtils.RunMain() {
            @Override
            public void run() {
                adJsApi.openAwardVideo();
            }
        });
    }

    public static void autoJumpFeed() {
        ApkUtils.runMainThread(new ApkUtils.RunMain() {
            @Override
            public void run() {
                adJsApi.autoJumpFeed();
            }
        });
    }

    public static void handlerAd(final String eventName) {
        Log.d("coco-","AdJsBridge handleAd:"+eventName);
        ApkUtils.runMainThread(new ApkUtils.RunMain() {
            @Override
            public void run() {
                adJsApi.handlerAd(eventName);
            }
        });
    }

    public static String getConfig(final String key) {
        // The value is pushed to JavaScript through onGetKey and also returned, with
        // AdJsApi.getConfig queried again for the return.
        callBackToCocos("onGetKey", adJsApi.getConfig(key));
        return adJsApi.getConfig(key);
    }


    /**
     * 回调给js
     *
     * @param funcName
     * @param dataStr
     */
    public static void callBackToCocos(String funcName, String dataStr) {
        // A null or empty function name means nothing is evaluated.
        if (funcName != null && !funcName.isEmpty()) {
            String script = "window.zs.Native." + funcName;
            if (dataStr != null) {
                // dataStr is spliced in verbatim, so it must already be valid JavaScript; for
                // example, onGetKey with 5 gives window.zs.Native.onGetKey(5), while a bare word
                // would be read as a variable.
                script = script + "(" + dataStr + ")";
            } else {
                script = script + "()";
            }
            Cocos2dxJavascriptJavaBridge.evalString(script);
        }
    }

    /**
     * 打点
     * @param trackName
     */
    public static void eventTrack(String trackName) {
        TdHelper.eventTrack(trackName);
    }
}
