package com.zalvaza.sdk.openapi;

import com.zalvaza.sdk.message.BaseReq;
import com.zalvaza.sdk.message.BaseResp;

public interface WxEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
