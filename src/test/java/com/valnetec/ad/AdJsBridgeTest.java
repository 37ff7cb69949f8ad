/*
 * Checks the static AdJsBridge entry points that the Cocos game calls, on the example host with
 * its MainActivity started. Ad actions are posted to the main looper, so each test idles it before
 * it reads the overlays or the callbacks. Calls back into JavaScript are seen through
 * Cocos2dxJavascriptJavaBridge.EVALUATED, and analytics events through TCAgent.EVENTS.
 */
package com.valnetec.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tendcloud.tenddata.TCAgent;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.example.HostTest;
import com.valnetec.example.MainActivity;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class AdJsBridgeTest extends HostTest {
    private MainActivity main;

    @Before
    public void start() {
        main = startMain();
        // EVALUATED is a static list shared by all tests, so it is emptied before each one.
        Cocos2dxJavascriptJavaBridge.EVALUATED.clear();
    }

    @Test
    public void handlerAdRunsThePageEventOnTheMainThread() {
        AdJsBridge.handlerAd("home");
        // Nothing is shown before the looper idles, which shows that handlerAd posts the page
        // event instead of running it inline.
        assertEquals("", overlays(main, null));
        idle(0);
        assertEquals("icon;MMAdFeed feed_pos_1;", overlays(main, null));
    }

    @Test
    public void openAwardVideoShowsTheRewardVideo() {
        AdCoCoManager.registerRewardVideoCallBack(results);
        AdJsBridge.openAwardVideo();
        idle(0);
        // Idling for the full VIDEO_TIME lets the video count as watched, so the click below
        // closes it with a reward of true.
        idle(MMAdRewardVideo.VIDEO_TIME);
        overlays(main, "MMAdRewardVideo");
        assertEquals("reward_video=true", results.heard.get(0));
        assertEquals(List.of("reward_video_show"), TCAgent.EVENTS);
    }

    @Test
    public void autoJumpFeedOpensTheFeed() {
        AdCoCoManager.registerAutoJumpFeedCallBack(results);
        AdJsBridge.autoJumpFeed();
        idle(0);
        assertEquals(List.of("feed=true"), results.heard);
    }

    @Test
    public void getConfigReturnsAndCallsBackTheValue() {
        assertEquals("1", AdJsBridge.getConfig("app_screen_orientation"));
        assertNull(AdJsBridge.getConfig("unknown"));
        // An unknown key returns null and still calls back, with an empty argument.
        assertEquals(List.of("window.zs.Native.onGetKey(1)", "window.zs.Native.onGetKey()"), Cocos2dxJavascriptJavaBridge.EVALUATED);
    }

    @Test
    public void callBackToCocosEvaluatesOnlyANamedCall() {
        AdJsBridge.callBackToCocos("onReward", "true");
        AdJsBridge.callBackToCocos("", "true");
        AdJsBridge.callBackToCocos(null, "true");
        // An empty or null function name evaluates nothing, so only the named call is recorded.
        assertEquals(List.of("window.zs.Native.onReward(true)"), Cocos2dxJavascriptJavaBridge.EVALUATED);
    }

    @Test
    public void eventTrackReachesTheAnalytics() {
        AdJsBridge.eventTrack("level_start");
        assertTrue(TCAgent.EVENTS.contains("level_start"));
    }
}
