// Stand-in for the TradPlus mediation SDK (com.tradplus.ads, not served by any registry here): initSdk keeps the app
// id; answer() is the stand-in's load rule for every TradPlus ad: filled on the main thread once initialised with an
// app id, else failed.
package com.tradplus.ads.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tradplus.ads.base.bean.TPAdError;

public class TradPlusSdk {
    public static String appId;
    public static final TPAdError NOT_INITIALISED = new TPAdError(-1, "TradPlus not initialised");

    public static void initSdk(Context context, String appId) {
        TradPlusSdk.appId = appId;
    }

    public static void answer(Runnable filled, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(TextUtils.isEmpty(appId) ? failed : filled);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
