package com.valnetec.ad.core.utils;

import com.valnetec.tj.td.TdHelper;

public class AdActionRecordUtils {
    /**
     * Records the action as a tracked event.
     */
    public static void record(String attentionId) {
        TdHelper.eventTrack(attentionId);
    }
}
