/*
 * Sends ad analytics events off the calling thread. sendEvent queues a task on AdExecutors that
 * builds an AdAction from the inherited id, the event, optional extras and the ad's pass-back
 * value, attaches the ad's monitor URLs for that event through addMonitors, and then reports it.
 * The two-argument overload sends with no extras.
 */
package app.ads.report;

import android.content.Context;

import app.ads.thread.AdExecutors;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.xiaomi.analytics.AdAction;

import java.util.List;

public class AdEventReporter<T extends BaseAdInfo> extends ReporterBase {
    public AdEventReporter(Context context, String id) {
        super(context, id);
    }

    public void sendEvent(final AdEvent event, final T info) {
        sendEvent(event, info, null);
    }

    public void sendEvent(final AdEvent event, final T info, final ReportExtras result) {
        AdExecutors.execute(new Runnable() {
            @Override
            public void run() {
                // info must be non-null, since getAdPassBack is called on it here before the null
                // check in addMonitors.
                AdAction adAction = buildAction(id, event, result, info.getAdPassBack());
                addMonitors(adAction, event, info);
                report(adAction);
            }
        });
    }

    public void addMonitors(AdAction adAction, AdEvent event, T info) {
        if (info != null) {
            List<String> monitors = null;
            if (event == AdEvent.CLICK) {
                monitors = info.getClickMonitorUrls();
            } else if (event == AdEvent.VIEW) {
                monitors = info.getViewMonitorUrls();
            } else if (event == AdEvent.VIDEO_START) {
                monitors = info.getPlayMonitorUrls();
            } else if (event == AdEvent.VIDEO_PAUSE) {
                monitors = info.getStopMonitorUrls();
            } else if (event == AdEvent.VIDEO_FINISH) {
                monitors = info.getFinishMonitorUrls();
            }
            // Events other than the five matched above, and null or empty URL lists, add no
            // monitors.
            if (monitors != null && monitors.size() > 0) {
                adAction.addAdMonitor(monitors);
            }
        }
    }
}
