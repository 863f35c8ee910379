// Stand-in for the AnyThink/TopOn mediation SDK (com.anythink, not served by any registry here): init keeps the app id;
// answer() is the stand-in's load rule for every TopOn ad: filled on the main thread once initialised with an app id,
// else failed.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

public class ATSDK {
    public static String appId;
    public static final AdError NOT_INITIALISED = new AdError("-1", "TopOn not initialised");

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void initPlacementCustomMap(String placementId, Map<String, Object> customMap) {
    }

    public static void answer(Runnable filled, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(TextUtils.isEmpty(appId) ? failed : filled);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
