/*
 * Wraps a GroMore full-screen interstitial as a BaseInterstitialAd. The constructor builds the
 * slot config and one listener that is attached to every ad this instance loads; load() creates a
 * new GMInterstitialFullAd and reports through onLoad or onLoadFail, and onOpen() shows it only if
 * the SDK still says it is ready. Show, click, close and show-failure events go to the base-class
 * helpers, with eCPM data copied into settings on show.
 */
package com.zalvaza.sdk.gromore;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.interstitial.BaseInterstitialAd;
import com.zalvaza.sdk.interstitial.InterstitialCallback;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;

public class GroMoreInterstitialAd extends BaseInterstitialAd {

    public GMInterstitialFullAd interstitialAd;
    public GMAdSlotInterstitialFull adSlot;

    public GroMoreInterstitialAd(Activity activity, String slotId, ZUAdSlot slot, InterstitialCallback callback) {
        super(activity, slotId, slot, callback);
        // Builds interstitialListener and adSlot before load() can attach them.
        createListeners();
    }

    @Override
    public void onOpen(Activity activity, String scene) {

        // ready is cleared before showing, whether or not the show succeeds, so the next load()
        // always requests a new ad.
        ready = false;
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd(activity);
        } else {
            // A missing or no-longer-ready ad is reported as show failure code -1 with a fixed
            // expiry message.
            onShowFail(this, -1, "广告已过期");
        }
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.GroMore;
    }

    @Override
    public void load() {
        // While still ready, the current ad is reported loaded again without a new request.
        if (ready) {
            onLoad(this);
            return;
        }
        interstitialAd = new GMInterstitialFullAd(activity, slotId);
        interstitialAd.setAdInterstitialFullListener(interstitialListener);
        interstitialAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                onLoad(GroMoreInterstitialAd.this);
            }

            @Override
            public void onInterstitialFullCached() {

            }

            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                onLoadFail(GroMoreInterstitialAd.this, adError.code, adError.message);
            }
        });
    }

    public GMInterstitialFullAdListener interstitialListener;

    public final void createListeners() {
        settings = new AdInfo();
        interstitialListener = new GMInterstitialFullAdListener() {

            @Override
            public void onInterstitialFullClick() {
                onClick(GroMoreInterstitialAd.this);
            }

            @Override
            public void onInterstitialFullClosed() {
                onClose(GroMoreInterstitialAd.this);
            }

            @Override
            public void onInterstitialFullShow() {
                GMAdEcpmInfo showEcpm = interstitialAd.getShowEcpm();
                if (showEcpm != null) {
                    // Truncating cast: a pre-eCPM of "8.9" is stored as 8.
                    settings.ecpm = (int) Double.parseDouble(showEcpm.getPreEcpm());
                    settings.adNetworkRitId = showEcpm.getAdNetworkRitId();
                    settings.requestId = showEcpm.getRequestId();
                }
                onShow(GroMoreInterstitialAd.this, settings);
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                onShowFail(GroMoreInterstitialAd.this, adError.code, adError.message);
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {

            }
        };
        Configuration configuration = activity.getResources().getConfiguration();
        // The short screen side is the height in landscape and the width otherwise, converted from
        // pixels to dp.
        int shortSideDp = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ZSUtils.px2dp(activity, activity.getResources().getDisplayMetrics().heightPixels)
                : ZSUtils.px2dp(activity, activity.getResources().getDisplayMetrics().widthPixels);

        // The ad area is a square at 80% of the short side, e.g. 400 dp gives 320 dp; the int
        // casts below drop any fraction, so 393 dp gives 314.4 and then 314.
        float adSizeDp = 0.8f * shortSideDp;

        GMAdSlotInterstitialFull.Builder interstitialBuilder = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度平台的配置
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()); //优量汇平台的配置

        // Landscape maps to orientation value 2 and every other orientation to 1.
        adSlot = interstitialBuilder
                .setImageAdSize((int) adSizeDp, (int) adSizeDp)  // 广告view的size
                .setVolume(0.5f)
                .setUserID("") //用户id
                .setRewardName("") //奖励名称
                .setRewardAmount(1) //奖励数量
                .setOrientation(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1)
                .build();
    }
}
