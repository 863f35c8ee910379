package com.zalvaza.sas;

import android.content.Context;
import android.text.TextUtils;

import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

/**
 * TalkingData 统计，td_app_id 为空或未接入 SDK 时不做任何事
 */
public class ZTSdk {
    public static boolean initialized;

    public static void initSdk(Context context, ZTConfig config) {
        String tdAppId = config.getUnitId() == null ? null : config.getUnitId().appId;
        if (TextUtils.isEmpty(tdAppId) || initialized) {
            return;
        }
        try {
            Class.forName("com.tendcloud.tenddata.TCAgent");
        } catch (Throwable e) {
            return;
        }
        TCAgent.LOG_ON = config.isDebug();
        TCAgent.init(context, tdAppId, config.getChannel());
        initialized = true;
    }

    public static void onEvent(Context context, String eventId, HashMap<String, Object> map) {
        if (!initialized) return;
        TCAgent.onEvent(context, eventId, "", map);
    }

    public static void onPageStart(Context context, String pageName) {
        if (!initialized) return;
        TCAgent.onPageStart(context, pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        if (!initialized) return;
        TCAgent.onPageEnd(context, pageName);
    }

    public static void onCustomEvent(Context context, String uid, String module, String type, String value, String des) {
        if (!initialized) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("value", value);
        map.put("des", des);
        TCAgent.onEvent(context, module, type, map);
    }
}
