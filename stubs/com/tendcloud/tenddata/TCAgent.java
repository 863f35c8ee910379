// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent), which com.zalvaza.sas.ZTSdk wraps:
// reports nothing, keeps every call it is given in the public list `events` so a run or a test can see it.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TCAgent {
    public static boolean LOG_ON = false;
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void init(Context context, String appId, String channel) {
        events.add("init appId=" + appId + " channel=" + channel);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> map) {
        events.add("onEvent " + eventId + " label=" + label + " " + map);
    }

    public static void onPageStart(Context context, String pageName) {
        events.add("onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        events.add("onPageEnd " + pageName);
    }
}
