package com.zalvaza.sdk;

import android.app.Activity;
import android.app.Application;

import com.zalvaza.sdk.init.InitManager;
import com.zalvaza.sdk.init.SdkInterface;
import com.zalvaza.third.bugly.BuglyAgent;

import java.util.HashMap;
import java.util.Map;

public class ZSSdk {
    public static SdkInterface impl = new InitManager();

    /**
     * 初始化
     */
    public static void init(Application app, ZSConfig config) {
        impl.init(app, config);
    }

    /**
     * 初始化统计、归因、安全SDK并上报激活
     */
    public static void initSdks() {
        impl.initSdks();
    }

    public static void showPrivacyDialog(Activity activity, String userAgreementUrl, String privacyPolicyUrl, OnPolicyResult callback) {
        impl.showPrivacyDialog(activity, userAgreementUrl, privacyPolicyUrl, callback);
    }

    public static void onPolicyResult(OnPolicyResult callback) {
        impl.addPolicyCallback(callback);
    }

    public static void clearPolicyInfo() {
        impl.resetPolicy();
    }

    public static boolean isSdkLoadResult() {
        return impl.isSdkLoaded();
    }

    public static void onSdkLoadResult(OnLoadListener listener) {
        impl.onSdkLoadResult(listener);
    }

    public static void onSdkLoginResult(OnLoginListener listener) {
        impl.onSdkLoginResult(listener);
    }

    public static void onAppLoadResult(OnLoadListener listener) {
        impl.onAppLoadResult(listener);
    }

    public static void gameLoadResult() {
        impl.notifyGameLoaded();
    }

    public static void onGameLoadResult(OnLoadListener listener) {
        impl.onGameLoadResult(listener);
    }

    public static HashMap<String, Object> getSystemInfo() {
        return impl.getDeviceInfo();
    }

    /**
     * 上报事件，值统一转为字符串
     */
    public static void reportEvent(Map<String, ?> map) {
        if (map == null) return;
        HashMap<String, String> event = new HashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            event.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        impl.reportEvent(event);
    }

    public static void reportAlarm(String eventName, String message) {
        impl.reportAlarm(eventName, message);
    }

    public static void reportError(String type, String msg) {
        BuglyAgent.postException(type, msg);
    }

    public static String getChannel() {
        return impl.getChannel();
    }

    public static String getVersion() {
        return impl.getVersion();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public interface OnLoginListener {
        void onLogin(Map<String, Object> info);
    }

    public interface OnPolicyResult {
        void onAgree();

        void onDisAgree();
    }
}
