package com.valnetec.ad.core.extend;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valnetec.ad.core.AdActivityLifecycleCallbacks;
import com.valnetec.ad.mi.R;

/**
 * The age-rating icon over the current activity.
 */
public class GameAgeUtil {
    private static ImageView icon;

    public static void show() {
        Activity activity = AdActivityLifecycleCallbacks.currentActivity;
        hide();
        if (activity != null) {
            icon = new ImageView(activity);
            icon.setImageResource(R.drawable.coco_age_icon);
            activity.addContentView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
    }

    public static void hide() {
        if (icon != null && icon.getParent() != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
        }
        icon = null;
    }
}
