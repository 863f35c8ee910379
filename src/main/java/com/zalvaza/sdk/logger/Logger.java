package com.zalvaza.sdk.logger;

import com.zalvaza.sdk.log.ZSLog;

public class Logger extends ZSLog {
    public Logger(boolean logEnabled, boolean debugEnabled) {
        super("Core", logEnabled, debugEnabled);
    }
}
