package com.zalvaza.ad;

public abstract class ZUAdInfo {




    public abstract String getAdUnitId();

    /**
     * 获取广告价格
     */

    public abstract int getEcpm();
    /**
     * 获取广告请求的id
     */

    public abstract String getRequestId();

}
