/*
 * Shows a splash ad, then hands over to the host app's main activity. onCreate looks up the splash
 * builder. If there is no builder or it has no position ID, the main screen opens at once.
 * Otherwise the ad is shown and loaded, and a timer forces the handover if onAdShow has not fired
 * within the builder's timeout. Skip, error, timeout and dismissal all lead to startMain, which
 * acts only once. The ad callbacks and the lifecycle methods share the flags, so after an ad click
 * the handover waits until the user returns to this page.
 */
package com.valnetec.ad.mi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.core.utils.AdConfig;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.ad.mi.R;
import com.valnetec.ad.mi.builder.SplashAdBuilder;
import com.valnetec.common.StringUtils;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <b>功能描述：</b>开屏广告页<br/>
 */
public class SplashActivity extends Activity implements MMAdSplash.SplashAdInteractionListener {
    private static final Class LOG = SplashActivity.class;
    private SplashAdBuilder splashAdBuilder;
    private boolean adShow = false;         //广告是否显示
    private boolean hasBack = false;        //页面是否已进入后台
    private long firstBackTime = 0;         //页面首次进入后台的时间
    /**
     * Set by onAdClicked; onAdDismissed and onResume both use it to decide whether to hand over
     * now or wait for the user to come back.
     */
    private boolean adClick = false;
    private boolean adDismissInBack = false; //广告是否在后台时关闭
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coco_splash);
        fetchSplashAd();
    }

    private void fetchSplashAd() {
        // A null builder or an empty position ID skips the ad entirely; otherwise the builder gets
        // this activity before show and load are called, and the timer is armed last.
        splashAdBuilder = (SplashAdBuilder) AdCoCoManager.getAdCoCoBuilder("100");
        if (splashAdBuilder == null || StringUtils.isEmpty(splashAdBuilder.getAdPosID())) {
            startMain();
            return;
        }

        //设置SplashActivity方向为app方向
        setRequestedOrientation(AdConfig.intValue(AdAppContextInterface.appConfig, "app_screen_orientation", 0));
        splashAdBuilder.initActivity(this);
        splashAdBuilder.show();
        splashAdBuilder.load();
        // The task runs on the Timer's own thread after outTime ms and calls onTimeOut only if
        // adShow is still false; onDestroy cancels the timer if the page goes away first.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
              if (!adShow) {
                onTimeOut();
              }
            }
          }, splashAdBuilder.outTime
        );
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdLog.d(LOG, "onStop");
        // Only the first of onPause/onStop records the time, so onPause at 1000 ms followed by
        // onStop at 1200 ms leaves firstBackTime at 1000 ms.
        if (!hasBack) {
            firstBackTime = System.currentTimeMillis();
        }
        hasBack = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdLog.d(LOG, "onPause");
        if (!hasBack) {
            firstBackTime = System.currentTimeMillis();
        }
        hasBack = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        long backInterval = System.currentTimeMillis() - firstBackTime;
        AdLog.d(LOG, "onResume:" + backInterval);
      // Only a return after a click opens the main screen: one more than 1900 ms away, e.g. 2000 ms
      // away does, 1500 ms does not, unless the ad was dismissed meanwhile.
      if (adClick && hasBack && (backInterval > 1900 || adDismissInBack)) {
            startMain();
        }
        // Clearing hasBack lets the next pause record a fresh firstBackTime; on the first resume
        // firstBackTime is 0, so the interval is huge, but adClick is still false and nothing
        // happens.
        hasBack = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Opens the main screen once; later calls, e.g. from the timeout after an error, do nothing.
     */
    public void startMain() {
        if (isFinishing()) {
            return;
        }
        AdLog.d(LOG, "forward " + AdCoCoFactory.getMainActivity().getSimpleName());
        // finish() sets isFinishing, so any later skip, error, timeout or dismissal callback
        // returns at the guard above.
        finish();
        startActivity(new Intent(SplashActivity.this, AdCoCoFactory.getMainActivity()));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 开屏广告被跳过后回调
     */
    @Override
    public void onAdSkip() {
        Log.d("coco", "开屏 onAdSkip");
        startMain();
    }

    /**
     * 开屏广告错误回调
     *
     * @param mmAdError
     */
    @Override
    public void onError(MMAdError mmAdError) {
        Log.d("coco", "开屏 onError：" + mmAdError.toString());
        startMain();
    }

    /**
     * 开屏广告展出回调
     */
    @Override
    public void onAdShow() {
        Log.d("coco", "开屏 onAdShow");
        adShow = true;
    }

    /**
     * 开屏广告被用户点击回调
     */
    @Override
    public void onAdClicked() {
        Log.d("coco", "开屏 onAdClicked");
        adClick = true;
    }

    /**
     * 开屏广告超时回调
     */
    public void onTimeOut() {
        Log.d("coco", "开屏 onTimeOut");
        startMain();
    }

    /**
     * 开屏广告关闭回调，未点击或未进入后台时跳转主页
     */
    @Override
    public void onAdDismissed() {
        Log.d("coco", "开屏 onAdDismissed");
        if (!adClick) {
            startMain();
        } else if (hasBack) {
            // 回到前台时由 onResume 跳转主页
            adDismissInBack = true;
        } else {
            startMain();
        }
    }

    /**
     * 禁止返回键
     * 
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys so they cannot leave the splash; all other keys keep
        // their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
