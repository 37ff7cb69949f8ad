package app.ads.report;

import android.content.Context;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.xiaomi.analytics.AdAction;
import com.xiaomi.analytics.Analytics;

import java.util.Map;

public class ReporterBase {
    public final Context context;
    public final String id;

    public ReporterBase(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    public AdAction buildAction(String id, AdEvent event, ReportExtras extras, String passBack) {
        AdAction adAction = new AdAction(id, event.name());
        adAction.addParam("passBack", passBack);
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                adAction.addParam(extra.getKey(), extra.getValue());
            }
        }
        return adAction;
    }

    public void report(AdAction adAction) {
        Analytics.track(adAction);
    }
}
