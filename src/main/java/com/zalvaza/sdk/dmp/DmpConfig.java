package com.zalvaza.sdk.dmp;

import com.zalvaza.sdk.log.ZSLog;

public class DmpConfig extends ZSLog {
    public DmpConfig(boolean verbose, boolean enabled) {
        super("DMP", verbose, enabled);
    }
}
