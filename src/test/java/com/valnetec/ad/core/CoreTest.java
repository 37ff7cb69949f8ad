/*
 * Tests the ad core against the example host, whose ExampleApp inits AdCoCoManager with a
 * MiAdCoCoFactory and MainActivity. It covers what init registers and that a second init changes
 * nothing, and builder lookup with its fallback from 101 to 215 once a position is switched off.
 * It also covers preloading when MainActivity starts, page events that run decorators and exit
 * them on the next event, the repeating loop_show and the stored consent. HostTest clears the
 * manager's statics after each test, so each test starts from a fresh init.
 */
package com.valnetec.ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tendcloud.tenddata.TCAgent;
import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.mi.MiAdCoCoFactory;
import com.valnetec.ad.mi.builder.FeedAdBuilder;
import com.valnetec.ad.mi.builder.SplashAdBuilder;
import com.valnetec.example.ExampleApp;
import com.valnetec.example.HostTest;
import com.valnetec.example.MainActivity;
import com.xiaomi.ad.mediation.MMAdSdk;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;
import java.util.Set;

public class CoreTest extends HostTest {
    /**
     * Aliases the factory's static map; HostTest.reset clears this same map object, so the alias
     * stays valid from test to test.
     */
    private static final java.util.Map<String, AdCoCoBuilder> BUILDERS = AdCoCoFactory.adCoCoBuilderMap;

    @Test
    public void initRegistersThePlatformItsBuildersDecoratorsAndConfigOnce() {
        assertEquals(ExampleApp.SDK_ID, MMAdSdk.appId);
        assertEquals(Set.of("100", "101", "102", "215", "216"), BUILDERS.keySet());
        assertTrue(BUILDERS.get("100") instanceof SplashAdBuilder);
        assertEquals("splash_pos_1", BUILDERS.get("100").getAdPosID());
        assertEquals(Set.of("default", "only_load", "loop_show", "ab_show"), AdEventManager.getEventDecoratorList().keySet());
        assertEquals(Set.of("home", "level_end", "playing"), AdEventManager.getEvents().keySet());
        // nativeIdStatu holds the on or off state of each ad position; HostTest.awaitConfig waits
        // until it is filled before any test runs.
        assertTrue(AdCoCoManager.nativeIdStatu.optBoolean("feed_pos_1"));
        AdCoCoFactory first = AdCoCoManager.getAdCoCoFactory();
        // A second init with another id and factory leaves the first factory and main activity in
        // place.
        AdCoCoManager.init(app, "other", new MiAdCoCoFactory(Activity.class));
        assertSame(first, AdCoCoManager.getAdCoCoFactory());
        assertSame(MainActivity.class, AdCoCoFactory.getMainActivity());
    }

    @Test
    public void initWithoutFactoryOrApplicationRegistersNothing() throws Exception {
        // Clears what ExampleApp's init registered, so the two inits below, one with no factory
        // and one with no application, can be seen to register nothing.
        reset();
        AdCoCoManager.init(app, "id", null);
        AdCoCoManager.init(null, "id", new MiAdCoCoFactory(MainActivity.class));
        assertNull(AdCoCoManager.getAdCoCoFactory());
        assertTrue(BUILDERS.isEmpty());
    }

    @Test
    public void aBuilderWhosePositionIsOffFailsAndGivesWayTo215() throws Exception {
        AdCoCoManager.registerRewardVideoCallBack(results);
        AdCoCoBuilder reward = AdCoCoManager.getAdCoCoBuilder("101");
        String posId = reward.getAdPosID();
        assertTrue(List.of("reward_pos_1", "reward_pos_2").contains(posId));
        // assertSame shows that the position, picked from the two candidates, is kept and not
        // picked again on each call.
        assertSame(posId, reward.getAdPosID());
        assertSame(reward, BUILDERS.get("101"));
        // Switching the picked position off makes the lookup for 101 return the 215 builder and
        // report failure to the reward video callback.
        AdCoCoManager.nativeIdStatu.put(posId, false);
        assertSame(BUILDERS.get("215"), AdCoCoManager.getAdCoCoBuilder("101"));
        assertEquals(List.of("reward_video=false"), results.heard);
        assertEquals("feed_pos_1", AdCoCoManager.getAdCoCoBuilderConfig("215", AdCoCoBuilder.AD_POS_ID));
        assertNull(AdCoCoManager.getAdCoCoBuilderConfig("999", AdCoCoBuilder.AD_POS_ID));
    }

    @Test
    public void theMainActivityBindsAndPreloadsTheBuilders() {
        AdCoCoBuilder reward = BUILDERS.get("101");
        // With no activity started yet, the reward builder is not ready to load.
        assertFalse(reward.readyLoad());
        MainActivity main = startMain();
        assertSame(main, AdCoCoFactory.mainActivity);
        // Polls while idling the main looper until the reward builder no longer needs loading,
        // because the preload ends on that looper.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !reward.requrieLoad();
        });
        // An empty app config leaves a new builder without a position, so it is not ready to load
        // even after init with the activity.
        AdAppContextInterface.appConfig = new JSONObject();
        AdCoCoBuilder withoutPosition = new FeedAdBuilder(false);
        withoutPosition.init(main);
        assertFalse(withoutPosition.readyLoad());
    }

    @Test
    public void aPageEventRunsItsDecoratorsAndTheNextEventExitsThem() {
        MainActivity main = startMain();
        AdCoCoManager.registerRewardVideoCallBack(results);
        AdEventManager.handlerAd("home");
        assertEquals("icon;MMAdFeed feed_pos_1;", overlays(main, null));
        assertFalse(BUILDERS.get("101").requrieLoad());
        assertEquals(List.of("page_home"), TCAgent.EVENTS);
        AdEventManager.handlerAd("level_end");
        // Moving to level_end first exits home's decorators, which closes the feed, and only then
        // gives the notice for the new event.
        assertEquals("close feed", results.heard.get(0));
        assertEquals("notice level_end", results.heard.get(1));
        String shown = overlays(main, null);
        // level_end may show either the feed or the interstitial, so either string is accepted.
        assertTrue(shown, shown.equals("MMAdFeed feed_pos_1;") || shown.equals("MMAdInterstitial interstitial_pos_1;"));
        AdEventManager.handlerAd("unknown");
        // An unknown event still exits the decorators of level_end, which leaves no overlay.
        assertEquals("", overlays(main, null));
    }

    @Test
    public void loopShowShowsAgainAtItsIntervalUntilExit() {
        MainActivity main = startMain();
        AdEventManager.handlerAd("playing");
        // Clicking closes the first interstitial; after 60 seconds of looper time loop_show shows
        // it again, and after level_end exits it nothing shows again.
        overlays(main, "MMAdInterstitial");
        assertEquals("", overlays(main, null));
        idle(60 * 1000);
        assertEquals("MMAdInterstitial interstitial_pos_1;", overlays(main, null));
        AdEventManager.handlerAd("level_end");
        overlays(main, "MMAd");
        idle(60 * 1000);
        assertEquals("", overlays(main, null));
    }

    @Test
    public void consentIsKeptInThePreferences() throws Exception {
        // Consent starts false because HostTest.reset sets userAgree back to false.
        assertFalse(AdCoCoManager.isUserAgree(app));
        AdCoCoManager.userAgree(app);
        assertTrue(AdCoCoManager.isUserAgree(app));
    }
}
