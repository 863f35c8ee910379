package com.zalvaza.sdk.model;

/**
 * 服务端下发的一个广告代码位
 */
public class AdUnit {
    /**
     * 游戏使用的广告位id
     */
    public String adId;
    public AdNetwork network;
    public AdType type;
    /**
     * 广告平台的代码位id
     */
    public String slotId;
    public double ecpm;
    /**
     * 展示回调地址(ad_show_callback)
     */
    public String showCallbackUrl;

    public AdUnit(String adId, AdNetwork network, AdType type, String slotId, double ecpm, String showCallbackUrl) {
        this.adId = adId;
        this.network = network;
        this.type = type;
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.showCallbackUrl = showCallbackUrl;
    }
}
