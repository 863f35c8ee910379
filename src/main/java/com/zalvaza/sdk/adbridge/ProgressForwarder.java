package com.zalvaza.sdk.adbridge;

import com.zalvaza.sdk.core.SdkState;

public class ProgressForwarder implements SdkState.PayListener {
    public final WebBridge bridge;

    public ProgressForwarder(WebBridge bridge) {
        this.bridge = bridge;
    }
}
