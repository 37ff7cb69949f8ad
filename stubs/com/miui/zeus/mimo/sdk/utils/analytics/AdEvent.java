package com.miui.zeus.mimo.sdk.utils.analytics;

/**
 * Stand-in for the ad SDK's reported events.
 */
public enum AdEvent {
    CLICK,
    VIEW,
    VIDEO_START,
    VIDEO_PAUSE,
    VIDEO_FINISH
}
