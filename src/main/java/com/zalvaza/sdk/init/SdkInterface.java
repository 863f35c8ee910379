package com.zalvaza.sdk.init;

import android.app.Activity;
import android.app.Application;

import com.zalvaza.sdk.ZSConfig;
import com.zalvaza.sdk.ZSSdk;

import java.util.HashMap;

public interface SdkInterface {
    void resetPolicy();

    void initSdks();

    boolean isSdkLoaded();

    void notifyGameLoaded();

    HashMap<String, Object> getDeviceInfo();

    void notifyAppLoaded();

    void onAppLoadResult(ZSSdk.OnLoadListener listener);

    void onGameLoadResult(ZSSdk.OnLoadListener listener);

    void onSdkLoadResult(ZSSdk.OnLoadListener listener);

    void onSdkLoginResult(ZSSdk.OnLoginListener listener);

    void init(Application app, ZSConfig config);

    void showPrivacyDialog(Activity activity, String userAgreementUrl, String privacyPolicyUrl, ZSSdk.OnPolicyResult callback);

    String getChannel();

    void reportEvent(HashMap<String, String> event);

    void reportAlarm(String eventName, String message);

    String getVersion();

    void addPolicyCallback(ZSSdk.OnPolicyResult callback);
}
