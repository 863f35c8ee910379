/*
 * Process-wide static state for the SDK: the API handle, the app id and the listeners that the
 * result activities read.
 */
package com.zalvaza.sdk.core;

import com.zalvaza.sdk.callback.WechatProvider;

public class SdkState
{
    public static WechatProvider wechatApi;
    public static String appId;
    public static AuthListener authListener;
    public static PayListener payListener;
    public static boolean enabled;
    
    /**
     * Called only for failed logins; the entry activity routes successful logins through the
     * forwarder's bridge instead.
     */
    public interface AuthListener
    {
        void onAuthorResult(int errCode, String errMsg, String state);
    }

    /**
     * Has no methods, so the pay entry activity casts it to a forwarder to reach its bridge.
     */
    public interface PayListener
    {
    }
    
    public enum ErrorCode
    {
        ERR_OK,
        ERR_INIT,
        ERR_INSTALL,
    }
}
