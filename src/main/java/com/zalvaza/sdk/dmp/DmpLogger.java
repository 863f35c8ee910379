package com.zalvaza.sdk.dmp;

import com.zalvaza.sdk.log.ZSLog;

public class DmpLogger extends ZSLog {
    public DmpLogger(boolean logEnabled, boolean debugEnabled) {
        super("DMP", logEnabled, debugEnabled);
    }
}
