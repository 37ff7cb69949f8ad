package com.valnetec.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

public class ApkUtils {
    public interface RunMain {
        void run();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isApkInDebug(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Runs runMain on the main looper.
     */
    public static void runMainThread(RunMain runMain) {
        MAIN.post(runMain::run);
    }
}
