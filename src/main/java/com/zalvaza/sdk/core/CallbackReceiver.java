/*
 * Re-registers the shared API handle under the stored app id whenever any broadcast arrives.
 */
package com.zalvaza.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvaza.sdk.callback.WeChatApi;

public class CallbackReceiver
    extends BroadcastReceiver
{
    /**
     * Ignores the intent's contents, and the cast throws if wechatApi is not a WeChatApi.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((WeChatApi) SdkState.wechatApi).registerApp(SdkState.appId, 0L);
    }

}
