package com.zalvaza.sdk.callback;

import com.zalvaza.sdk.message.AdResult;
import com.zalvaza.sdk.message.BaseMessage;

public interface ResultCallback {
    void onResult(BaseMessage message);

    void onResult(AdResult message);
}
