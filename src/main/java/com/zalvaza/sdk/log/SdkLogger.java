package com.zalvaza.sdk.log;

public class SdkLogger extends ZSLog {
    public SdkLogger(boolean logEnabled, boolean debugEnabled) {
        super("Bridge", logEnabled, debugEnabled);
    }
}
