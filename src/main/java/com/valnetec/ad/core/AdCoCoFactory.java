package com.valnetec.ad.core;

import android.app.Activity;

import com.valnetec.ad.core.context.AdAppContextInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad platform, handed to AdCoCoManager.init by the library's caller.
 */
public abstract class AdCoCoFactory {
    public static final Map<String, AdCoCoBuilder> adCoCoBuilderMap = new HashMap<>();
    /**
     * The host's main activity, once it is created.
     */
    public static Activity mainActivity;
    private final Class<? extends Activity> mainActivityClass;

    public AdCoCoFactory(Class<? extends Activity> mainActivityClass) {
        this.mainActivityClass = mainActivityClass;
    }

    /**
     * The host's main activity class, which the splash page opens.
     */
    public static Class<? extends Activity> getMainActivity() {
        return AdCoCoManager.getAdCoCoFactory().mainActivityClass;
    }

    public abstract void platformInit();

    public abstract AdAppContextInterface configAdAppContextInterface();

    /**
     * Puts the platform's builders into adCoCoBuilderMap.
     */
    public abstract void registerAllAdBuilder();

    /**
     * Puts the platform's own decorators beside the built-in ones.
     */
    public abstract void registerAdDecoratorAll();
}
