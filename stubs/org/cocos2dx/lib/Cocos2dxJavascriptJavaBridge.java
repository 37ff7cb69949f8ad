package org.cocos2dx.lib;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game engine's script bridge: keeps and logs the scripts it is given; no engine runs them.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> EVALUATED = new CopyOnWriteArrayList<>();

    public static void evalString(String script) {
        Log.i("Cocos2dx", "evalString " + script);
        EVALUATED.add(script);
    }
}
