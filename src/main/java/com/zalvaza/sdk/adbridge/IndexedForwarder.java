package com.zalvaza.sdk.adbridge;

public class IndexedForwarder implements BridgeCallbacks.AdEventListener {
    public final WebBridge bridge;
    public int index;

    public IndexedForwarder(WebBridge bridge) {
        this.bridge = bridge;
        index = 0;
    }
}
