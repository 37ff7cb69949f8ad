/*
 * Wires a view's click to ad reporting. bind attaches a listener through a ViewHolder, and each
 * click sends a CLICK event for the controller's ad through its AdRequestTask, opens the landing
 * page via handleClick and then calls the listener. The static helpers take the controller as an
 * argument, and the nested click listener reaches the controller's fields through them. The
 * listener hears of the click last, after the event is sent and the activity is started.
 */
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

    public ViewHolder bind(View view) {
        return new ViewHolder(this, view);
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

    /**
     * A null listener is allowed: the report and the landing page still happen, and only this call
     * is skipped.
     */
    public static void onAdClicked(AdViewController controller) {
        if (controller.listener != null) {
            controller.listener.onAdClicked();
        }
    }

    public static class ViewHolder {
        public final AdViewController controller;

        public ViewHolder(AdViewController controller, View view) {
            this.controller = controller;
            // A view holds one click listener, so binding replaces any listener set on it before,
            // and the view then keeps the holder and controller reachable.
            view.setOnClickListener(new ClickListener(this));
        }

        public static class ClickListener implements View.OnClickListener {
            public final ViewHolder holder;

            public ClickListener(ViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public void onClick(View view) {
                // The CLICK event is reported first, so it is recorded even if the click handling below
                // throws.
                AdViewController.reportEvent(holder.controller, AdEvent.CLICK);
                AdViewController.getRequest(holder.controller).handleClick(AdViewController.getAdInfo(holder.controller));
                AdViewController.onAdClicked(holder.controller);
            }
        }
    }
}
