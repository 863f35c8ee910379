package com.zalvaza.sdk.ad;

import com.zalvaza.sdk.log.ZSLog;

public class AdLogger extends ZSLog {
    public AdLogger(boolean logEnabled, boolean debugEnabled) {
        super("Ad", logEnabled, debugEnabled);
    }
}
