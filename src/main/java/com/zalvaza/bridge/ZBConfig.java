/*
 * Holds the bridge settings: app id, channel and debug flag. The constructor is private, so the
 * nested Builder is the only way to create one, and each chained setter writes straight into the
 * single instance that Builder holds.
 */
package com.zalvaza.bridge;

public class ZBConfig {
    public String appId;
    public String channel;
    public boolean debug;

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isDebug() {
        return debug;
    }

    private ZBConfig() {
    }

    public static class Builder {
        public ZBConfig config = new ZBConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder channel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        /**
         * Returns the same instance the builder has been filling, so a setter called on this
         * builder afterwards still changes the config already returned.
         */
        public ZBConfig build() {
            return config;
        }
    }
}
