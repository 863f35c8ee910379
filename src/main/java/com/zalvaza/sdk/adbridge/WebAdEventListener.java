package com.zalvaza.sdk.adbridge;

public class WebAdEventListener implements AdManager.AdEventListener {
    public final WebBridge bridge;
    public int index;

    public WebAdEventListener(WebBridge bridge) {
        this.bridge = bridge;
        index = 0;
    }
}
