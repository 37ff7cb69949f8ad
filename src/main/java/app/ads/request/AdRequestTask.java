package app.ads.request;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ads.report.AdEventReporter;
import app.ads.report.ReportExtras;
import app.ads.thread.AdExecutors;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

public class AdRequestTask extends AdEventReporter<BaseAdInfo> {
    public AdRequestTask(Context context, String id) {
        super(context, id);
    }

    @Override
    public void sendEvent(AdEvent event, BaseAdInfo info, ReportExtras result) {
        AdExecutors.execute(new AdRequestTask$AdRequestRunnable(this, event, result, info));
    }

    /**
     * Opens the ad's landing page.
     */
    public void handleClick(BaseAdInfo info) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getLandingPageUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
