// Stand-in for GDT (Tencent YLH) com.qq.e.comm.managers.GDTAdSdk: keeps the app id it is initialised with.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    /** the app id given to init; the stand-in's ads fill only once it is set */
    public static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }
}
