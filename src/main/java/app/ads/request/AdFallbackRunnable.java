/*
 * A Runnable that, when run, builds an analytics action from the reporter's id, the stored event
 * and the pass-back string, then reports it through the same reporter.
 */
package app.ads.request;

import app.ads.report.StringEventReporter;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import com.xiaomi.analytics.AdAction;

public class AdFallbackRunnable implements Runnable {
    public final StringEventReporter task;
    public final AdEvent event;
    public final String passBack;

    public AdFallbackRunnable(StringEventReporter task, AdEvent event, String passBack) {
        this.task = task;
        this.event = event;
        this.passBack = passBack;
    }

    @Override
    public void run() {
        // The build and report steps run on whichever thread runs this.
        AdAction adAction = task.buildAction(task.id, event, null, passBack);
        task.report(adAction);
    }
}
