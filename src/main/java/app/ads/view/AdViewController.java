package app.ads.view;

import android.view.View;

import app.ads.request.AdRequestTask;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

/**
 * Binds an ad's view: a click on it is reported, opens the ad's landing page and tells the listener.
 */
public class AdViewController {
    public interface Listener {
        void onAdClicked();
    }

    public final AdRequestTask request;
    public final BaseAdInfo adInfo;
    public final Listener listener;

    public AdViewController(AdRequestTask request, BaseAdInfo adInfo, Listener listener) {
        this.request = request;
        this.adInfo = adInfo;
        this.listener = listener;
    }

    public AdViewController$ViewHolder bind(View view) {
        return new AdViewController$ViewHolder(this, view);
    }

    public static void reportEvent(AdViewController controller, AdEvent event) {
        controller.request.sendEvent(event, controller.adInfo);
    }

    public static AdRequestTask getRequest(AdViewController controller) {
        return controller.request;
    }

    public static BaseAdInfo getAdInfo(AdViewController controller) {
        return controller.adInfo;
    }

    public static void onAdClicked(AdViewController controller) {
        if (controller.listener != null) {
            controller.listener.onAdClicked();
        }
    }
}
