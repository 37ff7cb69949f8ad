package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for TalkingData's analytics agent: keeps and logs the events it is sent instead of sending them.
 */
public class TCAgent {
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();

    public static void onEvent(Context context, String eventId) {
        Log.i("TCAgent", "onEvent " + eventId);
        EVENTS.add(eventId);
    }
}
