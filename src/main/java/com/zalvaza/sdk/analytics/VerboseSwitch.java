package com.zalvaza.sdk.analytics;

public class VerboseSwitch {
    public static boolean enabled = false;
}
