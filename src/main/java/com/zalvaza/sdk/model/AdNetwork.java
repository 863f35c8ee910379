package com.zalvaza.sdk.model;

/**
 * 广告平台，code 为服务端 ad_union 的取值
 */
public enum AdNetwork {
    CPM(0, "CPM"),
    GDT(1, "GDT"),
    GroMore(2, "GroMore"),
    TopOn(3, "TopOn"),
    TradPlus(4, "TradPlus"),
    Modoo(5, "Modoo"),
    PANGLE(6, "Pangle"),
    Baidu(7, "Baidu");

    public final int code;
    public final String label;

    AdNetwork(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getName() {
        return label;
    }

    public static AdNetwork getType(int code) {
        for (AdNetwork network : values()) {
            if (network.code == code) {
                return network;
            }
        }
        return null;
    }
}
