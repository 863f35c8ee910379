package com.zalvaza.sdk;

public class ZSConfig {
    public String appId;
    public String channel;
    public String appName;
    public boolean debug;
    public boolean privacy;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isPrivacy() {
        return privacy;
    }

    public static class Builder {
        public ZSConfig config = new ZSConfig();

        public Builder setAppName(String appName) {
            this.config.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.config.debug = debug;
            return this;
        }

        public Builder setPrivacy(boolean privacy) {
            this.config.privacy = privacy;
            return this;
        }

        public ZSConfig build() {
            return this.config;
        }
    }
}
