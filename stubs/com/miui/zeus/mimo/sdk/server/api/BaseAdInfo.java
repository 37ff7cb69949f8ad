package com.miui.zeus.mimo.sdk.server.api;

import java.util.List;

/**
 * Stand-in for the ad SDK's ad info: the pass-back, the monitor urls of each event and the landing page.
 */
public class BaseAdInfo {
    public String adPassBack;
    public String landingPageUrl;
    public List<String> clickMonitorUrls;
    public List<String> viewMonitorUrls;
    public List<String> playMonitorUrls;
    public List<String> stopMonitorUrls;
    public List<String> finishMonitorUrls;

    public String getAdPassBack() {
        return adPassBack;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public List<String> getClickMonitorUrls() {
        return clickMonitorUrls;
    }

    public List<String> getViewMonitorUrls() {
        return viewMonitorUrls;
    }

    public List<String> getPlayMonitorUrls() {
        return playMonitorUrls;
    }

    public List<String> getStopMonitorUrls() {
        return stopMonitorUrls;
    }

    public List<String> getFinishMonitorUrls() {
        return finishMonitorUrls;
    }
}
