package com.zalvaza.sdk.core;

import com.zalvaza.sdk.openapi.WechatProvider;

public class SdkState
{
    public static WechatProvider bridge;
    public static String appId;
    public static AuthListener authListener;
    public static PayListener payListener;
    public static boolean enabled;
    
    public interface AuthListener
    {
    }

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
