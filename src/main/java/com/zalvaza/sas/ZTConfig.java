package com.zalvaza.sas;

import com.zalvaza.sdk.model.TextHolder;

public class ZTConfig {
    public String appId;
    public String appName;
    public String channel;
    public boolean debug;
    public TextHolder unitId;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isDebug() {
        return debug;
    }

    public TextHolder getUnitId() {
        return unitId;
    }

    public static class Builder {
        public ZTConfig config = new ZTConfig();

        public Builder setAppId(String appId) {
            this.config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.config.appName = appName;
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

        public Builder setUnitId(TextHolder tdUnitId) {
            this.config.unitId = tdUnitId;
            return this;
        }

        public ZTConfig build() {
            return this.config;
        }
    }
}
