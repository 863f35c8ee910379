// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api, not served by any registry here): init() keeps the app
// sid, which the stand-in's CpuAdView needs before it fills.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public static String appsid;
    private String sid;

    public void init() {
        appsid = sid;
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            config.sid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return config;
        }
    }
}
