package com.zalvaza.sdk.callback;

import android.content.Context;

public final class WeChatApiImpl extends WeChatApi {
    public WeChatApiImpl(Context context, String appId, boolean checkSignature, int launchMode) {
        super(context, appId, checkSignature, launchMode);
    }
}
