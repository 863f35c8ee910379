package com.zalvaza.sdk.model;

/**
 * 广告类型，code 为服务端 ad_type 的取值
 */
public enum AdType {
    BANNER(1, "banner"),
    INTERSTITIAL(2, "interstitial"),
    REWARDED_VIDEO(3, "rewarded_video"),
    NATIVE(4, "native"),
    SPLASH(5, "splash"),
    VIDEO_DP(6, "video_dp"),
    VIEW_DP(7, "view_dp");

    public final int code;
    public final String label;

    AdType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getName() {
        return label;
    }

    public static AdType getType(int code) {
        for (AdType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
