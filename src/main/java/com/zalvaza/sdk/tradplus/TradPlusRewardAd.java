/*
 * Drives a TradPlus rewarded video through BaseRewardAd. The constructor creates the TPReward,
 * registers the listener and attaches user-id custom params, load() fetches an ad, and show()
 * plays it. The rewarded flag is cleared on show and set by onAdReward, so by the time onAdClosed
 * fires it records whether this showing granted a reward.
 */
package com.zalvaza.sdk.tradplus;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.reward.BaseRewardAd;
import com.zalvaza.sdk.reward.RewardAdCallback;

import java.util.HashMap;
import java.util.Map;

public class TradPlusRewardAd extends BaseRewardAd {

    public TPReward rewardAd;

    public TradPlusRewardAd(Activity activity, String slotId, ZUAdSlot slot, RewardAdCallback listener) {
        super(activity, slotId, slot, listener);
        initReward();
    }

    @Override
    public void show(Activity activity, String scene) {
        this.ready = false;
        // Reset for each showing so a reward from an earlier play does not carry over to this one.
        this.rewarded = false;
        rewardAd.showAd(activity, scene);
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.TradPlus;
    }

    @Override
    public void load() {
        rewardAd.loadAd();
    }

    public void initReward() {
        settings = new AdInfo();
        rewardAd = new TPReward(activity, slotId, true);
        rewardAd.setAdListener(new RewardAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                onLoad(TradPlusRewardAd.this);
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                // ecpm arrives as a decimal string and is stored times 100, truncated to int:
                // "1.239" gives 123.899… and then 123. A null or non-numeric value makes
                // parseDouble throw before onShow is reached.
                settings.ecpm = (int)(Double.parseDouble(tpAdInfo.ecpm) * 100);
                RewardAdCallback callback = TradPlusRewardAd.this.callback;
                // Calling the callback directly skips the base onShow hook, so this null check is
                // the only guard.
                if (callback != null) {
                    callback.onShow(TradPlusRewardAd.this, settings);
                }
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                onClick(TradPlusRewardAd.this);
            }

            @Override
            public void onAdReward(TPAdInfo tpAdInfo) {
                TradPlusRewardAd.this.rewarded = true;
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
                // Every failure from this event, including one after show(), is reported as a load
                // failure; playback errors arrive through onAdVideoError instead.
                onLoadFail(TradPlusRewardAd.this, tpAdError.getErrorCode(), tpAdError.getErrorMsg());
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                onClose(TradPlusRewardAd.this);
            }

            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo) {
                onShowFail(TradPlusRewardAd.this, -1, "激励显示失败");
            }
        });
        // Both user_id and custom_data carry slot.getUserId(), set once at construction before any
        // load() call.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", slot.getUserId());
        map.put("custom_data", slot.getUserId());
        rewardAd.setCustomParams(map);
    }
}
