// Stand-in for the TradPlus ad info (com.tradplus.ads.base.bean.TPAdInfo): no price.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String ecpm = "0";
}
