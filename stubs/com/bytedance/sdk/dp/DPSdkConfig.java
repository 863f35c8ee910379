// Stand-in for the Pangle DP init config (com.bytedance.sdk.dp.DPSdkConfig): keeps the init listener.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    InitListener initListener;

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            config.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
