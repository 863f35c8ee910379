/*
 * Adapts an ATRewardVideoAd to BaseRewardAd. Construction creates the ad with the slot's user id
 * as local extras and routes load, play, failure, close, click and reward events to the base
 * class. show clears the ready and rewarded flags before playing, and onReward later sets rewarded
 * back to true.
 */
package com.zalvaza.sdk.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.reward.BaseRewardAd;
import com.zalvaza.sdk.reward.RewardAdCallback;

import java.util.HashMap;
import java.util.Map;

public class TopOnRewardVideoAd extends BaseRewardAd {
    public ATRewardVideoAd rewardVideo;

    public TopOnRewardVideoAd(Activity activity, String platformId, ZUAdSlot slot, RewardAdCallback callback) {
        super(activity, platformId, slot, callback);
        initRewardVideo();
    }

    public void initRewardVideo() {
        settings = new AdInfo();
        rewardVideo = new ATRewardVideoAd(activity, slotId);
        Map<String, Object> customData = new HashMap<>();
        // The slot's user id is turned into a string and sent under both user_id and
        // user_custom_data; user 42 becomes "42" in each.
        customData.put("user_id", String.valueOf(slot.getUserId()));
        customData.put("user_custom_data", String.valueOf(slot.getUserId()));

        rewardVideo.setLocalExtra(customData);
        rewardVideo.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                onLoad(TopOnRewardVideoAd.this);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                onLoadFail(TopOnRewardVideoAd.this, -1, adError.getCode() + "_" + adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // Play start fills settings with eCPM times 100 truncated (2.345 gives 234), the
                // show id and the network placement id.
                settings.ecpm = (int) (atAdInfo.getEcpm() * 100);
                settings.showId = atAdInfo.getShowId();
                settings.networkPlacementId = atAdInfo.getNetworkPlacementId();
                // Unlike the other events, this calls the callback field directly instead of a
                // base-class hook, and skips the call when the field is null.
                RewardAdCallback rewardCallback = TopOnRewardVideoAd.this.callback;
                if (rewardCallback != null) {
                    rewardCallback.onShow(TopOnRewardVideoAd.this, settings);
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                onShowFail(TopOnRewardVideoAd.this, -1, adError.getCode() + "_" + adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                onClose(TopOnRewardVideoAd.this);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                onClick(TopOnRewardVideoAd.this);
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                rewarded = true;
            }
        });
    }

    @Override
    public void load() {
        // If an ad is already ready, the load success is repeated and no new request is made.
        if (ready) {
            onLoad(this);
            return;
        }

        rewardVideo.load();
    }

    @Override
    public void show(Activity activity, String adTag) {
        // Both flags are reset so a reward from an earlier playback cannot carry over. If the SDK
        // no longer holds a ready ad, the show fails with code -1 and nothing plays.
        ready = false;
        rewarded = false;
        if (rewardVideo.isAdReady()) {
            rewardVideo.show(activity);
        } else {
            onShowFail(this, -1, "缓存的广告已过期");
        }
    }

    @Override
    public void setExtras(Map<String, Object> customDataMap) {
        // Null or empty maps are ignored. Otherwise the map is registered with the SDK as custom
        // data for this slotId.
        if (customDataMap != null && !customDataMap.isEmpty()) {
            ATSDK.initPlacementCustomMap(slotId, customDataMap);
        }
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.TopOn;
    }
}
