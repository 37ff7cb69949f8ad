package app.ads.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdExecutors {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
