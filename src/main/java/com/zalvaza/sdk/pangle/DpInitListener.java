/*
 * Handles the content SDK's init result. On failure it posts another PangleManager.initSdk to the
 * main thread five seconds later. On success it marks the manager initialized and fires any stored
 * ReadyCallback.
 */
package com.zalvaza.sdk.pangle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.DPSdkConfig;

public class DpInitListener implements DPSdkConfig.InitListener {

    public final PangleManager manager;
    public final Context context;
    public final boolean debug;

    public DpInitListener(PangleManager manager, Context context, boolean debug) {
        this.manager = manager;
        this.context = context;
        this.debug = debug;
    }

    @Override
    public void onInitComplete(boolean success) {
        if (!success) {
            // 失败后稍等再重试，不立即循环
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    manager.initSdk(context, debug);
                }
            }, 5000L);
            return;
        }

        // The flag is set before the stored callback runs, so any setReadyCallback call made
        // afterwards fires at once instead of being stored.
        manager.setInitialized(true);

        PangleManager.ReadyCallback callback = manager.readyCallback;
        if (callback != null) {
            callback.onReady();
        }
    }
}
