package com.zalvaza.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qq.e.comm.managers.GDTAdSdk;
import com.zalvaza.sdk.gdt.GdtRewardedAd;
import com.zalvaza.sdk.loader.RewardedAdLoader;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.topon.TopOnRewardVideoAd;

import org.junit.Test;

/** The waterfall rules the ad kinds share: error codes, the rewarded rotation, waiting for the config. */
public class AdLoaderRulesTest extends AdTestBase {

    @Test
    public void unknownIdGivesMinus1AndAllTiersFailedGivesMinus200() throws Exception {
        startSdk();
        ZUSdk.createNativeAd(activity, slot("nope")).load(rec());
        idle();
        assertTrue(has("onNativeAdLoadError -1 请检查信息流广告代码位配置,代码位id=nope"));
        AdManager.getInstance().adConfig.adUnits.removeIf(u -> u.network != AdNetwork.GroMore);
        ZUSdk.createRewardedVideoAd(activity, slot("rewarded01")).load(rec());
        waitFor("onRewardedVideoAdLoadError");
        assertEquals("onRewardedVideoAdLoadError -200 所有层级已加载完毕，没有可填充的广告位", events.get(1));
    }

    @Test
    public void rewardedPrefersTheRotationNetworkThenTriesTheOthersByEcpm() throws Exception {
        startSdk();
        GDTAdSdk.init(app, "gdt01");
        RewardedAdLoader ad = (RewardedAdLoader) ZUSdk.createRewardedVideoAd(activity, slot("rewarded01"));
        ad.load(rec());
        waitFor("onRewardedVideoAdLoadSuccess");
        // rotation [TopOn, GroMore, ...]: TopOn first although GDT pays more
        assertTrue(ad.loadedAd instanceof TopOnRewardVideoAd);
        ad.show(activity, rec(), "");
        waitFor("onRewardedVideoAdClose");
        events.clear();
        ad.load(rec());
        waitFor("onRewardedVideoAdLoadSuccess");
        // GroMore's turn fails (not started), the second pass takes the best of the others
        assertTrue(ad.loadedAd instanceof GdtRewardedAd);
        assertEquals(1, ad.rotationIndex);
    }

    @Test
    public void loadBeforeTheConfigWaitsForIt() throws Exception {
        ZUBannerAd banner = ZUSdk.createBannerAd(activity, slot("banner01"));
        banner.load(rec());
        idle();
        assertTrue(events.isEmpty());
        startSdk();
        waitFor("onBannerAdLoadSuccess");
    }
}
