package com.zalvaza.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zalvaza.sdk.CoreTestBase;
import com.zalvaza.sdk.baidu.BaiduAdManager;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.pangle.PangleManager;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Fresh ad state for each test; one recorder stands for every listener the ad API takes. */
public abstract class AdTestBase extends CoreTestBase {
    protected final List<String> events = new ArrayList<>();
    protected Activity activity;
    protected FrameLayout box;
    protected final Object rec = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
            ZUBannerAd.ZUBannerAdListener.class, ZUBannerAd.ZUBannerAdLoadListener.class,
            ZUInterstitialAd.ZUInterstitialAdListener.class, ZUInterstitialAd.ZUInterstitialAdLoadListener.class,
            ZURewardedVideoAd.ZURewardedVideoAdListener.class, ZURewardedVideoAd.ZURewardedVideoAdLoadListener.class,
            ZUNativeAd.ZUNativeAdListener.class, ZUNativeAd.ZUNativeAdLoadListener.class,
            ZUSplashAd.ZUSplashAdListener.class, ZUSplashAd.ZUSplashAdLoadListener.class,
            ZUVideoDP.VideoDPListener.class, ZUViewDP.ViewDPListener.class}, (p, m, a) -> {
        StringBuilder s = new StringBuilder(m.getName());
        for (Object o : a == null ? new Object[0] : a) {
            s.append(' ').append(o instanceof ZUAdInfo ? ((ZUAdInfo) o).getEcpm() : o);
        }
        events.add(s.toString());
        return null;
    });

    @Before
    public void resetAds() {
        AdManager.instance = null;
        ZUSdk.impl = AdManager.getInstance();
        BaiduAdManager.instance = null;
        PangleManager.instance = null;
        ATSDK.appId = null;
        GDTAdSdk.appId = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        box = new FrameLayout(activity);
        box.setId(View.generateViewId());
        activity.setContentView(box);
    }

    protected static ZUAdSlot slot(String adUnitId) {
        return new ZUAdSlot.Builder().setAdUnitId(adUnitId).setUserId("u1").build();
    }

    @SuppressWarnings("unchecked")
    protected <T> T rec() {
        return (T) rec;
    }

    protected boolean has(String prefix) {
        for (String e : events) {
            if (e.startsWith(prefix)) return true;
        }
        return false;
    }

    protected void waitFor(String prefix) throws Exception {
        waitFor(() -> has(prefix));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
