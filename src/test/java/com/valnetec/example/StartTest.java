package com.valnetec.example;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: the host app is launched as Android does, through its launcher activity (the splash
 * page), whose ad ends in the host's main activity.
 */
public class StartTest extends HostTest {
    @Test
    public void launchShowsTheSplashThenTheMainActivity() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        idle(MMAdSplash.SHOW_TIME);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
