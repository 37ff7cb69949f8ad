package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.xiaomi.ad.mediation.MMAd;

/**
 * Stand-in for the mediation SDK's reward video: a full-screen placeholder that earns the reward
 * once it has been shown for VIDEO_TIME ms.
 */
public class MMAdRewardVideo extends MMAd {
    public static final long VIDEO_TIME = 5000;

    public interface RewardListener extends AdListener {
        void onAdReward();
    }

    public MMAdRewardVideo(String posId) {
        super(posId, Color.rgb(106, 27, 154));
    }

    @Override
    public void show(Activity activity, final AdListener listener) {
        super.show(activity, listener);
        final View shown = view;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (shown.getParent() != null) {
                ((RewardListener) listener).onAdReward();
            }
        }, VIDEO_TIME);
    }
}
