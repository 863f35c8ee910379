package com.zalvaza.sdk.ad;

import com.zalvaza.sdk.log.ZSLog;

public class AdRequest extends ZSLog {
    public AdRequest(boolean withdh, boolean debug) {
        super("Ad", withdh, debug);
    }
}
