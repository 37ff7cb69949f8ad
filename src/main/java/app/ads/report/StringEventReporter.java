/*
 * Reports an ad event known only by a pass-back string: the AdAction is built and reported on
 * AdExecutors, using the inherited id and no extras or monitor URLs.
 */
package app.ads.report;

import android.content.Context;

import app.ads.thread.AdExecutors;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.xiaomi.analytics.AdAction;

public class StringEventReporter extends ReporterBase {
    public StringEventReporter(Context context, String id) {
        super(context, id);
    }

    public void sendEvent(final AdEvent event, final String passBack) {
        AdExecutors.execute(new Runnable() {
            @Override
            public void run() {
                AdAction adAction = buildAction(id, event, null, passBack);
                report(adAction);
            }
        });
    }
}
