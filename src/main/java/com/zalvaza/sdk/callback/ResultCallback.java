/*
 * Receives a finished exchange as either a response message or a request message.
 */
package com.zalvaza.sdk.callback;

import com.zalvaza.sdk.message.BaseReq;
import com.zalvaza.sdk.message.BaseResp;

public interface ResultCallback {
    void onResult(BaseResp message);

    void onResult(BaseReq message);
}
