package app.ads.request;

import app.ads.report.event.AdEventType;
import app.net.data.AdRequest;

import com.xiaomi.analytics.AdAction;

public class AdRequestTask$AdRequestRunnable implements Runnable {
    public final AdRequestTask task;
    public final AdEventType event;
    public final EventExtras result;
    public final AdRequest request;

    public AdRequestTask$AdRequestRunnable(AdRequestTask task, AdEventType event, EventExtras result, AdRequest request) {
        this.task = task;
        this.event = event;
        this.result = result;
        this.request = request;
    }

    @Override
    public void run() {
        // Monitors are added before report(), so the action that is sent already carries them.
        AdAction adAction = task.buildAction(task.id, event, result, request.getPassBack());
        task.addMonitors(adAction, event, request);
        task.report(adAction);
    }
}
