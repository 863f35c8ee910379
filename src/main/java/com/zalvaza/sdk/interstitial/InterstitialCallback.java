/*
 * Receives load success, or failure with an error code and message, for interstitials.
 */
package com.zalvaza.sdk.interstitial;

import com.zalvaza.sdk.base.BaseAd;

public interface InterstitialCallback {
    void onLoadSuccess(BaseAd ad);

    void onLoadFailed(BaseAd ad, int code, String msg);
}
