/*
 * Shared coordinator for the ad and content SDKs, built on AdState's ready and initialized flags.
 * PangleInitCallback sets ready and calls initSdk. DpInitListener then sets initialized and fires
 * the single ReadyCallback kept here.
 */
package com.zalvaza.sdk.pangle;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.zalvaza.sdk.base.AdState;

public class PangleManager extends AdState {
    public static PangleManager instance;
    public ReadyCallback readyCallback;

    /**
     * Creates the shared instance lazily on first call, with no locking.
     */
    public static PangleManager getInstance() {
        if (instance == null) {
            instance = new PangleManager();
        }
        return instance;
    }

    public void setSdkReady(boolean sdkReady) {
        this.ready = sdkReady;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * A null callback is ignored. If initialized is already true the callback runs immediately and
     * is not stored; otherwise it replaces any callback stored earlier.
     */
    public void setReadyCallback(ReadyCallback readyCallback) {
        if (readyCallback == null) return;

        if (initialized) {
            readyCallback.onReady();
            return;
        }

        this.readyCallback = readyCallback;
    }

    public void initSdk(Context context, boolean debug) {
        // The content SDK is optional; skip when it is not bundled
        try {
            // Probing for the class lets the app run without the content SDK bundled. In that case
            // initSdk returns without initializing anything or calling the init listener.
            Class.forName("com.bytedance.sdk.dp.DPSdk");
        } catch (Throwable e) {
            return;
        }

        DPSdk.init(context, "zs_dp_sdk_config.json", new DPSdkConfig.Builder()
                .debug(debug)
                .needInitAppLog(true)
                .initListener(new DpInitListener(this, context, debug))
                .build());
    }

    public interface ReadyCallback {
        void onReady();
    }
}
