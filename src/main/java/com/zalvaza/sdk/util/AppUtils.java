package com.zalvaza.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zalvaza.sdk.callback.WeChatApiImpl;
import com.zalvaza.sdk.callback.WechatProvider;

public class AppUtils {
    public static String fileProviderAuthority;

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static WechatProvider createProvider(Context context, String appId, boolean checkSignature) {
        return new WeChatApiImpl(context, appId, checkSignature, 2);
    }
}
