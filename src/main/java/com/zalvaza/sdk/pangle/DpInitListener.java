package com.zalvaza.sdk.pangle;

import android.content.Context;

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
            manager.initSdk(context, debug);
            return;
        }

        manager.setInitialized(true);

        PangleManager.ReadyCallback callback = manager.readyCallback;
        if (callback != null) {
            callback.onReady();
        }
    }
}
