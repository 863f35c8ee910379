/*
 * Starts the SDK and tracks when its parts are ready. init reads the app id and channel from
 * manifest meta-data, may replace the channel with one from HumeChannelReader, starts ZBSdk, and
 * queues a policy callback; once consent arrives, that callback fetches the ad configuration from
 * the server. parseAdConfig turns the reply into adConfig, reportConfig and tdConfig and caches
 * the splash part in shared preferences; then initUnionSdk runs and the SDK-loaded listeners fire.
 * initSdks waits for that point before starting ZTSdk, ZDSdk, two security SDKs and the activation
 * report. Readiness listeners are queued under the instance lock and drained once, and only
 * initThirdParty flushes queued policy callbacks.
 */
package com.zalvaza.sdk.init;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import com.android.volley.Request;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.reyun.wandun.WdMain;
import com.zalvaza.ad.ZUConfig;
import com.zalvaza.ad.ZUSdk;
import com.zalvaza.bridge.ZBConfig;
import com.zalvaza.bridge.ZBSdk;
import com.zalvaza.dmp.ZDConfig;
import com.zalvaza.dmp.ZDSdk;
import com.zalvaza.lib.privacy.ui.ZSPrivacyDialog;
import com.zalvaza.lib.util.ZSLocationUtils;
import com.zalvaza.lib.util.ZSSharedPreferences;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sas.ZTConfig;
import com.zalvaza.sas.ZTSdk;
import com.zalvaza.sdk.ZSConfig;
import com.zalvaza.sdk.ZSSdk;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnit;
import com.zalvaza.sdk.util.AppUtils;
import com.zalvaza.sdk.common.HumeChannelReader;
import com.zalvaza.sdk.config.AdConfig;
import com.zalvaza.sdk.log.OaidListener;
import com.zalvaza.sdk.log.ZSLog;
import com.zalvaza.sdk.logger.Logger;
import com.zalvaza.sdk.model.TextHolder;
import com.zalvaza.sdk.http.AdReportManager;
import com.zalvaza.sdk.http.AdRequest;
import com.zalvaza.sdk.dmp.ReportConfig;
import com.zalvaza.sdk.security.CallbackResultHolder;
import com.zalvaza.sdk.security.SecurityInitHandler;
import com.zalvaza.sdk.security.SecurityResultHolder;
import com.zalvaza.sdk.security.WanDunCallback;
import com.zalvaza.sdk.core.CallbackReceiver;
import com.zalvaza.sdk.core.SdkState;
import com.zalvaza.sdk.callback.WeChatApi;
import com.zalvaza.third.bugly.BuglyAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import net.security.device.api.SecurityDevice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitManager implements SdkInterface {
    /**
     * Created in init before either early return; initUnionSdk, parseAdConfig and the report
     * callbacks dereference it, so init must run before them.
     */
    public Logger log;
    public ZSConfig sdkConfig;
    /**
     * Stays empty until reportActive loads the stored game_uuid or notifyLogin sets it. While it
     * is empty, reportEvent drops events and onSdkLoginResult queues listeners instead of
     * answering.
     */
    public String uuid;
    /**
     * Each of these three flags is set to true only after its listener list has been drained. Once
     * a flag is true, a newly added listener of that kind runs at once and is not stored.
     */
    public boolean isLoadSdk;
    public boolean isLoadApp;
    public boolean isLoadGame;
    /**
     * Set to true by initThirdParty whether or not the user agreed. Before that, addPolicyCallback
     * queues callbacks; after it, addPolicyCallback answers them right away.
     */
    public boolean isPolicy;
    /**
     * All four listener lists are read and changed under the InitManager lock, and each is cleared
     * after it is drained, so every queued listener is called at most once.
     */
    public final ArrayList<ZSSdk.OnLoginListener> mLoginListeners = new ArrayList<>();
    public final ArrayList<ZSSdk.OnLoadListener> mLoadSdkListeners = new ArrayList<>();
    public final ArrayList<ZSSdk.OnLoadListener> mLoadAppListeners = new ArrayList<>();
    public final ArrayList<ZSSdk.OnLoadListener> mLoadGameListeners = new ArrayList<>();
    public final ArrayList<ZSSdk.OnPolicyResult> policyResults = new ArrayList<>();
    /**
     * Replaced with a new map on each getDeviceInfo call, so it holds only the last snapshot.
     */
    public HashMap<String, Object> deviceInfo;
    public final AdConfig adConfig = new AdConfig();
    public final ReportConfig reportConfig = new ReportConfig();
    public final TextHolder tdConfig = new TextHolder();
    /**
     * Compared by exact equality in two places: init does not auto-start initThirdParty for these
     * channels, and showPrivacyDialog re-checks the app version for the first entry.
     */
    public final ArrayList<String> checkInChannels = new ArrayList<>(Arrays.asList("巨量", "miit"));
    /**
     * Both keys stay null until parseAdConfig finds them in the server reply. initSdks reads them,
     * and a null or empty key makes it dispatch error code 2.
     */
    public String mAliSecurityAppKey = null;
    public String mReyunSecurityAppKey = null;
    /**
     * Only onSdkLoginResult reads this value, as the "attribute" entry of the login result. It
     * starts at 0.
     */
    public int attribute = 0;
    public Application application;

    // ----------------------------------------------------------------
    // 重试调度
    // ----------------------------------------------------------------
    public static void scheduleRetry(InitManager manager, int stage, int attempt) {
        // The delay grows by one second per attempt and is capped at five seconds. For example,
        // attempt 1 waits 1000 ms, attempt 3 waits 3000 ms, and attempt 7 waits min(5000, 7000) =
        // 5000 ms. Each call creates its own Timer. loadAdConfig passes stage 0.
        new Timer().schedule(
                new RetryTask(manager, stage, attempt),
                Math.min(5000L, attempt * 1000L)
        );
    }

    // ----------------------------------------------------------------
    // 广告配置加载
    // ----------------------------------------------------------------
    public final void loadAdConfig(int retryCount) {
        // Computed before the request so the failure callback can pass the next attempt number to
        // scheduleRetry. The first call uses 0, so its first retry waits 1000 ms.
        final int nextRetry = retryCount + 1;
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", sdkConfig.getAppId());
        params.put("channel", sdkConfig.getChannel());

        AdRequest request = new AdRequest();
        request.url = "https://apkadmin.qwpo2018.com/api/ad_config/index";
        request.headers = headers;
        request.params = params;
        request.method = Request.Method.POST;
        // This request-level retry count goes to AdReportManager. It is separate from the timed
        // retries that scheduleRetry sets up after fail.
        request.maxRetries = 20;
        AdReportManager.getInstance().send(application, request, new AdReportManager.ReportCallback() {
            @Override
            public void onSuccess(Object data) {
                // This lock is held on the anonymous callback, not on InitManager; notifySdkLoaded
                // takes the InitManager lock itself. parseAdConfig runs first so that initUnionSdk
                // and the SDK-loaded listeners, including initSdks, see the filled adConfig,
                // reportConfig and security keys.
                synchronized (this) {
                    parseAdConfig(InitManager.this, (String) data);
                    initUnionSdk();
                    notifySdkLoaded();
                }
            }

            @Override
            public void fail(int code, String error) {
                // Each failure schedules another attempt with a count one higher, which lengthens
                // the delay up to the five-second cap.
                scheduleRetry(InitManager.this, 0, nextRetry);
            }
        });
    }

    // ----------------------------------------------------------------
    // 公开 API 实现
    // ----------------------------------------------------------------
    @Override
    public void resetPolicy() {
        // Removes only the consent flag. zs_app_last_version stays stored, so the next
        // showPrivacyDialog call shows the dialog again because the flag now reads false.
        ZSSharedPreferences.getInstance(application).remove("zs_policy_agree");
    }

    @Override
    public void initSdks() {
        // The body is deferred until notifySdkLoaded runs after the first successful config fetch,
        // or runs at once if that has already happened. This ordering lets the ZT and ZD configs,
        // reportMode and both security keys come from the parsed server reply.
        onSdkLoadResult(new ZSSdk.OnLoadListener() {
            @Override
            public void onLoad() {
                // ZT SDK
                ZTConfig tsConfig = new ZTConfig.Builder()
                        .setAppId(sdkConfig.getAppId())
                        .setAppName(sdkConfig.getAppName())
                        .setDebug(sdkConfig.isDebug())
                        .setChannel(sdkConfig.getChannel())
                        .setUnitId(tdConfig)
                        .build();
                ZTSdk.initSdk(application, tsConfig);

                // ZD 上报 SDK
                ZDConfig zdConfig = new ZDConfig.Builder()
                        .setAppId(sdkConfig.getAppId())
                        .setChannel(sdkConfig.getChannel())
                        .setDebug(sdkConfig.isDebug())
                        .setUnitId(reportConfig)
                        .build();
                ZDSdk.initSdk(application, zdConfig);

                // 上报模式
                if (reportConfig.reportMode == 0) {
                    ZDSdk.activeEvent();
                }

                // 阿里安全
                String aliKey = mAliSecurityAppKey;
                // Runs only while SecurityResultHolder.errorCode is negative. The result codes are
                // 2 when no key arrived from the server and 1 when the library class cannot be
                // loaded.
                if (SecurityResultHolder.errorCode < 0) {
                    if (TextUtils.isEmpty(aliKey)) {
                        SecurityResultHolder.dispatchResult(2, "Ali Security Param Error.");
                    } else {
                        boolean sdkFound = true;
                        try {
                            // The reflective probe catches a missing library as a Throwable and
                            // turns it into result code 1, so the SecurityDevice call below is
                            // reached only when the class is present.
                            Class.forName("net.security.device.api.SecurityDevice");
                        } catch (Throwable t) {
                            SecurityResultHolder.dispatchResult(1, "Ali Security Sdk Error.");
                            sdkFound = false;
                        }
                        if (sdkFound) {
                            SecurityDevice.getInstance().init(
                                    application.getApplicationContext(),
                                    aliKey,
                                    new SecurityInitHandler()
                            );
                        }
                    }
                }

                // Reyun 安全
                String reyunKey = mReyunSecurityAppKey;
                String channel = sdkConfig.getChannel();
                // Same pattern as the block above, using CallbackResultHolder and the current
                // channel. The channel may already have been replaced by the id read from
                // HumeChannelReader in init.
                if (CallbackResultHolder.errorCode < 0) {
                    if (TextUtils.isEmpty(reyunKey)) {
                        CallbackResultHolder.dispatchResult(2, "Reyun Security Param Error.");
                    } else {
                        boolean sdkFound = true;
                        try {
                            Class.forName("com.reyun.wandun.WdMain");
                        } catch (Throwable t) {
                            CallbackResultHolder.dispatchResult(1, "Reyun Security Sdk Error.");
                            sdkFound = false;
                        }
                        if (sdkFound) {
                            WdMain.getInstance().init(
                                    application.getApplicationContext(),
                                    channel,
                                    reyunKey,
                                    new WanDunCallback()
                            );
                            WdMain.getInstance().cc();
                        }
                    }
                }

                // 上报激活
                reportActive(InitManager.this, 0);
            }
        });
    }

    @Override
    public boolean isSdkLoaded() {
        return isLoadSdk;
    }

    @Override
    public void notifyGameLoaded() {
        // Listeners run while the lock is held; then the list is cleared and the flag is set. A
        // listener registered during the drain by another thread waits for the lock and then sees
        // isLoadGame already true.
        synchronized (this) {
            for (ZSSdk.OnLoadListener listener : mLoadGameListeners) {
                listener.onLoad();
            }
            mLoadGameListeners.clear();
            isLoadGame = true;
        }
    }

    @Override
    public HashMap<String, Object> getDeviceInfo() {
        // Each call builds a fresh map and also stores it in the deviceInfo field.
        deviceInfo = new HashMap<>();
        deviceInfo.put("brand", Build.BRAND);
        deviceInfo.put("model", Build.MODEL);

        Resources res = application.getResources();
        DisplayMetrics display = res.getDisplayMetrics();

        WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        // From API 17 on, getRealMetrics reports the full display, including system bars, while
        // the resources' metrics report the app window. Below API 17 both names point to the same
        // object, so the screen size equals the window size.
        DisplayMetrics realMetrics = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? new DisplayMetrics()
                : display;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealMetrics(realMetrics);
        }
        deviceInfo.put("screenWidth", realMetrics.widthPixels);
        deviceInfo.put("screenHeight", realMetrics.heightPixels);
        deviceInfo.put("windowWidth", display.widthPixels);
        deviceInfo.put("windowHeight", display.heightPixels);

        // getIdentifier returns 0 when the platform has no status_bar_height dimen, and
        // getDimensionPixelSize then throws Resources.NotFoundException.
        int statusBarId = res.getIdentifier("status_bar_height", "dimen", "android");
        deviceInfo.put("statusBarHeight", res.getDimensionPixelSize(statusBarId));

        deviceInfo.put("language", Locale.getDefault().getLanguage());
        deviceInfo.put("version", getAppVersionName(application));
        deviceInfo.put("versionCode", AppUtils.getVersionCode(application));
        deviceInfo.put("system", Build.VERSION.RELEASE);
        deviceInfo.put("platform", "android");
        // This is a fixed 1 and is unrelated to the string that getVersion returns.
        deviceInfo.put("SDKVersion", 1);

        String oaid = ZSUtils.oaid;
        String imei = ZSUtils.getDeviceId(application);
        String androidId = ZSUtils.getAndroidId(application);
        String ua = ZSUtils.userAgent;

        // These four identifiers are added only when they are non-empty, so consumers must handle
        // missing keys. oaid and ua are static fields filled elsewhere and may still be empty if
        // initThirdParty has not run.
        if (!TextUtils.isEmpty(oaid)) deviceInfo.put("oaid", oaid);
        if (!TextUtils.isEmpty(imei)) deviceInfo.put("imei", imei);
        if (!TextUtils.isEmpty(androidId)) deviceInfo.put("androidId", androidId);
        if (!TextUtils.isEmpty(ua)) deviceInfo.put("ua", ua);

        // Unlike the identifiers above, mac and ip are always put, even when the utility returns
        // null or an empty string.
        deviceInfo.put("mac", ZSUtils.getMacAddress(application));
        deviceInfo.put("ip", ZSUtils.getIpAddress(application));

        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, which is reported as false.
        deviceInfo.put("bluetoothEnabled", bt != null && bt.isEnabled());
        deviceInfo.put("locationEnabled", ZSLocationUtils.isLocationEnabled(application));

        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports whether Wi-Fi is connected, not just switched on. A device with Wi-Fi enabled
        // but no connection reports false.
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        deviceInfo.put("wifiEnabled", networkInfo != null && networkInfo.isConnected());

        return deviceInfo;
    }

    @Override
    public void notifyAppLoaded() {
        synchronized (this) {
            for (ZSSdk.OnLoadListener listener : mLoadAppListeners) {
                listener.onLoad();
            }
            mLoadAppListeners.clear();
            isLoadApp = true;
        }
    }

    /**
     * Returns an empty string when the package lookup fails. versionName itself can be null if the
     * manifest does not set it.
     */
    private String getAppVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            String pkg = context.getPackageName();
            PackageInfo pi = pm.getPackageInfo(pkg, 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Called from the cached-splash path in init's policy callback and after every successful
     * server parse. It passes the current adConfig, so the ad units it sees depend on which of
     * those paths ran last.
     */
    public final void initUnionSdk() {
        if (log.debugEnabled) {
            Log.d(log.tag, ZSLog.callerInfo());
        }
        ZUConfig zuConfig = new ZUConfig.Builder()
                .setAppId(sdkConfig.getAppId())
                .setDebug(sdkConfig.isDebug())
                .setChannel(sdkConfig.getChannel())
                .setUnitId(adConfig)
                .build();
        ZUSdk.initSdk(application, zuConfig);
    }

    /**
     * Runs the queued SDK-loaded listeners under the InitManager lock, then clears the list and
     * sets isLoadSdk, so each queued listener fires once and later ones run immediately.
     */
    public final void notifySdkLoaded() {
        synchronized (this) {
            for (ZSSdk.OnLoadListener listener : mLoadSdkListeners) {
                listener.onLoad();
            }
            mLoadSdkListeners.clear();
            isLoadSdk = true;
        }
    }

    @Override
    public void onAppLoadResult(ZSSdk.OnLoadListener listener) {
        // Null listeners are ignored. The flag is checked and the listener added under the same
        // lock that notifyAppLoaded holds while draining, so no listener can be missed between
        // those two steps. onGameLoadResult and onSdkLoadResult below follow the same pattern.
        synchronized (this) {
            if (listener != null) {
                if (isLoadApp) {
                    listener.onLoad();
                } else {
                    mLoadAppListeners.add(listener);
                }
            }
        }
    }

    @Override
    public void onGameLoadResult(ZSSdk.OnLoadListener listener) {
        synchronized (this) {
            if (listener != null) {
                if (isLoadGame) {
                    listener.onLoad();
                } else {
                    mLoadGameListeners.add(listener);
                }
            }
        }
    }

    @Override
    public void onSdkLoadResult(ZSSdk.OnLoadListener listener) {
        synchronized (this) {
            if (listener != null) {
                if (isLoadSdk) {
                    listener.onLoad();
                } else {
                    mLoadSdkListeners.add(listener);
                }
            }
        }
    }

    @Override
    public void onSdkLoginResult(ZSSdk.OnLoginListener listener) {
        synchronized (this) {
            if (listener != null) {
                // Login listeners wait until uuid is non-empty. After that they are answered at
                // once with gameUUID and the current attribute field.
                if (TextUtils.isEmpty(uuid)) {
                    mLoginListeners.add(listener);
                } else {
                    HashMap<String, Object> result = new HashMap<>();
                    result.put("gameUUID", uuid);
                    result.put("attribute", attribute);
                    listener.onLogin(result);
                }
            }
        }
    }

    @Override
    public void init(Application app, ZSConfig config) {
        // Stored first because the meta-data read and all later setup go through application and
        // sdkConfig.
        this.application = app;
        this.sdkConfig = config;

        // 解析 meta-data
        try {
            PackageManager pm = application.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            // Manifest values override whatever the caller put in config. A missing key makes
            // Bundle.getString return null, which is then set, and the emptiness checks below
            // catch that case.
            if (ai.metaData != null) {
                String appId = ai.metaData.getString("ZS_APP_ID");
                String channel = ai.metaData.getString("ZS_APP_CHANNEL");
                config.setAppId(appId);
                config.setChannel(channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The second Logger argument is true only when the app id is exactly "1".
        log = new Logger(config.isDebug(), "1".equals(config.getAppId()));
        // Either early return leaves the SDK half set up: ZBSdk, lifecycle tracking and the policy
        // callback that loads the ad config are never registered, so load listeners queued later
        // never fire.
        if (TextUtils.isEmpty(config.getAppId())) {
            log.error("ZS_APP_ID is empty");
            return;
        }
        if (TextUtils.isEmpty(config.getChannel())) {
            log.error("ZS_APP_CHANNEL is empty");
            return;
        }

        String channel = sdkConfig.getChannel();

        // This is a substring test. Any channel containing the first checkInChannels entry
        // qualifies, even though the check before initThirdParty later in init uses exact
        // equality. HumeChannelReader.init runs at most once per process because of its static
        // flag.
        if (channel.contains("巨量")) {
            if (!HumeChannelReader.initialized) {
                HumeChannelReader.init(application);
                HumeChannelReader.initialized = true;
            }
            String huMeChannelId = "";
            String[] channelData = HumeChannelReader.channelData;
            // 解析 channelData
            String jsonStr = "";
            // The first slot of channelData is preferred and the second is the fallback, so
            // channelData must have at least two entries.
            if (!TextUtils.isEmpty(channelData[0])) {
                jsonStr = channelData[0];
            } else if (!TextUtils.isEmpty(channelData[1])) {
                jsonStr = channelData[1];
            }
            Map<String, String> map = null;
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    Iterator<String> keys = json.keys();
                    HashMap<String, String> parsed = new HashMap<>();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // getString converts non-string JSON values to their text form, so numeric
                        // ids survive the parse.
                        parsed.put(key, json.getString(key));
                    }
                    map = parsed;
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The channel is replaced only by a non-empty hume_channel_id. For example,
            // {"hume_channel_id":"abc"} switches the channel to "abc", while a missing key or
            // unparseable JSON leaves the channel as it was.
            if (map != null && map.size() > 0) {
                huMeChannelId = map.get("hume_channel_id");
            }
            if (!TextUtils.isEmpty(huMeChannelId)) {
                sdkConfig.setChannel(huMeChannelId);
            }
        }

        // Built after the possible channel replacement, so ZBSdk receives the final channel.
        ZBConfig zbConfig = new ZBConfig.Builder()
                .appId(sdkConfig.getAppId())
                .channel(sdkConfig.getChannel())
                .debug(sdkConfig.isDebug())
                .build();
        ZBSdk.initSdk(application, zbConfig);

        // 注册 Activity 生命周期回调
        app.registerActivityLifecycleCallbacks(new ActivityTracker(this));

        // Queued here because isPolicy is still false during a normal first init. It runs when
        // initThirdParty flushes the queue, or immediately if consent was already settled.
        addPolicyCallback(new ZSSdk.OnPolicyResult() {
            @Override
            public void onAgree() {
                // The network fetch starts first. The cached splash data below lets initUnionSdk
                // run with splash units from the last session without waiting for the network
                // reply.
                loadAdConfig(0);
                // 读取 splash 数据
                String data = (String) ZSSharedPreferences
                        .getInstance(application)
                        .getParam("splash_data", "");
                // splash_data is the JSON that parseAdConfig saved on an earlier run. For example,
                // {"gdt_app_id":"a","gdt_splash":"b"} adds one GDT SPLASH unit with slot "b" and
                // ecpm 0.0.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject json = new JSONObject(data);
                        if (json.has("pangle_app_id")) {
                            adConfig.pangleAppId = json.getString("pangle_app_id");
                        }
                        if (json.has("modoo_splash")) {
                            String unitId = json.getString("modoo_splash");
                            if (!TextUtils.isEmpty(unitId)) {
                                AdUnit unit = new AdUnit("", AdNetwork.Modoo, AdType.SPLASH, unitId, 0.0, null);
                                adConfig.adUnits.add(unit);
                            }
                        }
                        if (json.has("gdt_app_id")) {
                            adConfig.gdtAppId = json.getString("gdt_app_id");
                            // A cached gdt_splash or gro_more_splash is used only when its app id
                            // key is also present. modoo_splash needs no app id.
                            if (json.has("gdt_splash")) {
                                String unitId = json.getString("gdt_splash");
                                if (!TextUtils.isEmpty(unitId)) {
                                    AdUnit unit = new AdUnit("", AdNetwork.GDT, AdType.SPLASH, unitId, 0.0, null);
                                    adConfig.adUnits.add(unit);
                                }
                            }
                        }
                        if (json.has("gro_more_app_id")) {
                            adConfig.groMoreAppId = json.getString("gro_more_app_id");
                            if (json.has("gro_more_splash")) {
                                String unitId = json.getString("gro_more_splash");
                                if (!TextUtils.isEmpty(unitId)) {
                                    AdUnit unit = new AdUnit("", AdNetwork.GroMore, AdType.SPLASH, unitId, 0.0, null);
                                    adConfig.adUnits.add(unit);
                                }
                            }
                        }
                        if (json.has("top_on_app_id")) {
                            adConfig.topOnAppId = json.getString("top_on_app_id");
                            // top_on_splash needs both top_on_app_id and top_on_app_key to be
                            // present.
                            if (json.has("top_on_app_key")) {
                                adConfig.topOnAppKey = json.getString("top_on_app_key");
                                if (json.has("top_on_splash")) {
                                    String unitId = json.getString("top_on_splash");
                                    if (!TextUtils.isEmpty(unitId)) {
                                        AdUnit unit = new AdUnit("", AdNetwork.TopOn, AdType.SPLASH, unitId, 0.0, null);
                                        adConfig.adUnits.add(unit);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs whenever the cache string is non-empty, even if the JSON was malformed
                    // or gave no units. A cached "{}" still triggers initUnionSdk with no splash
                    // units.
                    initUnionSdk();
                }
            }

            @Override
            public void onDisAgree() {
            }
        });

        // Third-party init and the queued policy callbacks start on their own only when privacy is
        // off and the channel is not an exact entry of checkInChannels. Otherwise they wait for
        // showPrivacyDialog.
        if (!sdkConfig.isPrivacy() && !checkInChannels.contains(sdkConfig.getChannel())) {
            initThirdParty(true);
        }
    }

    /**
     * This is the single place that settles consent: it marks isPolicy, then delivers onAgree or
     * onDisAgree to every queued policy callback and empties the queue.
     */
    public final void initThirdParty(boolean agree) {
        Context context = application;
        if (agree) {
            try {
                // A failure in MdidSdkHelper.InitSdk is only printed, so the user-agent read below
                // still runs.
                MdidSdkHelper.InitSdk(context, true, new OaidListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 获取 ua
            WebView webView = new WebView(context);
            webView.layout(0, 0, 0, 0);
            // The user agent comes from a temporary WebView, which must be created on the main
            // thread; the WebView is destroyed right after its settings are read.
            ZSUtils.userAgent = webView.getSettings().getUserAgentString();
            webView.destroy();
        }

        // Set before the loop so that a callback that adds another policy callback is answered
        // directly rather than queued into the list being iterated.
        isPolicy = true;
        for (ZSSdk.OnPolicyResult result : policyResults) {
            if (agree) {
                result.onAgree();
            } else {
                result.onDisAgree();
            }
        }
        policyResults.clear();
    }

    @Override
    public void showPrivacyDialog(Activity activity, String userAgreementUrl, String privacyPolicyUrl, final ZSSdk.OnPolicyResult callback) {
        // Agreement is stored in zs_policy_agree, and zs_app_last_version records the app version
        // at the time the user agreed.
        ZSSharedPreferences sp = ZSSharedPreferences.getInstance(activity);
        boolean agreed = (Boolean) sp.getParam("zs_policy_agree", false);
        int currentVersion = AppUtils.getVersionCode(activity);

        // 特殊渠道需要重新判定版本
        if (agreed && "巨量".equals(sdkConfig.getChannel())) {
            // For a channel exactly equal to the first checkInChannels entry, earlier consent
            // counts only for the same app version. For example, a saved version of 12 with a
            // current version of 13 shows the dialog again.
            ZSSharedPreferences prefs = ZSSharedPreferences.getInstance(activity);
            int savedVersion = (Integer) prefs.getParam("zs_app_last_version", 0);
            agreed = (currentVersion == savedVersion);
        }

        // On this path, initThirdParty runs before the caller's onAgree. In the dialog's onAgree
        // the order is reversed, so the caller's callback runs before queued policy callbacks such
        // as the ad config load.
        if (agreed) {
            // 已同意，直接初始化第三方并通知
            initThirdParty(true);
            callback.onAgree();
        } else {
            // 弹出对话框
            ZSPrivacyDialog dialog = new ZSPrivacyDialog(activity, userAgreementUrl, privacyPolicyUrl,
                    new ZSPrivacyDialog.PrivacyListener() {
                        @Override
                        public void onNotAgree() {
                            // Nothing is stored on refusal, so the dialog appears again on the
                            // next call.
                            callback.onDisAgree();
                            initThirdParty(false);
                        }

                        @Override
                        public void onAgree() {
                            // Both preferences are saved before any callback runs, so code
                            // triggered by the callbacks already sees the stored agreement.
                            ZSSharedPreferences.getInstance(activity).saveParam("zs_policy_agree", true);
                            ZSSharedPreferences.getInstance(activity).saveParam("zs_app_last_version", currentVersion);
                            callback.onAgree();
                            initThirdParty(true);
                        }
                    });
            dialog.show();
        }
    }

    @Override
    public String getChannel() {
        // Returns the channel after any replacement in init, which may differ from the manifest
        // value.
        return sdkConfig.getChannel();
    }

    @Override
    public void reportEvent(HashMap<String, String> event) {
        // Events are dropped without notice until a game uuid is known.
        if (TextUtils.isEmpty(uuid)) return;

        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("app", sdkConfig.getAppName());
        params.put("channel", sdkConfig.getChannel());
        params.put("gameUuid", uuid);
        // The event map is added after the base keys, so an event entry named app, channel or
        // gameUuid overwrites that base value.
        params.putAll(event);

        AdRequest request = new AdRequest();
        request.url = "https://appstatscenter.zxmn2018.com/report";
        request.headers = headers;
        request.params = params;
        request.method = Request.Method.GET;
        request.maxRetries = 3;
        AdReportManager.getInstance().send(application, request, new AdReportManager.ReportCallback() {
            @Override
            public void onSuccess(Object data) {
                log.debug("上报成功");
            }

            @Override
            public void fail(int code, String error) {
                log.debug("上报失败");
            }
        });
    }

    @Override
    public void reportAlarm(String eventName, String message) {
        // The sdkVersion field is always empty, and a null uuid is formatted as the text "null".
        String info = String.format(
                Locale.getDefault(),
                "appName=%s,channel=%s,sdkVersion=%s,uuid=%s,info=%s",
                sdkConfig.getAppName(),
                sdkConfig.getChannel(),
                "",
                uuid,
                message
        );

        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("title", eventName);
        params.put("info", info);

        AdRequest request = new AdRequest();
        request.url = "https://useradtrack.zxmn2018.com/?s=Eventalarm.report";
        request.headers = headers;
        request.params = params;
        request.method = Request.Method.POST;
        request.maxRetries = 3;
        // No callback is passed, so the alarm's success or failure is not handled here.
        AdReportManager.getInstance().send(application, request, null);
    }

    @Override
    public String getVersion() {
        return "2.5.0.1";
    }

    @Override
    public void addPolicyCallback(ZSSdk.OnPolicyResult callback) {
        // Null callbacks are ignored.
        if (callback == null) return;
        // Once consent is settled, callbacks are answered at once. With privacy off, the answer is
        // always onAgree, even if initThirdParty(false) ran earlier.
        if (isPolicy) {
            if (!sdkConfig.isPrivacy()) {
                callback.onAgree();
                return;
            }
            // With privacy on, the stored zs_policy_agree flag decides the answer. After
            // resetPolicy, that flag reads false.
            boolean agreed = (Boolean) ZSSharedPreferences.getInstance(application).getParam("zs_policy_agree", false);
            if (agreed) {
                callback.onAgree();
            } else {
                callback.onDisAgree();
            }
        } else {
            policyResults.add(callback);
        }
    }

    public final void notifyLogin(String gameUuid, int attribute) {
        // The result map is built outside the lock. The attribute argument goes only into this
        // map; the attribute field keeps its value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("attribute", attribute);
        map.put("gameUUID", gameUuid);
        synchronized (this) {
            // Queued listeners are answered before uuid is assigned, all under the lock. Listeners
            // registered later see the new uuid and get an immediate answer from onSdkLoginResult.
            for (ZSSdk.OnLoginListener listener : mLoginListeners) {
                listener.onLogin(map);
            }
            mLoginListeners.clear();
            uuid = gameUuid;
        }
    }

    // ----------------------------------------------------------------
    // 解析服务端广告配置，并缓存开屏数据
    // ----------------------------------------------------------------
    public static void parseAdConfig(InitManager manager, String response) {
        // Unparseable JSON or a reply without code is ignored apart from this debug log, and the
        // current configuration is left untouched.
        manager.log.debug("msg=%s", response);
        String adShowCallback = null;
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        // A code that cannot be read becomes 0, so that reply is logged as an error and not
        // applied.
        if (json != null && json.has("code")) {
            int code;
            try {
                code = json.getInt("code");
            } catch (JSONException e) {
                e.printStackTrace();
                code = 0;
            }
            if (code != 200) {
                manager.log.error("sdk init error，errCode=%d", code);
            } else {
                JSONObject data;
                try {
                    data = json.getJSONObject("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                    data = null;
                }
                if (data != null) {
                    try {
                        // If app_info or param is missing, the exception skips the whole block,
                        // including the resets below, so earlier ids and ad units are kept.
                        JSONObject param = data.getJSONObject("app_info").getJSONObject("param");
                        // Ids are reset before reading, so any network left out of this reply ends
                        // up empty. gdtAppId is not reset here.
                        manager.adConfig.pangleAppId = "";
                        manager.adConfig.groMoreAppId = "";
                        manager.adConfig.topOnAppId = "";
                        manager.adConfig.topOnAppKey = "";
                        manager.adConfig.tpAppId = "";
                        manager.adConfig.baiduAppId = "";
                        manager.adConfig.adUnits.clear();
                        if (param.has("bd_ad_app_id")) {
                            try {
                                manager.adConfig.baiduAppId = param.getString("bd_ad_app_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (param.has("tt_ad_app_id")) {
                            try {
                                manager.adConfig.pangleAppId = param.getString("tt_ad_app_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (param.has("m_ad_app_id")) {
                            try {
                                manager.adConfig.groMoreAppId = param.getString("m_ad_app_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (param.has("at_ad_app_id")) {
                            try {
                                manager.adConfig.topOnAppId = param.getString("at_ad_app_id");
                                if (param.has("at_ad_app_key")) {
                                    manager.adConfig.topOnAppKey = param.getString("at_ad_app_key");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (param.has("tp_ad_app_id")) {
                            try {
                                manager.adConfig.tpAppId = param.getString("tp_ad_app_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (param.has("td_app_id")) {
                            try {
                                manager.tdConfig.appId = param.getString("td_app_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (param.has("ocean_engine_id")) {
                            // The reads from here on share the outer try, so the first failing
                            // read stops the rest of the param block, including adShowCallback.
                            manager.reportConfig.oceanEngineId = param.getString("ocean_engine_id");
                        }
                        if (param.has("turbo_app_id")) {
                            manager.reportConfig.turboAppId = param.getString("turbo_app_id");
                            if (param.has("turbo_app_name")) {
                                manager.reportConfig.turboAppName = param.getString("turbo_app_name");
                            }
                        }
                        if (param.has("gdt_action_set_id")) {
                            manager.reportConfig.gdtActionSetId = param.getString("gdt_action_set_id");
                            if (param.has("gdt_secret_key")) {
                                manager.reportConfig.gdtSecretKey = param.getString("gdt_secret_key");
                            }
                        }
                        if (param.has("bugly_app_id")) {
                            String buglyAppId = param.getString("bugly_app_id");
                            BuglyAgent.init(manager.application, buglyAppId, manager.sdkConfig.getChannel(),
                                    manager.getAppVersionName(manager.application) + "."
                                            + AppUtils.getVersionCode(manager.application),
                                    manager.sdkConfig.isDebug());
                        }
                        if (param.has("wx_app_id")) {
                            String wxAppId = param.getString("wx_app_id");
                            Context context = manager.application;
                            // This runs at most once per process because of the static
                            // SdkState.enabled flag, and only for a non-empty id. The receiver is
                            // registered on the application context, so it lives as long as the
                            // process.
                            if (!TextUtils.isEmpty(wxAppId) && !SdkState.enabled) {
                                SdkState.appId = wxAppId;
                                ((WeChatApi) (SdkState.wechatApi = AppUtils.createProvider(context, wxAppId, true)))
                                        .registerApp(wxAppId, 0L);
                                context.registerReceiver(new CallbackReceiver(),
                                        new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
                                SdkState.enabled = true;
                            }
                        }
                        if (param.has("ali_security_app_key")) {
                            manager.mAliSecurityAppKey = param.getString("ali_security_app_key");
                        }
                        if (param.has("reyun_security_oid")) {
                            manager.mReyunSecurityAppKey = param.getString("reyun_security_oid");
                        }
                        if (param.has("zs_app_name")) {
                            String appName = param.getString("zs_app_name");
                            manager.sdkConfig.setAppName(appName);
                        }
                        // adShowCallback is attached to every unit built below. It stays null if
                        // the key is absent or if an earlier read in the param block failed.
                        if (param.has("ad_show_callback")) {
                            adShowCallback = param.getString("ad_show_callback");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // An item becomes a unit only when ad_union, ad_type and ad_unit_id are
                        // present and not null. ad_id defaults to "" and ecpm to 0.0. For example,
                        // {"ad_union":1,"ad_type":2,"ad_unit_id":"u"} becomes a unit with id ""
                        // and ecpm 0.0. An item that is not an object stops the loop for the rest.
                        JSONArray adIdList = data.getJSONArray("ad_id_list");
                        for (int i = 0; i < adIdList.length(); i++) {
                            JSONObject item = adIdList.getJSONObject(i);
                            if (item.has("ad_union") && !item.isNull("ad_union")
                                    && item.has("ad_type") && !item.isNull("ad_type")
                                    && item.has("ad_unit_id") && !item.isNull("ad_unit_id")) {
                                String adId = item.has("ad_id") && !item.isNull("ad_id")
                                        ? item.getString("ad_id") : "";
                                double ecpm = 0.0;
                                if (item.has("ecpm") && !item.isNull("ecpm")) {
                                    ecpm = item.getDouble("ecpm");
                                }
                                AdUnit unit = new AdUnit(adId,
                                        AdNetwork.getType(item.getInt("ad_union")),
                                        AdType.getType(item.getInt("ad_type")),
                                        item.getString("ad_unit_id"), ecpm, adShowCallback);
                                manager.adConfig.adUnits.add(unit);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sorting by AdUnitComparator happens before the splash data is built. When
                    // several SPLASH units share a network, the later one in sorted order
                    // overwrites the earlier one in splashData.
                    Collections.sort(manager.adConfig.adUnits, new AdUnitComparator(manager));
                    try {
                        JSONArray appConfigs = data.getJSONArray("app_config");
                        // Only the first app_config entry is read. rewardedVideoNetworks is
                        // cleared only after that entry's array has been found, so a missing array
                        // leaves the previous list in place.
                        JSONObject appConfig = appConfigs.getJSONObject(0);
                        JSONArray rewardedConfig = appConfig.getJSONArray("rewarded_video_ad_config");
                        manager.adConfig.rewardedVideoNetworks.clear();
                        for (int i = 0; i < rewardedConfig.length(); i++) {
                            manager.adConfig.rewardedVideoNetworks.add(AdNetwork.getType(rewardedConfig.getInt(i)));
                        }
                        // reportMode is later read by initSdks to decide whether ZDSdk.activeEvent
                        // is sent.
                        manager.reportConfig.reportChannel = appConfig.getInt("report_channel");
                        manager.reportConfig.reportMode = appConfig.getInt("report_config");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The cache stores only app ids and one slot per splash network. The policy
                    // callback in init reads it back on the next start to bring up splash ads
                    // before the network reply arrives.
                    JSONObject splashData = new JSONObject();
                    if (!TextUtils.isEmpty(manager.adConfig.pangleAppId)) {
                        try {
                            splashData.put("pangle_app_id", manager.adConfig.pangleAppId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(manager.adConfig.gdtAppId)) {
                        try {
                            splashData.put("gdt_app_id", manager.adConfig.gdtAppId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(manager.adConfig.groMoreAppId)) {
                        try {
                            splashData.put("gro_more_app_id", manager.adConfig.groMoreAppId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(manager.adConfig.topOnAppId)) {
                        try {
                            splashData.put("top_on_app_id", manager.adConfig.topOnAppId);
                            if (!TextUtils.isEmpty(manager.adConfig.topOnAppKey)) {
                                splashData.put("top_on_app_key", manager.adConfig.topOnAppKey);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Only SPLASH units are written. Each of the four networks maps to its own
                    // key, and other networks are skipped.
                    for (int i = 0; i < manager.adConfig.adUnits.size(); i++) {
                        AdUnit unit = manager.adConfig.adUnits.get(i);
                        if (unit.type == AdType.SPLASH) {
                            AdNetwork network = unit.network;
                            if (AdNetwork.GDT == network) {
                                try {
                                    splashData.put("gdt_splash", unit.slotId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (AdNetwork.GroMore == network) {
                                try {
                                    splashData.put("gro_more_splash", unit.slotId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (AdNetwork.TopOn == network) {
                                    try {
                                        splashData.put("top_on_splash", unit.slotId);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (AdNetwork.Modoo == unit.network) {
                                    try {
                                        splashData.put("modoo_splash", unit.slotId);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // Saved even when nothing was found, as "{}". The next start then still calls
                    // initUnionSdk from the cache path.
                    ZSSharedPreferences.getInstance(manager.application).saveParam("splash_data", splashData.toString());
                }
            }
        }
    }

    public static void reportActive(InitManager manager, int retryCount) {
        // The incremented count goes to LoginRetryCallback, which handles the reply.
        int nextRetry = retryCount + 1;
        // Each call reloads uuid from preferences, overwriting the field, with an empty string
        // when no game_uuid is stored.
        manager.uuid = (String) ZSSharedPreferences.getInstance(manager.application).getParam("game_uuid", "");

        HashMap<String, String> params = new HashMap<>();
        String imei = ZSUtils.getDeviceId(manager.application);
        if (!TextUtils.isEmpty(imei)) {
            params.put("imei", imei);
        }
        String oaid = ZSUtils.oaid;
        if (!TextUtils.isEmpty(oaid)) {
            params.put("oaid", oaid);
        }
        String androidId = ZSUtils.getAndroidId(manager.application);
        if (!TextUtils.isEmpty(androidId)) {
            params.put("android_id", androidId);
        }
        String mac = ZSUtils.getMacAddress(manager.application);
        if (mac != null && !TextUtils.isEmpty(mac)) {
            params.put("mac", mac);
        }
        // Without a stored uuid, clientUuid is sent only when no hardware or ad identifier was
        // found. For example, when imei, oaid, android_id and mac are all empty, the fallback id
        // is the only identifier sent. With a stored uuid, gameUuid is sent alongside whatever
        // identifiers exist.
        if (TextUtils.isEmpty(manager.uuid)) {
            if (params.size() == 0) {
                params.put("clientUuid", ZSUtils.getFallbackDeviceId(manager.application));
            }
        } else {
            params.put("gameUuid", manager.uuid);
        }
        params.put("app", manager.sdkConfig.getAppName());
        params.put("os", "0");
        params.put("channel", manager.sdkConfig.getChannel());

        HashMap<String, String> headers = new HashMap<>();

        AdRequest request = new AdRequest();
        request.url = "https://appstatscenter.zxmn2018.com/rl";
        request.headers = headers;
        request.params = params;
        request.method = Request.Method.GET;
        // Allows one request-level retry. Any further retries depend on LoginRetryCallback and the
        // count it receives.
        request.maxRetries = 1;
        AdReportManager.getInstance().send(manager.application, request, new LoginRetryCallback(manager, nextRetry));
    }
}
