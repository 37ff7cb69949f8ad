package com.valnetec.tj.td;

import com.tendcloud.tenddata.TCAgent;
import com.valnetec.ad.core.AdCoCoManager;

public class TdHelper {
    public static void eventTrack(String eventId) {
        TCAgent.onEvent(AdCoCoManager.context, eventId);
    }
}
