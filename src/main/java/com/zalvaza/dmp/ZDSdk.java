package com.zalvaza.dmp;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.AppLog;
import com.kwai.monitor.log.TurboAgent;
import com.zalvaza.sdk.analytics.TraceSwitch;
import com.zalvaza.sdk.analytics.VerboseSwitch;
import com.zalvaza.sdk.dmp.DmpConfig;
import com.zalvaza.sdk.manager.DmpManager;
import com.zalvaza.sdk.manager.DmpManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class ZDSdk {
    public static final DmpManager manager = new DmpManagerImpl();

    public static void initSdk(Context context, ZDConfig zDConfig) {
        DmpManagerImpl dmpManager = (DmpManagerImpl) manager;
        dmpManager.context = context;
        dmpManager.config = zDConfig;
        dmpManager.logger = new DmpConfig(zDConfig.isDebug(), "1".equals(zDConfig.getAppId()));
        // 初始化前缓存的激活事件，现在执行
        for (JSONObject event : dmpManager.pendingEvents) {
            if ("activeEvent".equals(event.optString("type"))) {
                dmpManager.activeEvent();
                break;
            }
        }
    }

    /**
     * 激活事件
     */
    public static void activeEvent() {
        ((DmpManagerImpl) manager).activeEvent();
    }

    /**
     * 注册事件
     */
    public static void registerEvent(String method, String is2Xhour, boolean cp) {
        ((DmpManagerImpl) manager).registerEvent(method, is2Xhour, cp);
    }

    /**
     * 登录事件
     */
    public static void loginEvent(String method, String is2Xhour, boolean cp) {
        ((DmpManagerImpl) manager).loginEvent(method, is2Xhour, cp);
    }

    /**
     * 支付事件
     */
    public static void payEvent(String Id, String product, String payType, int quantity, String currency, String price, boolean is2Xhour, int price1, boolean cp) {
        ((DmpManagerImpl) manager).payEvent(Id, product, payType, quantity, currency, price, is2Xhour, price1, cp);
    }

    /**
     * 自定义事件
     */
    public static void customEvent(String eventName, JSONObject json) {
        ((DmpManagerImpl) manager).customEvent(eventName, json);
    }

    /**
     * 次日留存事件
     */
    public static void nextDayStayEvent() {
        ((DmpManagerImpl) manager).nextDayStayEvent();
    }

    /**
     * 周留存事件，未初始化时先缓存事件
     */
    public static void weekStayEvent() {
        DmpManagerImpl dmpManager = (DmpManagerImpl) manager;
        if (dmpManager.initialized) {
            dmpManager.logger.log("weekStayEvent");
            if (VerboseSwitch.enabled) {
                TurboAgent.onWeekStay();
            }
        } else {
            dmpManager.logger.log("SDK is init, weekStayEvent after run");
            JSONObject event = new JSONObject();
            try {
                event.put("type", "weekStayEvent");
                dmpManager.pendingEvents.add(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void onResume(Activity activity) {
        if (!((DmpManagerImpl) manager).initialized) {
            return;
        }
        if (VerboseSwitch.enabled) {
            TurboAgent.onPageResume(activity);
        }
        if (TraceSwitch.enabled) {
            AppLog.onResume(activity);
        }
    }

    public static void onPause(Activity activity) {
        if (!((DmpManagerImpl) manager).initialized) {
            return;
        }
        if (VerboseSwitch.enabled) {
            TurboAgent.onPagePause(activity);
        }
        if (TraceSwitch.enabled) {
            AppLog.onPause(activity);
        }
    }
}
