/*
 * Reports whether the policy was agreed: onAgree sends true and onDisAgree sends false. The JS
 * channel gets a boolean literal in zsCall.onPolicyResult and the JSON channel gets an
 * onPolicyResult message, each only when enabled.
 */
package com.zalvaza.sdk.adbridge;

import com.zalvaza.sdk.ZSSdk;

public class PolicyResultForwarder implements ZSSdk.OnPolicyResult {
    public final WebBridge bridge;

    public PolicyResultForwarder(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onAgree() {
        if (bridge.jsSessionEnabled) {
            String jsStr = "zsCall.onPolicyResult(true);";
            WebBridge.notifyJsCallbacks(bridge, jsStr);
        }
        if (bridge.jsonSessionEnabled) {
            // The JSON channel receives the bare word "true" or "false", not a JSON object as the
            // author and request results do.
            WebBridge.notifyCsCallbacks(bridge, "onPolicyResult", "true");
        }
    }

    @Override
    public void onDisAgree() {
        if (bridge.jsSessionEnabled) {
            String jsStr = "zsCall.onPolicyResult(false);";
            WebBridge.notifyJsCallbacks(bridge, jsStr);
        }
        if (bridge.jsonSessionEnabled) {
            WebBridge.notifyCsCallbacks(bridge, "onPolicyResult", "false");
        }
    }
}
