/*
 * Static entry point for event reporting that forwards every call to one shared DmpManagerImpl,
 * casting the DmpManager field to it each time. initSdk must run first: it supplies the context,
 * config and logger, then replays a cached activation event. Until the manager's initialized flag
 * is set, weekStayEvent queues its event, and onResume and onPause return without reporting. Each
 * tracker call is also gated by that tracker's own enabled switch.
 */
package com.zalvaza.dmp;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.AppLog;
import com.kwai.monitor.log.TurboAgent;
import com.zalvaza.sdk.analytics.AppLogSwitch;
import com.zalvaza.sdk.analytics.TurboSwitch;
import com.zalvaza.sdk.dmp.DmpLogger;
import com.zalvaza.sdk.manager.DmpManager;
import com.zalvaza.sdk.manager.DmpManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class ZDSdk {
    public static final DmpManager manager = new DmpManagerImpl();

    public static void initSdk(Context context, ZDConfig config) {
        DmpManagerImpl dmpManager = (DmpManagerImpl) manager;
        dmpManager.context = context;
        dmpManager.config = config;
        // DmpLogger's second argument is true only when the app id is exactly "1". A null app id
        // gives false rather than throwing, because equals is called on the literal.
        dmpManager.logger = new DmpLogger(config.isDebug(), "1".equals(config.getAppId()));
        // 初始化前缓存的激活事件，现在执行
        for (JSONObject event : dmpManager.pendingEvents) {
            // Only the first queued event of type activeEvent triggers a replay, and break keeps
            // activation from firing more than once. Events without a type read as "" through
            // optString and are skipped. This loop removes nothing from the list.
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
    public static void registerEvent(String method, String userId, boolean isSuccess) {
        ((DmpManagerImpl) manager).registerEvent(method, userId, isSuccess);
    }

    /**
     * 登录事件
     */
    public static void loginEvent(String method, String userId, boolean isSuccess) {
        ((DmpManagerImpl) manager).loginEvent(method, userId, isSuccess);
    }

    /**
     * 支付事件
     */
    public static void payEvent(String type, String name, String id, int num, String channel, String currency, boolean isSuccess, int amount, boolean cp) {
        ((DmpManagerImpl) manager).payEvent(type, name, id, num, channel, currency, isSuccess, amount, cp);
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
        // Once initialized, this event goes only to the Turbo tracker, and only when its switch is
        // on.
        if (dmpManager.initialized) {
            dmpManager.logger.log("weekStayEvent");
            if (TurboSwitch.enabled) {
                TurboAgent.onWeekStay();
            }
        } else {
            dmpManager.logger.log("SDK is init, weekStayEvent after run");
            // If put throws, the stack trace is printed and the event is not queued, because add
            // sits after put inside the try.
            JSONObject event = new JSONObject();
            try {
                event.put("type", "weekStayEvent");
                dmpManager.pendingEvents.add(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Call from the host activity's onResume. It does nothing before initialization, then forwards
     * to each tracker whose switch is on.
     */
    public static void onResume(Activity activity) {
        if (!((DmpManagerImpl) manager).initialized) {
            return;
        }
        if (TurboSwitch.enabled) {
            TurboAgent.onPageResume(activity);
        }
        if (AppLogSwitch.enabled) {
            AppLog.onResume(activity);
        }
    }

    /**
     * Counterpart of onResume, with the same initialization and switch checks.
     */
    public static void onPause(Activity activity) {
        if (!((DmpManagerImpl) manager).initialized) {
            return;
        }
        if (TurboSwitch.enabled) {
            TurboAgent.onPagePause(activity);
        }
        if (AppLogSwitch.enabled) {
            AppLog.onPause(activity);
        }
    }
}
