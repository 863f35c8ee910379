package com.zalvaza.sdk.adbridge;

public class WebAdEventListener implements AdManager.AdEventListener {
    public final WebBridge bridge;
    public int ecpm;

    public WebAdEventListener(WebBridge bridge) {
        this.bridge = bridge;
        ecpm = 0;
    }
}
