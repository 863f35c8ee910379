package com.zalvaza.sdk.splash;

import com.zalvaza.sdk.base.BaseAd;

public interface SplashAdCallback {
    void onLoadSuccess(BaseAd ad);

    void onLoadFailed(BaseAd ad, int code, String msg);
}
