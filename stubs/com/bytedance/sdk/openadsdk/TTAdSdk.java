// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk, not served by any registry here): init keeps the app id and
// reports success on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    public static String appId;

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        appId = config.appId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
