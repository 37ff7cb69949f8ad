/*
 * Click handler for an ad view holder: each click reports a CLICK event for the holder's
 * controller, passes the controller's ad info to its request's handleClick, and then calls
 * onAdClicked, in that order.
 */
package app.ads.view;

import android.view.View;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

public class AdViewController$ViewHolder$ClickListener implements View.OnClickListener {
    public final AdViewController$ViewHolder holder;

    public AdViewController$ViewHolder$ClickListener(AdViewController$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AdViewController.reportEvent(holder.controller, AdEvent.CLICK);
        AdViewController.getRequest(holder.controller).handleClick(AdViewController.getAdInfo(holder.controller));
        AdViewController.onAdClicked(holder.controller);
    }
}
