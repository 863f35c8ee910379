package com.zalvaza.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anythink.core.api.ATSDK;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zalvaza.sdk.loader.BannerAdAdapter;
import com.zalvaza.sdk.loader.NativeAdLoader;
import com.zalvaza.sdk.loader.SplashAdLoader;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.pangle.DpInitListener;
import com.zalvaza.sdk.pangle.PangleManager;
import com.zalvaza.sdk.topon.TopOnBannerAd;
import com.zalvaza.sdk.topon.TopOnNativeAd;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.LocalServer;

/** The ad jobs through ZUSdk, with the config InitManager parsed from the local server. */
public class ZUSdkTest extends AdTestBase {

    @Test
    public void initStartsBaiduPangleAndTopOnOnlyOnce() throws Exception {
        startSdk();
        idle();
        assertEquals("b5a1c2d3", BDAdConfig.appsid);
        assertEquals("5001121", TTAdSdk.appId);
        assertTrue(PangleManager.getInstance().initialized);
        assertEquals("a5f0123456789a", ATSDK.appId);
        assertFalse(AdManager.getInstance().groMoreManager.initialized);
        ATSDK.appId = null;
        im().initUnionSdk();
        assertNull(ATSDK.appId);
        PangleManager.instance = null;
        new DpInitListener(PangleManager.getInstance(), app, false).onInitComplete(false);
        idle();
        assertFalse(PangleManager.getInstance().initialized);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(PangleManager.getInstance().initialized);
    }

    @Test
    public void bannerFallsThroughToTopOnAndShowsInTheContainer() throws Exception {
        startSdk();
        ZUBannerAd banner = ZUSdk.createBannerAd(activity, slot("banner01"));
        banner.load(rec());
        waitFor("onBannerAdLoadSuccess");
        assertFalse(has("onBannerAdLoadError"));
        assertTrue(((BannerAdAdapter) banner).loadedAd instanceof TopOnBannerAd);
        banner.show(box, rec());
        idle();
        assertTrue(has("onBannerAdShow 0"));
        assertEquals(1, box.getChildCount());
        banner.remove();
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void interstitialShowsThenClosesAndCannotShowTwice() throws Exception {
        startSdk();
        ZUInterstitialAd ad = ZUSdk.createInterstitialAd(activity, slot("interstitial01"));
        ad.show(activity, rec(), "home");
        ad.load(rec());
        waitFor("onInterstitialAdLoadSuccess");
        ad.show(activity, rec(), "home");
        idle();
        ad.show(activity, rec(), "home");
        assertEquals(List.of("onInterstitialAdShowError -1 请先加载插屏广告", "onInterstitialAdLoadSuccess",
                "onInterstitialAdShow 0", "onInterstitialAdClose", "onInterstitialAdShowError -400 插屏广告已被展示"), events);
    }

    @Test
    public void rewardedShowIsReportedWithUserAndUnitAndClosesRewarded() throws Exception {
        startSdk();
        ZURewardedVideoAd ad = ZUSdk.createRewardedVideoAd(activity, slot("rewarded01"));
        ad.load(rec());
        waitFor("onRewardedVideoAdLoadSuccess");
        ad.show(activity, rec(), "shop");
        waitFor(() -> !LocalServer.received("/ad_show_callback").isEmpty());
        assertEquals(List.of("onRewardedVideoAdLoadSuccess", "onRewardedVideoAdShow 0", "onRewardedVideoAdClose true"), events);
        String query = LocalServer.received("/ad_show_callback").get(0);
        assertTrue(query, query.contains("userId=u1") && query.contains("adUnitId=topon-rewarded-001"));
    }

    @Test
    public void nativeShowsInTheContainer() throws Exception {
        startSdk();
        ZUNativeAd ad = ZUSdk.createNativeAd(activity, slot("native01"));
        ad.load(rec());
        waitFor("onNativeAdLoadSuccess");
        assertFalse(has("onNativeAdLoadError"));
        ad.show(box, rec());
        idle();
        assertTrue(has("onNativeAdShow"));
        assertEquals(1, box.getChildCount());
        ((TopOnNativeAd) ((NativeAdLoader) ad).loadedAd).nativeLoader.getNativeAd().dislikeListener.onAdCloseButtonClick(null, null);
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void splashTriesUnitsByEcpmAndGdtShowsThenCloses() throws Exception {
        startSdk();
        GDTAdSdk.init(app, "gdt01");
        ZUSplashAd ad = ZUSdk.createSplashAd(activity, slot("splash01"));
        ad.load(rec());
        waitFor("onSplashAdLoadSuccess");
        assertFalse(has("onSplashAdLoadError"));
        List<String> order = new ArrayList<>();
        ((SplashAdLoader) ad).adList.forEach(a -> order.add(a.slotId));
        assertEquals(List.of("gromore-splash-001", "gdt-splash-001", "topon-splash-001", "tradplus-splash-001",
                "modoo-splash-001"), order);
        assertEquals("gdt-splash-001", ((SplashAdLoader) ad).loadedAd.slotId);
        ad.show(box, rec());
        idle();
        assertTrue(has("onSplashAdShow 100"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(has("onSplashAdClose"));
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void videoDpPlaysInTheContainerWhenResumed() throws Exception {
        startSdk();
        idle();
        ZUVideoDP dp = ZUSdk.createVideoDP(activity, slot("videodp01"), rec());
        dp.createView(box);
        dp.resume();
        idle();
        assertTrue(has("onDPVideoPlay"));
    }

    @Test
    public void viewDpShowsABaiduPageAndReportsImpressions() throws Exception {
        startSdk();
        ZUViewDP dp = ZUSdk.createViewDP(activity, slot("viewdp01"), rec());
        dp.createView(box);
        dp.show(1);
        idle();
        assertTrue(box.getChildAt(0) instanceof CpuAdView);
        assertEquals(List.of("onContentImpression 1"), events);
    }
}
