/*
 * Runnable holding an AdRequestTask with an event, optional extras and the ad info. When run, it
 * builds an AdAction from the task's id and the ad's pass-back value, adds the ad's monitor URLs
 * for the event, and then reports it.
 */
package app.ads.request;

import app.ads.report.ReportExtras;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import com.xiaomi.analytics.AdAction;

public class AdRequestTask$AdRequestRunnable implements Runnable {
    public final AdRequestTask task;
    public final AdEvent event;
    public final ReportExtras result;
    public final BaseAdInfo request;

    public AdRequestTask$AdRequestRunnable(AdRequestTask task, AdEvent event, ReportExtras result, BaseAdInfo request) {
        this.task = task;
        this.event = event;
        this.result = result;
        this.request = request;
    }

    @Override
    public void run() {
        AdAction adAction = task.buildAction(task.id, event, result, request.getAdPassBack());
        task.addMonitors(adAction, event, request);
        task.report(adAction);
    }
}
