package com.zalvaza.sdk.analytics;

public class DebugSwitch {
    public static boolean enabled = false;
}
