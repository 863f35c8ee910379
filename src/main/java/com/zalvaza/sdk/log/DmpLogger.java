package com.zalvaza.sdk.log;

public class DmpLogger extends ZSLog {
    public DmpLogger(boolean verbose, boolean enabled) {
        super("DMP", verbose, enabled);
    }
}
