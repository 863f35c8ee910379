/*
 * Holds the WebBridge for payment results from SdkState; the class declares no callback methods of
 * its own.
 */
package com.zalvaza.sdk.adbridge;

import com.zalvaza.sdk.core.SdkState;

public class PayResultForwarder implements SdkState.PayListener {
    public final WebBridge bridge;

    public PayResultForwarder(WebBridge bridge) {
        this.bridge = bridge;
    }
}
