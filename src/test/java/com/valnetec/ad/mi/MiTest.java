/*
 * Tests the mi platform's pieces on the example host. SplashActivity must reach MainActivity when
 * its ad ends, is skipped, errors or times out, or when no builder or position exists, and also
 * when the user returns after a click. The tests also cover WebActivity and the reward video, feed
 * and interstitial builders. mainOpened counts the main activity as opened only when the splash is
 * finishing and its next started intent names MainActivity.
 */
package com.valnetec.ad.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.mi.activity.SplashActivity;
import com.valnetec.ad.mi.activity.WebActivity;
import com.valnetec.ad.mi.builder.InterstitialAdBuilder;
import com.valnetec.ad.mi.builder.SplashAdBuilder;
import com.valnetec.example.MainActivity;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.Consumer;

public class MiTest extends com.valnetec.example.HostTest {
    private static ActivityController<SplashActivity> splash() {
        // setup drives the activity through create, start and resume, so the splash has already
        // asked for its ad when this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private static boolean mainOpened(SplashActivity splash) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so a later call
        // gives only a newer start or null; the tests use this to show that no second start
        // happens.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return splash.isFinishing() && next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    @Test
    public void splashShowsTheAdInItsContainerAndItsEndOpensTheMainActivity() {
        SplashActivity splash = splash().get();
        // Orientation 1 is Android's SCREEN_ORIENTATION_PORTRAIT.
        assertEquals(1, splash.getRequestedOrientation());
        ViewGroup container = splash.findViewById(R.id.coco_splash_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // Back is consumed while the ad is up and does not lead on to the main activity.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(mainOpened(splash));
        // Idling the main looper for SHOW_TIME lets the splash ad run to its end.
        idle(MMAdSplash.SHOW_TIME);
        assertTrue(mainOpened(splash));
    }

    @Test
    public void skipAndErrorOpenTheMainActivity() {
        for (Consumer<SplashActivity> callback : List.<Consumer<SplashActivity>>of(SplashActivity::onAdSkip,
                splash -> splash.onError(new MMAdError(MMAdError.NO_AD, "none")))) {
            SplashActivity splash = splash().get();
            callback.accept(splash);
            assertTrue(mainOpened(splash));
        }
    }

    @Test
    public void withoutSplashBuilderOrPositionTheMainActivityOpensAtOnce() {
        // Without builder 100, and then with a builder that has no position because the config is
        // empty, the splash goes straight on to the main activity.
        AdCoCoFactory.adCoCoBuilderMap.remove("100");
        assertTrue(mainOpened(splash().get()));
        AdAppContextInterface.appConfig = new JSONObject();
        AdCoCoFactory.adCoCoBuilderMap.put("100", new SplashAdBuilder());
        assertTrue(mainOpened(splash().get()));
    }

    @Test
    public void withoutOnAdShowTheTimeoutOpensTheMainActivityUnlessAlreadyOpened() throws Exception {
        boolean[] skip = {false};
        // A load that never reports the ad as shown, so only the timeout can end the splash; once
        // skip[0] is true it skips at once instead.
        SplashAdBuilder silent = new SplashAdBuilder() {
            @Override
            public void load() {
                if (skip[0]) {
                    ((SplashActivity) activity).onAdSkip();
                }
            }
        };
        silent.outTime = 10;
        AdCoCoFactory.adCoCoBuilderMap.put("100", silent);
        SplashActivity splash = splash().get();
        // Polls in real time rather than idling the looper until the short outTime set above has
        // run out.
        await(splash::isFinishing);
        assertTrue(mainOpened(splash));
        skip[0] = true;
        splash = splash().get();
        assertTrue(mainOpened(splash));
        // Waits past the timeout to show it does not start the main activity a second time after
        // the skip already did.
        Thread.sleep(200);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void afterAClickAReturnOpensTheMainActivityIfMoreThan1900MsAwayOrTheAdWasDismissedMeanwhile() throws Exception {
        ActivityController<SplashActivity> controller = splash();
        SplashActivity splash = controller.get();
        splash.onAdClicked();
        controller.pause().stop();
        set(SplashActivity.class, splash, "firstBackTime", System.currentTimeMillis() - 1500);
        controller.restart().resume();
        assertFalse(mainOpened(splash));
        controller.pause().stop();
        set(SplashActivity.class, splash, "firstBackTime", System.currentTimeMillis() - 2000);
        controller.restart().resume();
        assertTrue(mainOpened(splash));
        splash.onAdDismissed();
        // Once the main activity has been opened, a later dismissal starts nothing more.
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller = splash();
        splash = controller.get();
        splash.onAdClicked();
        controller.pause().stop();
        // A dismissal while the user is away makes the next return open the main activity whatever
        // the time.
        splash.onAdDismissed();
        controller.restart().resume();
        assertTrue(mainOpened(splash));
    }

    @Test
    public void webScreenLoadsTheUrlWithJavaScript() {
        Intent intent = new Intent(app, WebActivity.class).putExtra("url", "https://page.test/");
        WebView web = Robolectric.buildActivity(WebActivity.class, intent).setup().get().findViewById(R.id.wv_webview);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("https://page.test/", shadowOf(web).getLastLoadedUrl());
        web = Robolectric.buildActivity(WebActivity.class).setup().get().findViewById(R.id.wv_webview);
        // With no url extra, the web view loads an empty string.
        assertEquals("", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rewardVideoRewardsOnlyWhenWatchedToTheEnd() {
        MainActivity main = startMain();
        AdCoCoManager.registerRewardVideoCallBack(results);
        AdCoCoBuilder reward = AdCoCoManager.getAdCoCoBuilder("101");
        reward.load();
        assertFalse(reward.requrieLoad());
        // The first show is clicked away before the end, giving false and then a close; the second
        // runs for VIDEO_TIME, giving true and then a close, after which the builder needs loading
        // again.
        reward.show();
        overlays(main, "MMAdRewardVideo");
        reward.show();
        idle(MMAdRewardVideo.VIDEO_TIME);
        overlays(main, "MMAdRewardVideo");
        assertEquals(List.of("reward_video=false", "close reward_video", "reward_video=true", "close reward_video"), results.heard);
        assertTrue(reward.requrieLoad());
    }

    @Test
    public void feedShowsInTheCurrentActivityAndAutoJumpOpensIt() {
        MainActivity main = startMain();
        AdCoCoManager.registerFeedCallBack(results);
        AdCoCoManager.registerAutoJumpFeedCallBack(results);
        AdCoCoManager.getAdCoCoBuilder("215").show();
        assertEquals("MMAdFeed feed_pos_1;", overlays(main, null));
        // Showing feed 215 gives no result until the ad is clicked; the click then gives
        // feed=true.
        assertTrue(results.heard.isEmpty());
        overlays(main, "MMAdFeed");
        AdCoCoManager.getAdCoCoBuilder("216").show();
        // Builder 216 reports feed=true without leaving an overlay.
        assertEquals(List.of("feed=true", "feed=true"), results.heard);
        assertEquals("", overlays(main, null));
    }

    @Test
    public void interstitialReportsItsCloseOrItsError() {
        MainActivity main = startMain();
        AdCoCoManager.registerInterstitialCallBack(results);
        AdCoCoManager.getAdCoCoBuilder("102").show();
        overlays(main, "MMAdInterstitial");
        AdAppContextInterface.appConfig = new JSONObject();
        InterstitialAdBuilder withoutPosition = new InterstitialAdBuilder();
        // With an empty config the builder has no position, and showing it reports
        // interstitial=false.
        assertNull(withoutPosition.getAdPosID());
        withoutPosition.show();
        assertEquals(List.of("interstitial=true", "interstitial=false"), results.heard);
    }
}
