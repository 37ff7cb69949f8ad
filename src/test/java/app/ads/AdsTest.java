/*
 * Robolectric tests for the ad code: the cache's ordering and trimming, the reporters' action
 * contents, per-event monitor selection, the click path of a bound view and parcelling of a hybrid
 * ad setting. Reported actions land in the shared Analytics.TRACKED list, which is cleared before
 * each test. tracked() waits for the next action and removes it, so each test reads its actions in
 * the order they were reported. Action strings are compared as id, event, extras map and monitor
 * list.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import app.ads.cache.AdCache2;
import app.ads.report.AdEventReporter;
import app.ads.report.ReportExtras;
import app.ads.report.StringEventReporter;
import app.ads.request.AdFallbackRunnable;
import app.ads.request.AdRequestTask;
import app.ads.view.AdViewController;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.valnetec.example.HostTest;
import com.xiaomi.analytics.AdAction;
import com.xiaomi.analytics.Analytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void clear() {
        // TRACKED is static, so without this an action left by one test would be read by the next.
        Analytics.TRACKED.clear();
    }

    private static BaseAdInfo info() {
        BaseAdInfo info = new BaseAdInfo();
        info.adPassBack = "pass-back";
        info.landingPageUrl = "https://landing.test/page";
        info.clickMonitorUrls = List.of("click");
        info.viewMonitorUrls = List.of("view");
        info.playMonitorUrls = List.of("play");
        info.stopMonitorUrls = List.of("stop");
        info.finishMonitorUrls = List.of("finish");
        return info;
    }

    private static AdAction tracked() {
        // Reporting goes through an executor, so the list is polled until it holds an action
        // rather than read at once.
        HostTest.await(() -> !Analytics.TRACKED.isEmpty());
        return Analytics.TRACKED.remove(0);
    }

    @Test
    public void cacheMovesARePutKeyToTheEndAndKeepsTheTenNewestAtTwenty() {
        AdCache2.ads.clear();
        BaseAdInfo first = new BaseAdInfo();
        // Puts keys 0 to 18, nineteen entries, with key 0 first.
        for (int key = 0; key < 19; key++) {
            AdCache2.put(key, key == 0 ? first : new BaseAdInfo());
        }
        // Re-putting key 0 moves it to the end, giving the order 1 to 18 then 0, so it sits at
        // index 18.
        AdCache2.put(0, first);
        assertEquals(18, AdCache2.indexOf(0));
        // The twentieth entry triggers the trim to ten: 11 to 18, 0 and 19 remain, so 9 is gone
        // while 0 survives because its re-put made it newer. A null value is stored like any
        // other.
        AdCache2.put(19, null);
        assertEquals(10, AdCache2.ads.size());
        assertEquals(-1, AdCache2.indexOf(9));
        assertSame(first, AdCache2.get(0));
        assertNull(AdCache2.get(19));
    }

    @Test
    public void eventReporterSendsIdEventPassBackExtrasAndTheEventsMonitors() {
        ReportExtras extras = new ReportExtras();
        extras.put("reward", "1");
        new AdEventReporter<BaseAdInfo>(context, "reporter").sendEvent(AdEvent.VIDEO_PAUSE, info(), extras);
        AdAction action = tracked();
        assertEquals("reporter VIDEO_PAUSE {passBack=pass-back, reward=1} [stop]", action.toString());
    }

    @Test
    public void eachEventSelectsItsMonitorsAndAnEmptyListAddsNone() {
        AdEventReporter<BaseAdInfo> reporter = new AdEventReporter<>(context, "reporter");
        String[] urls = {"click", "view", "play", "stop", "finish"};
        for (AdEvent event : AdEvent.values()) {
            AdAction action = new AdAction("reporter", event.name());
            reporter.addMonitors(action, event, info());
            // urls is indexed by ordinal, so this expects the events in declaration order to pick
            // click, view, play, stop and finish, and no more than five events.
            assertEquals(List.of(urls[event.ordinal()]), action.adMonitors);
        }
        BaseAdInfo empty = info();
        empty.clickMonitorUrls = Collections.emptyList();
        AdAction action = new AdAction("reporter", "CLICK");
        // An empty monitor list and a null ad both leave the action's monitors untouched.
        reporter.addMonitors(action, AdEvent.CLICK, empty);
        reporter.addMonitors(action, AdEvent.VIEW, null);
        assertTrue(action.adMonitors.isEmpty());
    }

    @Test
    public void requestRunnableReportsWithMonitors() {
        new AdRequestTask.AdRequestRunnable(new AdRequestTask(context, "task"), AdEvent.VIDEO_START, null, info()).run();
        assertEquals("task VIDEO_START {passBack=pass-back} [play]", tracked().toString());
    }

    @Test
    public void stringReporterAndFallbackRunnableSendEventAndPassBackOnly() {
        StringEventReporter reporter = new StringEventReporter(context, "fallback");
        reporter.sendEvent(AdEvent.CLICK, "first");
        // The string reporter has no ad to take monitors from, so the list is empty.
        assertEquals("fallback CLICK {passBack=first} []", tracked().toString());
        new AdFallbackRunnable(reporter, AdEvent.VIEW, "second").run();
        assertEquals("fallback VIEW {passBack=second} []", tracked().toString());
    }

    @Test
    public void clickOnABoundViewReportsOpensTheLandingPageAndTellsTheListener() {
        AtomicBoolean heard = new AtomicBoolean();
        View view = new View(context);
        new AdViewController(new AdRequestTask(context, "view"), info(), () -> heard.set(true)).bind(view);
        // performClick runs onClick on this thread, so the listener and the started activity can
        // be checked at once, while the report is awaited through tracked().
        view.performClick();
        assertTrue(heard.get());
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://landing.test/page", intent.getDataString());
        assertEquals("view CLICK {passBack=pass-back} [click]", tracked().toString());
    }

    @Test
    public void hybridSettingComesBackFromAParcel() {
        HybridADSetting setting = new HybridADSetting();
        setting.type = 2;
        setting.title = "title";
        setting.url = "https://page.test";
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(setting, 0);
        // The read must start again at position zero, where the write began.
        parcel.setDataPosition(0);
        // This readParcelable overload takes the expected class as well as the loader.
        HybridADSetting copy = parcel.readParcelable(HybridADSetting.class.getClassLoader(), HybridADSetting.class);
        assertEquals(2, copy.type);
        assertEquals("title", copy.title);
        assertEquals("https://page.test", copy.url);
        assertEquals(3, HybridADSetting.CREATOR.newArray(3).length);
    }
}
