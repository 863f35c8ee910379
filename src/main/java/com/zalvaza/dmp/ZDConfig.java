/*
 * Carries the settings the analytics manager is initialized with: app id, channel, debug flag and
 * a ReportConfig. The nested Builder fills one shared instance through chained setters. Build
 * returns that instance itself, so setters called after build still change the config it handed
 * out.
 */
package com.zalvaza.dmp;

import com.zalvaza.sdk.dmp.ReportConfig;

public class ZDConfig {
    public String appId;
    public String channel;
    public boolean debug;
    public ReportConfig unitId;

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isDebug() {
        return debug;
    }

    public ReportConfig getUnitId() {
        return unitId;
    }

    public static class Builder {
        public ZDConfig config = new ZDConfig();

        public Builder setAppId(String appId) {
            this.config.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.config.channel = channel;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.config.debug = debug;
            return this;
        }

        public Builder setUnitId(ReportConfig ttUnitId) {
            this.config.unitId = ttUnitId;
            return this;
        }

        public ZDConfig build() {
            return this.config;
        }

    }
}
