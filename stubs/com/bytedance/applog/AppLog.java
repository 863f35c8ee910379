// Stand-in for the ByteDance AppLog (Ocean Engine attribution) SDK (com.bytedance.applog.AppLog): reports nothing,
// keeps every call it is given in the public list `events` so a run or a test can see it.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppLog {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void init(Context context, InitConfig config) {
        events.add("init aid=" + config.aid + " channel=" + config.channel);
        if (config.logger != null) {
            config.logger.log("AppLog init aid=" + config.aid, null);
        }
    }

    public static void setUserUniqueID(String id) {
        events.add("setUserUniqueID " + id);
    }

    public static void onEventV3(String event, JSONObject params) {
        events.add("onEventV3 " + event + " " + params);
    }

    public static void onResume(Context context) {
        events.add("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        events.add("onPause " + context.getClass().getName());
    }
}
