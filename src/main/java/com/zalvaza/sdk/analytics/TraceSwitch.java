package com.zalvaza.sdk.analytics;

public class TraceSwitch {
    public static boolean enabled = false;
}
