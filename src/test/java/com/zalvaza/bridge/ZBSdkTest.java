package com.zalvaza.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.bytedance.applog.AppLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;
import com.zalvaza.bridge.listener.CSEvalCallback;
import com.zalvaza.bridge.listener.JSEvalCallback;
import com.zalvaza.lib.util.ZSSharedPreferences;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.CoreTestBase;
import com.zalvaza.sdk.ZSSdk;
import com.zalvaza.sdk.adbridge.AdManager;
import com.zalvaza.sdk.adbridge.WebBridge;
import com.zalvaza.sdk.loader.RewardedAdLoader;
import com.zalvaza.sdk.security.CallbackResultHolder;
import com.zalvaza.sdk.security.SecurityResultHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.LocalServer;

/** The page's jobs through ZBSdk, seen as the zsCall.* strings (JS) and the (method, json) calls (C#) it is sent. */
public class ZBSdkTest extends CoreTestBase {
    final List<String> js = new ArrayList<>();
    final List<String> cs = new ArrayList<>();
    final JSEvalCallback jsOut = js::add;
    final CSEvalCallback csOut = (method, json) -> cs.add(method + " " + json);
    final WebBridge bridge = (WebBridge) ZBSdk.bridge;
    final AdManager ads = AdManager.Companion.getInstance();
    Activity activity;

    @Before
    public void openPage() throws Exception {
        startSdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZBSdk.onJSEvent(jsOut);
        ZBSdk.onCSEvent(csOut);
    }

    @After
    public void closePage() {
        ZBSdk.offJSEvent(jsOut);
        ZBSdk.offCSEvent(csOut);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void waitForJs(String... calls) throws Exception {
        waitFor(() -> js.containsAll(Arrays.asList(calls)));
    }

    static void assertPageCanCall(String name, Class<?>... params) throws Exception {
        assertTrue(name, ZBSdk.class.getMethod(name, params).isAnnotationPresent(JavascriptInterface.class));
    }

    @Test
    public void eventsReachTheChannelsThatAreOnEscapedForJs() throws Exception {
        assertPageCanCall("getClipboardData");
        assertSame(app, bridge.context);
        assertSame(activity, bridge.activity);
        assertSame(activity, ads.getActivity());
        String text = "it's \"<b>\"\n\\";
        ZBSdk.setClipboardData(text);
        ZBSdk.getClipboardData();
        ZBSdk.offJSEvent(jsOut);
        ZBSdk.getClipboardData();
        ZBSdk.offCSEvent(csOut);
        ZBSdk.getClipboardData();
        assertEquals(Arrays.asList("zsCall.onClipboardData('it_s \\u0022\\u003cb\\u003e\\u0022\\u000a\\u005c');"), js);
        assertEquals(Arrays.asList("onClipboardData " + text, "onClipboardData " + text), cs);
    }

    @Test
    public void adsFromThePage() throws Exception {
        ZBSdk.createBannerAd("banner01", 10, 20, 300, 50, 0);
        ZBSdk.showBannerAd("banner01");
        ZBSdk.createNativeAd("native01", 5, 6, 200, 100);
        ZBSdk.showNativeAd("native01");
        ZBSdk.createInterstitialAd("interstitial01");
        ZBSdk.loadInterstitialAd("interstitial01");
        assertPageCanCall("createRewardedVideoAd", String.class, String.class);
        ZBSdk.createRewardedVideoAd("rewarded01", "user1");
        ZBSdk.setRewardedVideoAdCustomData("rewarded01", "{\"level\":3}");
        ZBSdk.loadRewardedVideoAd("rewarded01");
        ZBSdk.createVideoDP("videodp01", 0, 60, 320, 400);
        ZBSdk.showVideoDP("videodp01");
        ZBSdk.createViewDP("viewdp01", 0, 60, 320, 400);
        ZBSdk.showViewDP("viewdp01", 0);
        waitForJs("zsCall.onBannerAdLoad('banner01');", "zsCall.onBannerAdShow('banner01');",
                "zsCall.onNativeAdLoad('native01');", "zsCall.onNativeAdShow('native01');",
                "zsCall.onInterstitialAdLoad('interstitial01');", "zsCall.onRewardedVideoAdLoad('rewarded01');",
                "zsCall.onVideoDPVideoPlay('videodp01');", "zsCall.onViewDPContentImpression('viewdp01', 1);");
        assertTrue(cs.contains("onBannerAdShow banner01"));

        ZBSdk.showInterstitialAd("interstitial01", "home");
        ZBSdk.showRewardedVideoAd("rewarded01", "shop");
        waitForJs("zsCall.onInterstitialAdShow('interstitial01');", "zsCall.onInterstitialAdClose('interstitial01');",
                "zsCall.onRewardedVideoAdShow('rewarded01', 0);", "zsCall.onRewardedVideoAdClose('rewarded01', true, 0);");
        assertEquals(3, ((RewardedAdLoader) ads.getRewardedVideoAds().get("rewarded01")).customData.get("level"));
        assertEquals("user1", ads.getRewardedUserIds().get("rewarded01"));

        ZBSdk.setBannerAdTop("banner01", 40.0);
        ZBSdk.setNativeAdLeft("native01", 7);
        assertFrame(ads.getBannerSlots().get("banner01").getView(), 10, 40, 300, 50);
        assertFrame(ads.getNativeSlots().get("native01").getView(), 7, 6, 200, 100);
        assertFrame(ads.getVideoDPSlots().get("videodp01").getView(), 0, 60, 320, 400);
        assertFrame(ads.getViewDPSlots().get("viewdp01").getView(), 0, 60, 320, 400);
        ZBSdk.hideVideoDP("videodp01");
        ZBSdk.hideViewDP("viewdp01");
        assertEquals(View.GONE, ads.getVideoDPSlots().get("videodp01").getView().getVisibility());
        assertEquals(View.GONE, ads.getViewDPSlots().get("viewdp01").getView().getVisibility());
    }

    static void assertFrame(View view, int left, int top, int width, int height) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(Arrays.asList(left, top, width, height), Arrays.asList(lp.leftMargin, lp.topMargin, lp.width, lp.height));
    }

    @Test
    public void showAndHideKeepTheirState() throws Exception {
        ZBSdk.createBannerAd("bannerX", 0, 0, 300, 50, 0);
        ZBSdk.setBannerAdLeft("bannerX", 15);
        ZBSdk.hideBannerAd("bannerX");
        assertEquals(null, ads.getBannerSlots().get("bannerX").getView());
        ZBSdk.showBannerAd("bannerX");
        View banner = ads.getBannerSlots().get("bannerX").getView();
        assertFrame(banner, 15, 0, 300, 50);
        ZBSdk.showBannerAd("bannerX");
        assertEquals(1, Collections.frequency(ads.getShownBannerIds(), "bannerX"));
        ZBSdk.hideBannerAd("bannerX");
        assertEquals(View.GONE, banner.getVisibility());
        ZBSdk.showBannerAd("bannerX");
        assertSame(banner, ads.getBannerSlots().get("bannerX").getView());
        assertEquals(View.VISIBLE, banner.getVisibility());
        waitForJs("zsCall.onBannerAdLoadError('bannerX', -1, '请检查横幅广告代码位配置,代码位id=bannerX');");

        ZBSdk.createNativeAd("nativeX", 0, 0, 200, 100);
        ZBSdk.setNativeAdTop("nativeX", 8);
        ZBSdk.showNativeAd("nativeX");
        assertFrame(ads.getNativeSlots().get("nativeX").getView(), 0, 8, 200, 100);
        ZBSdk.hideNativeAd("nativeX");
        assertEquals(View.GONE, ads.getNativeSlots().get("nativeX").getView().getVisibility());
        assertFalse(ads.getShownNativeIds().contains("nativeX"));
    }

    @Test
    @Config(qualifiers = "ar")
    public void pageUtilities() throws Exception {
        ZBSdk.showToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        ZBSdk.vibrate(30.0);
        assertEquals(30, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(app.getPackageName(), ZBSdk.getPackageName());
        assertEquals("official", ZBSdk.getChannel());
        assertFalse(ZBSdk.isDebug() || ZBSdk.isInstall("wechat"));
        assertEquals(app.getPackageManager().getApplicationLabel(app.getApplicationInfo()), ZBSdk.getAppName());
        String info = ZBSdk.getSystemInfo();
        assertEquals("android", JSON.parseObject(info).getString("platform"));
        assertEquals(info, new String(Base64.decode(ZBSdk.getSystemInfoBase64(), 0)));

        ZSUtils.oaid = "oaid-1";
        ZSSharedPreferences.getInstance(app).remove("zs_did");
        assertEquals("oaid-1", ZBSdk.login());
        ZSUtils.oaid = "oaid-2";
        assertEquals("oaid-1", ZBSdk.login());
        assertEquals("oaid-1", ZSSharedPreferences.getInstance(app).getParam("zs_did", ""));

        ZBSdk.request("https://appstatscenter.example.com/report", "{\"k\":\"v w\",\"n\":null}");
        waitFor(() -> !js.isEmpty());
        assertEquals("zsCall.onRequestResult(0, '{\\u0022code\\u0022:200,\\u0022msg\\u0022:\\u0022ok\\u0022}');", js.get(0));
        assertEquals("onRequestResult {\"code\":0,\"data\":\"{\\\"code\\\":200,\\\"msg\\\":\\\"ok\\\"}\"}", cs.get(0));
        assertTrue(LocalServer.received("/report").contains("k=v+w&"));
        ZBSdk.request("https://appstatscenter.example.com/report", null);
        waitFor(() -> js.size() == 2);

        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ZBSdk.getLocation();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(114.25);
        shadowOf(lm).simulateLocation(location);
        idle();
        assertEquals("zsCall.onLocation(30.500000, 114.250000,'', '', '');", js.get(js.size() - 1));
    }

    @Test
    public void notificationValuesAreClamped() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ZBSdk.showNotification(1, "", "body", "", "", -5, -9, 9);
        Notification low = shadowOf(nm).getNotification(1);
        assertEquals(Arrays.asList(-1, -2, 5), Arrays.asList(low.visibility, low.priority,
                nm.getNotificationChannel(app.getPackageName()).getImportance()));
        assertEquals(ZBSdk.getAppName(), shadowOf(low).getContentTitle());
        ZBSdk.showNotification(2, "t", "body", "", "", 5, 9, -3);
        Notification high = shadowOf(nm).getNotification(2);
        assertEquals(Arrays.asList(1, 2, 0), Arrays.asList(high.visibility, high.priority,
                nm.getNotificationChannel(app.getPackageName()).getImportance()));
    }

    @Test
    public void deviceSessionsAnswerAtOnceOrWhenTheyArrive() throws Exception {
        SecurityResultHolder.errorCode = -1;
        ZBSdk.onDeviceSession("reyun");
        ZBSdk.onDeviceSession("ali");
        assertTrue(js.isEmpty());
        ZSSdk.initSdks();
        waitFor(() -> js.size() == 2);
        String reyun = CallbackResultHolder.errorMessage;
        String encoded = Base64.encodeToString(reyun.getBytes(), Base64.NO_WRAP);
        assertTrue(js.contains("zsCall.onDeviceSession('reyun', 0, '" + encoded + "');"));
        assertTrue(cs.contains("onDeviceSession {\"type\":\"reyun\",\"code\":0,\"session\":\"" + reyun + "\"}"));
        ZBSdk.onDeviceSession("reyun");
        assertEquals("zsCall.onDeviceSession('reyun', 0, '" + encoded + "');", js.get(2));
        String ali = Base64.encodeToString(SecurityResultHolder.errorMessage.getBytes(), Base64.NO_WRAP);
        assertTrue(js.contains("zsCall.onDeviceSession('ali', 0, '" + ali + "');"));
    }

    @Test
    public void sdkResultsAndEventsReachThePageAndTheServices() throws Exception {
        ZBSdk.onPolicyResult();
        ZBSdk.onAppLoadResult();
        ZBSdk.onSdkLoginResult();
        ZSSdk.initSdks();
        waitFor(() -> js.size() >= 3);
        String uuid = (String) ZSSharedPreferences.getInstance(app).getParam("game_uuid", "");
        assertEquals(Arrays.asList("zsCall.onPolicyResult(true);", "zsCall.onAppLoadResult();",
                "zsCall.onSdkLoginResult('" + uuid + "', 0);"), js.subList(0, 3));
        assertEquals(uuid, JSON.parseObject(cs.get(2).substring("onSdkLoginResult ".length())).getString("gameUUID"));
        final boolean[] gameLoaded = {false};
        ZSSdk.onGameLoadResult(() -> gameLoaded[0] = true);
        ZBSdk.gameLoadResult();
        assertTrue(gameLoaded[0]);

        ZBSdk.reportEvent("{\"stage\":2}");
        waitFor(() -> LocalServer.received("/report").stream().anyMatch(s -> s.contains("stage=2")));
        ZBSdk.onEvent("win", "{\"level\":2}");
        ZBSdk.onPageStart("home");
        ZBSdk.onCustomEvent("{\"uid\":\"u1\",\"module\":\"shop\",\"type\":\"buy\"}");
        assertTrue(TCAgent.events.containsAll(Arrays.asList("onEvent win label= {level=2}", "onPageStart home")));
        assertTrue(TCAgent.events.stream().anyMatch(e -> e.startsWith("onEvent shop label=buy {") && e.contains("uid=u1")));
        ZBSdk.registerEvent("wechat", "user-9", true);
        ZBSdk.keyEvent("level_up", "{\"to\":3}");
        ZBSdk.payEvent("wx", "t1", "p1", "gem", 6, "CNY", "wx", true, 600, false);
        waitFor(() -> AppLog.events.contains("onEventV3 level_up {\"to\":3}"));
        assertTrue(AppLog.events.contains("purchase type=t1 name=p1 id=gem num=6 channel=CNY currency=wx is_success=true amount=600"));
        ZBSdk.putBuglyUserData("stage", "2");
        assertEquals("2", CrashReport.getUserData(app, "stage"));
        assertTrue(AppLog.events.contains("setUserUniqueID user-9"));
        assertEquals("user-9", CrashReport.getUserId());
        ZSSharedPreferences.getInstance(app).saveParam("zs_policy_agree", true);
        ZBSdk.logout();
        assertEquals(false, ZSSharedPreferences.getInstance(app).getParam("zs_policy_agree", false));
    }
}
