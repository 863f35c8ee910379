// Stand-in for the GroMore mediation SDK (com.bytedance.msdk, not served by any registry here): initialize keeps the
// app id; answer() is the stand-in's load rule for every GroMore ad: filled on the main thread once initialised with an
// app id, else failed.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;

public class GMMediationAdSdk {
    public static String appId;
    public static final AdError NOT_INITIALISED = new AdError(-1, "GroMore not initialised");

    public static void initialize(Context context, GMAdConfig config) {
        appId = config.appId;
    }

    public static void answer(Runnable filled, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(TextUtils.isEmpty(appId) ? failed : filled);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
