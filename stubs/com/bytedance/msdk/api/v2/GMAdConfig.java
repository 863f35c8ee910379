// Stand-in for the GroMore init config (com.bytedance.msdk.api.v2.GMAdConfig): keeps the app id, ignores the rest.
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    String appId;

    public static class Builder {
        private final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment segment) {
            return this;
        }

        public GMAdConfig build() {
            return config;
        }
    }
}
