package com.zalvaza.sdk.reward;

import com.zalvaza.ad.ZUAdInfo;
import com.zalvaza.sdk.base.BaseAd;

public interface RewardAdCallback {
    void onLoadSuccess(BaseAd ad);

    void onLoadFailed(BaseAd ad, int code, String msg);

    void onShow(BaseAd ad, ZUAdInfo adInfo);
}
