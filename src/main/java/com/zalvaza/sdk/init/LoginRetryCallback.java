package com.zalvaza.sdk.init;

import android.text.TextUtils;

import com.zalvaza.lib.util.ZSSharedPreferences;
import com.zalvaza.sdk.http.AdReportManager;
import com.zalvaza.third.bugly.BuglyAgent;

import org.json.JSONObject;

/**
 * 激活/登录回调：{"code":200,"data":{"gameUuid":"...","attribute":0}}，没有拿到 uuid 时重试
 */
public class LoginRetryCallback implements AdReportManager.ReportCallback {
    public final InitManager manager;
    public final int nextRetry;

    public LoginRetryCallback(InitManager manager, int nextRetry) {
        this.manager = manager;
        this.nextRetry = nextRetry;
    }

    @Override
    public void onSuccess(Object data) {
        String uuid = "";
        int attribute = 0;
        try {
            JSONObject json = new JSONObject((String) data);
            JSONObject result = json.getJSONObject("data");
            uuid = result.optString("gameUuid");
            attribute = result.optInt("attribute");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(uuid)) {
            InitManager.scheduleRetry(manager, 1, nextRetry);
            return;
        }
        ZSSharedPreferences.getInstance(manager.application).saveParam("game_uuid", uuid);
        manager.attribute = attribute;
        BuglyAgent.setUserId(uuid);
        manager.notifyLogin(uuid, attribute);
    }

    @Override
    public void fail(int errorCode, String errorMessage) {
        InitManager.scheduleRetry(manager, 1, nextRetry);
    }
}
