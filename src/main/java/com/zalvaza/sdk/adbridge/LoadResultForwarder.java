/*
 * Tells the page that the SDK has finished loading. The JS channel gets a zsCall.onAppLoadResult()
 * script and the JSON channel gets an onAppLoadResult message with an empty payload, each only
 * when that channel is enabled.
 */
package com.zalvaza.sdk.adbridge;

import com.zalvaza.sdk.ZSSdk;

public class LoadResultForwarder implements ZSSdk.OnLoadListener {
    public final WebBridge bridge;

    public LoadResultForwarder(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onLoad() {
        if (bridge.jsSessionEnabled) {
            String jsStr = "zsCall.onAppLoadResult();";
            WebBridge.notifyJsCallbacks(bridge, jsStr);
        }
        if (bridge.jsonSessionEnabled) {
            WebBridge.notifyCsCallbacks(bridge, "onAppLoadResult", "");
        }
    }

}
