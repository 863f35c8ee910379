/*
 * Lets callers check that an app is installed and send it requests, with each call reporting
 * success.
 */
package com.zalvaza.sdk.callback;

import com.zalvaza.sdk.message.BaseReq;

public interface WechatProvider {

    boolean isWechatInstalled();

    boolean sendRequest(BaseReq req);
}
