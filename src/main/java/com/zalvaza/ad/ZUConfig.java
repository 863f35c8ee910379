package com.zalvaza.ad;

import com.zalvaza.sdk.config.AdConfig;

public class ZUConfig {

    /**
     * App 的唯一id
     */
    public String appId;
    public String channel;
    /**
     * 广告配置
     */
    public AdConfig unitId;

    /**
     * 是否使用TextureView
     */

    public boolean useTextureView = false;


    /**
     * 是否是调试模式
     */
    public boolean debug;



    public static class Builder {
        public ZUConfig zuConfig;

        public Builder() {
            zuConfig = new ZUConfig();
        }

        public ZUConfig build() {
            return zuConfig;
        }

        public Builder setAppId(String appId) {
            zuConfig.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            zuConfig.channel = channel;
            return this;
        }

        public Builder setDebug(boolean debug) {
            zuConfig.debug = debug;
            return this;
        }

        public Builder setUnitId(AdConfig unitId) {
            zuConfig.unitId = unitId;
            return this;
        }

        public Builder setUseTextureView(boolean useTextureView) {
            zuConfig.useTextureView = useTextureView;
            return this;
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public AdConfig getUnitId() {
        return unitId;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isUseTextureView() {
        return useTextureView;
    }
}
