package com.zalvaza.sdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.qq.gdt.action.ActionType;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;
import com.zalvaza.dmp.ZDConfig;
import com.zalvaza.dmp.ZDSdk;
import com.zalvaza.sdk.analytics.GdtActionSwitch;
import com.zalvaza.sdk.analytics.LogcatLogger;
import com.zalvaza.sdk.analytics.OaidProvider;
import com.zalvaza.sdk.analytics.AppLogSwitch;
import com.zalvaza.sdk.analytics.TurboSwitch;
import com.zalvaza.sdk.dmp.ReportConfig;
import com.zalvaza.sdk.dmp.DmpLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class DmpManagerImpl implements DmpManager {
    /**
     * report_channel：1 巨量引擎（AppLog），2 快手（Turbo），3 广点通（GDT Action）
     */
    public static final int CHANNEL_OCEAN_ENGINE = 1;
    public static final int CHANNEL_KWAI = 2;
    public static final int CHANNEL_GDT = 3;

    public Context context;
    public ZDConfig config;
    public DmpLogger logger = new DmpLogger(false, false);
    public boolean initialized;
    public final ArrayList<JSONObject> pendingEvents = new ArrayList<>();

    /**
     * 激活事件：初始化 report_channel 选中的归因 SDK，上报激活，再补发之前缓存的事件
     */
    public void activeEvent() {
        if (initialized) {
            return;
        }
        if (config == null) {
            logger.log("SDK is init, activeEvent after run");
            queue("activeEvent");
            return;
        }
        logger.log("activeEvent");
        ReportConfig reportConfig = config.getUnitId();
        if (reportConfig.reportChannel == CHANNEL_OCEAN_ENGINE && !TextUtils.isEmpty(reportConfig.oceanEngineId)) {
            try {
                Class.forName("com.bytedance.applog.AppLog");
                InitConfig initConfig = new InitConfig(reportConfig.oceanEngineId, config.getChannel());
                initConfig.setLogger(new LogcatLogger(config.isDebug()));
                AppLog.init(context, initConfig);
                AppLogSwitch.enabled = true;
            } catch (Throwable t) {
                logger.error("AppLog init error: %s", t);
            }
        } else if (reportConfig.reportChannel == CHANNEL_KWAI && !TextUtils.isEmpty(reportConfig.turboAppId)) {
            try {
                Class.forName("com.kwai.monitor.log.TurboAgent");
                TurboConfig turboConfig = TurboConfig.TurboConfigBuilder.create(context)
                        .setAppId(reportConfig.turboAppId)
                        .setAppName(reportConfig.turboAppName)
                        .setAppChannel(config.getChannel())
                        .setEnableDebug(config.isDebug())
                        .setOAIDProxy(new OaidProvider())
                        .build();
                TurboAgent.init(turboConfig);
                TurboSwitch.enabled = true;
                TurboAgent.onAppActive();
            } catch (Throwable t) {
                logger.error("Turbo init error: %s", t);
            }
        } else if (reportConfig.reportChannel == CHANNEL_GDT && !TextUtils.isEmpty(reportConfig.gdtActionSetId)) {
            try {
                Class.forName("com.qq.gdt.action.GDTAction");
                GDTAction.init(context, reportConfig.gdtActionSetId, reportConfig.gdtSecretKey);
                GdtActionSwitch.enabled = true;
                GDTAction.logAction(ActionType.START_APP);
            } catch (Throwable t) {
                logger.error("GDTAction init error: %s", t);
            }
        }
        initialized = true;
        ArrayList<JSONObject> events = new ArrayList<>(pendingEvents);
        pendingEvents.clear();
        for (JSONObject event : events) {
            replay(event);
        }
    }

    public void registerEvent(String method, String userId, boolean isSuccess) {
        if (!initialized) {
            queue("registerEvent", method, userId, isSuccess);
            return;
        }
        logger.log("registerEvent");
        if (AppLogSwitch.enabled) {
            AppLog.setUserUniqueID(userId);
            GameReportHelper.onEventRegister(method, isSuccess);
        }
        if (TurboSwitch.enabled) {
            TurboAgent.onRegister();
        }
        if (GdtActionSwitch.enabled) {
            ActionUtils.onRegister(method, isSuccess);
        }
    }

    public void loginEvent(String method, String userId, boolean isSuccess) {
        if (!initialized) {
            queue("loginEvent", method, userId, isSuccess);
            return;
        }
        logger.log("loginEvent");
        if (AppLogSwitch.enabled) {
            AppLog.setUserUniqueID(userId);
            GameReportHelper.onEventLogin(method, isSuccess);
        }
    }

    public void payEvent(String type, String name, String id, int num, String channel, String currency,
                         boolean isSuccess, int amount, boolean cp) {
        if (!initialized) {
            queue("payEvent", type, name, id, num, channel, currency, isSuccess, amount, cp);
            return;
        }
        logger.log("payEvent");
        if (AppLogSwitch.enabled) {
            GameReportHelper.onEventPurchase(type, name, id, num, channel, currency, isSuccess, amount);
        }
        if (TurboSwitch.enabled) {
            TurboAgent.onPay(amount);
        }
        if (GdtActionSwitch.enabled) {
            ActionUtils.onPurchase(type, name, id, num, channel, currency, amount, isSuccess);
        }
    }

    public void customEvent(String eventName, JSONObject json) {
        if (!initialized) {
            queue("customEvent", eventName, json);
            return;
        }
        logger.log("customEvent");
        if (AppLogSwitch.enabled) {
            AppLog.onEventV3(eventName, json);
        }
    }

    public void nextDayStayEvent() {
        if (!initialized) {
            queue("nextDayStayEvent");
            return;
        }
        logger.log("nextDayStayEvent");
        if (TurboSwitch.enabled) {
            TurboAgent.onNextDayStay();
        }
    }

    /**
     * 未初始化时缓存事件：{"type":事件名,"args":[参数...]}
     */
    public void queue(String type, Object... args) {
        logger.log("SDK is init, %s after run", type);
        JSONObject event = new JSONObject();
        try {
            event.put("type", type);
            JSONArray array = new JSONArray();
            for (Object arg : args) {
                array.put(arg == null ? JSONObject.NULL : arg);
            }
            event.put("args", array);
            pendingEvents.add(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void replay(JSONObject event) {
        JSONArray a = event.optJSONArray("args");
        try {
            switch (event.getString("type")) {
                case "registerEvent":
                    registerEvent(str(a, 0), str(a, 1), a.getBoolean(2));
                    break;
                case "loginEvent":
                    loginEvent(str(a, 0), str(a, 1), a.getBoolean(2));
                    break;
                case "payEvent":
                    payEvent(str(a, 0), str(a, 1), str(a, 2), a.getInt(3), str(a, 4), str(a, 5),
                            a.getBoolean(6), a.getInt(7), a.getBoolean(8));
                    break;
                case "customEvent":
                    customEvent(str(a, 0), a.isNull(1) ? null : a.getJSONObject(1));
                    break;
                case "nextDayStayEvent":
                    nextDayStayEvent();
                    break;
                case "weekStayEvent":
                    ZDSdk.weekStayEvent();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String str(JSONArray array, int index) {
        return array.isNull(index) ? null : array.optString(index);
    }
}
