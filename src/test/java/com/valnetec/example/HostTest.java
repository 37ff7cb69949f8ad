/*
 * Base class for tests that run Robolectric with ExampleApp as the application. Before each test
 * it waits for the ad config to load and empties TCAgent.EVENTS. After each test it uses
 * reflection to null AdCoCoManager's private statics and set userAgree to false. It also empties
 * the builder map, drops the current activity and gives nativeIdStatu a new empty JSONObject.
 * Helpers let tests set private fields, wait for a condition, advance the main looper, start
 * MainActivity, and read or click the ad views laid over an activity.
 */
package com.valnetec.example;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnetec.ad.core.AdActivityLifecycleCallbacks;
import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs each test in the example host after its init: the ad manager's statics are cleared after
 * each test, so that the next test's Application inits it anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public abstract class HostTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final Results results = new Results();

    @Before
    public void awaitConfig() {
        // reset leaves nativeIdStatu empty, so this wait lasts until the next test's init has
        // filled it again.
        await(() -> AdCoCoManager.nativeIdStatu.length() > 0);
        TCAgent.EVENTS.clear();
    }

    @After
    public void reset() throws Exception {
        // userAgree gets Boolean.FALSE and the other three get null.
        for (String name : new String[] {"adCoCoFactory", "loadAdThread", "activityLifecycleCallbacks", "userAgree"}) {
            set(AdCoCoManager.class, null, name, name.equals("userAgree") ? Boolean.FALSE : null);
        }
        AdCoCoFactory.adCoCoBuilderMap.clear();
        AdActivityLifecycleCallbacks.currentActivity = null;
        AdCoCoManager.nativeIdStatu = new JSONObject();
    }

    /**
     * Pass a null target for a static field; setAccessible reaches private fields, and a wrong
     * name throws NoSuchFieldException.
     */
    public static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    public static void await(BooleanSupplier condition) {
        // Busy-waits on the test thread for up to 10 seconds of wall time and then fails; it does
        // not run the main looper, so a condition that needs looper work must idle the looper
        // itself.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.yield();
        }
    }

    public static void idle(long ms) {
        // Moves Robolectric's main looper clock forward by ms and runs the tasks due by then;
        // idle(0) runs only the tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static MainActivity startMain() {
        // setup runs create, start and resume, and this returns the resumed activity.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The ad placeholders over the activity's content; the one whose text starts with click, if
     * any, is clicked.
     */
    public static String overlays(Activity activity, String click) {
        StringBuilder text = new StringBuilder();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Walks from the top child down and inserts at the front, so the text lists views from
        // bottom to top, for example "icon;MMAdFeed feed_pos_1;"; any view that is not a TextView
        // is listed as icon.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            String name = child instanceof TextView ? ((TextView) child).getText().toString() : "icon";
            text.insert(0, name + ";");
            // Only the topmost match is clicked, and the method then returns null instead of the
            // text.
            if (click != null && name.startsWith(click)) {
                child.performClick();
                return null;
            }
        }
        // If click was given but matched nothing, the assertion fails with the listed text as its
        // message; with a null click it passes and the text is returned.
        assertNull(text.toString(), click);
        return text.toString();
    }
}
