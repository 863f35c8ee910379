package com.zalvaza.sdk.callback;

import android.content.Context;

public final class ContextSession extends WeChatApi {
    public ContextSession(Context context, String appId, boolean isDebug, int orientation) {
        super(context, appId, isDebug, orientation);
    }
}
