/*
 * Receives native-ad load success, or failure with an error code and message.
 */
package com.zalvaza.sdk.nativead;

import com.zalvaza.sdk.base.BaseAd;

public interface NativeCallback {
    void onLoadSuccess(BaseAd ad);

    void onLoadFailed(BaseAd ad, int code, String msg);
}
