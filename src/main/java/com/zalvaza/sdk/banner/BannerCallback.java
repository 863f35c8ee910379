/*
 * Receives banner load success, or failure with an error code and message.
 */
package com.zalvaza.sdk.banner;

import com.zalvaza.sdk.base.BaseAd;

public interface BannerCallback {
    void onLoadSuccess(BaseAd ad);

    void onLoadFailed(BaseAd ad, int code, String msg);
}
