package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for an ad of the mediation SDK: no ad network is reached. A loaded ad shows a plain
 * placeholder view over the activity; a click on it is the ad's click, after which it closes.
 */
public class MMAd {
    public interface AdListener {
        void onAdLoaded(MMAd ad);

        void onAdError(MMAdError error);

        void onAdShown();

        void onAdClicked();

        void onAdClosed();
    }

    public final String posId;
    private final int color;
    protected AdListener listener;
    protected TextView view;

    public MMAd(String posId, int color) {
        this.posId = posId;
        this.color = color;
    }

    /**
     * load settles at once from MMAdSdk.check alone and calls the listener before it returns, with
     * no network request, unlike the real mediation SDK, whose loads wait on ad servers and report
     * later.
     */
    public void load(AdListener listener) {
        MMAdError error = MMAdSdk.check(posId);
        if (error != null) {
            listener.onAdError(error);
        } else {
            listener.onAdLoaded(this);
        }
    }

    public void show(Activity activity, AdListener listener) {
        close();
        this.listener = listener;
        view = placeholder(activity, color, getClass().getSimpleName() + " " + posId);
        view.setOnClickListener(v -> click());
        activity.addContentView(view, layoutParams());
        listener.onAdShown();
    }

    public void click() {
        listener.onAdClicked();
        close();
        listener.onAdClosed();
    }

    public void close() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    protected FrameLayout.LayoutParams layoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static TextView placeholder(Context context, int color, String text) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }
}
