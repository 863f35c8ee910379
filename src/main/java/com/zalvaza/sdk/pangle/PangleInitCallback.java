/*
 * Receives the ad SDK's init result. A failure is only logged with its code and message. Success
 * marks the manager's SDK ready and then starts the content SDK init with the config's debug flag.
 */
package com.zalvaza.sdk.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalvaza.ad.ZUConfig;
import com.zalvaza.sdk.manager.AdManager;

public class PangleInitCallback implements TTAdSdk.InitCallback {

    public final PangleManager manager;
    public final Context context;
    public final ZUConfig config;

    public PangleInitCallback(PangleManager manager, Context context, ZUConfig config) {
        this.manager = manager;
        this.context = context;
        this.config = config;
    }

    @Override
    public void fail(int code, String msg) {
        //初始化失败
        AdManager.getInstance().logger.log("pangle init error code=%d,msg=%s", code, msg);
    }

    @Override
    public void success() {
        // Ready is recorded before initSdk, so it stays set even when initSdk returns early
        // because the content SDK is absent.
        manager.setSdkReady(true);
        manager.initSdk(context, config.isDebug());
    }
}
