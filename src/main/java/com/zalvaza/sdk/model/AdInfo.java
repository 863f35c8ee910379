package com.zalvaza.sdk.model;

import com.zalvaza.ad.ZUAdInfo;

public class AdInfo extends ZUAdInfo {
    public int ecpm;
    public String adNetworkRitId;
    public String requestId;
    public String showId;
    public String networkPlacementId;
    public String adUnitId;

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public int getEcpm() {
        return ecpm;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }
}
