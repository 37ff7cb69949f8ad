/*
 * Reports ad events for a BaseAdInfo through AdExecutors and opens an ad's landing page. sendEvent
 * wraps the event, its extras and the ad in an AdRequestRunnable and hands it to AdExecutors. When
 * it runs, the runnable builds the action from the task's id and the ad's pass-back, adds that
 * event's monitor URLs from the ad and reports it.
 */
package app.ads.request;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ads.report.AdEventReporter;
import app.ads.report.ReportExtras;
import app.ads.thread.AdExecutors;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.xiaomi.analytics.AdAction;

public class AdRequestTask extends AdEventReporter<BaseAdInfo> {
    public AdRequestTask(Context context, String id) {
        super(context, id);
    }

    @Override
    public void sendEvent(AdEvent event, BaseAdInfo info, ReportExtras result) {
        AdExecutors.execute(new AdRequestRunnable(this, event, result, info));
    }

    /**
     * Opens the ad's landing page.
     */
    public void handleClick(BaseAdInfo info) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getLandingPageUrl()));
        // The new-task flag lets startActivity work from a context that is not an Activity, such
        // as an Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static class AdRequestRunnable implements Runnable {
        public final AdRequestTask task;
        public final AdEvent event;
        public final ReportExtras result;
        public final BaseAdInfo request;

        /**
         * With null extras, VIDEO_START and the test ad, run reports "task VIDEO_START
         * {passBack=pass-back} [play]".
         */
        public AdRequestRunnable(AdRequestTask task, AdEvent event, ReportExtras result, BaseAdInfo request) {
            this.task = task;
            this.event = event;
            this.result = result;
            this.request = request;
        }

        @Override
        public void run() {
            // Monitors are added before report(), so the action that is sent already carries them.
            AdAction adAction = task.buildAction(task.id, event, result, request.getAdPassBack());
            task.addMonitors(adAction, event, request);
            task.report(adAction);
        }
    }
}
