/*
 * Wraps a GroMore rewarded video as a BaseRewardAd. The constructor builds the slot config and a
 * listener attached to each ad loaded, load() creates a new GMRewardAd and reports success only
 * once the video is cached, and show() plays it if the SDK still reports it ready. During playback
 * the listener stores the reward verification result in rewarded, copies eCPM data into settings
 * on show, and sends failures, clicks and close to the base-class helpers.
 */
package com.zalvaza.sdk.gromore;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.reward.BaseRewardAd;
import com.zalvaza.sdk.reward.RewardAdCallback;

import java.util.HashMap;

public class GroMoreRewardAd extends BaseRewardAd {

    public GMRewardAd rewardAd;
    public GMAdSlotRewardVideo adSlot;

    public GroMoreRewardAd(final Activity activity, final String slotId, final ZUAdSlot slot, final RewardAdCallback callback) {
        super(activity, slotId, slot, callback);
        createListeners();
    }

    @Override
    public void show(Activity activity, String scene) {

        ready = false;
        // Both flags are reset per show: ready so the next load() fetches a new video, rewarded so
        // a verification from an earlier play cannot carry over.
        rewarded = false;
        if (rewardAd.isReady()) {
            rewardAd.showRewardAd(activity);
        } else {
            // A video the SDK no longer considers ready is reported as show failure -1 with an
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
        // Reuse needs both the ready flag and the SDK's own isReady(), so an ad the SDK no longer
        // considers ready is replaced even when ready is still set.
        if (ready && rewardAd.isReady()) {
            onLoad(this);
            return;
        }
        rewardAd = new GMRewardAd(activity, slotId);
        rewardAd.setRewardAdListener(rewardListener);
        rewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {

            }

            // Success waits for the cached callback; the plain load callback above reports
            // nothing.
            @Override
            public void onRewardVideoCached() {
                onLoad(GroMoreRewardAd.this);
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                onLoadFail(GroMoreRewardAd.this, adError.code, adError.message);
            }
        });
    }

    public GMRewardedAdListener rewardListener;

    public final void createListeners() {
        settings = new AdInfo();
        rewardListener = new GMRewardedAdListener() {
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

                // A playback error is reported as show failure -1 with a fixed message.
                onShowFail(GroMoreRewardAd.this, -1, "视频播放失败");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Taken from the SDK's verify result, so a failed verification leaves rewarded
                // false.
                rewarded = rewardItem.rewardVerify();
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardedAdShow() {
                GMAdEcpmInfo showEcpm = rewardAd.getShowEcpm();
                if (showEcpm != null) {
                    settings.ecpm = (int) Double.parseDouble(showEcpm.getPreEcpm());
                    settings.adNetworkRitId = showEcpm.getAdNetworkRitId();
                    settings.requestId = showEcpm.getRequestId();
                }
                // Calls the callback's onShow directly and skips it when no callback is set.
                RewardAdCallback callback = GroMoreRewardAd.this.callback;
                if (callback != null) {
                    callback.onShow(GroMoreRewardAd.this, settings);
                }
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {

                onShowFail(GroMoreRewardAd.this, adError.code, adError.message);
            }

            @Override
            public void onRewardClick() {
                onClick(GroMoreRewardAd.this);
            }

            @Override
            public void onRewardedAdClosed() {
                onClose(GroMoreRewardAd.this);
            }
        };

        // The slot's user id, turned into text, goes under three network keys as pass-through data
        // and is also set as the slot's user id.
        HashMap<String, String> customData = new HashMap<>();
        String userId = String.valueOf(slot.getUserId());
        customData.put("pangle", userId);
        customData.put("gdt", userId);
        customData.put("ks", userId);
        Configuration configuration = activity.getResources().getConfiguration();
        adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //走优量汇的配置
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //走百度的配置
                .setCustomData(customData) //透传给三方平台的参数
                .setRewardName("1") //奖励名称
                .setRewardAmount(1) //奖励数量
                .setUserID(userId) //用户id
                .setOrientation(configuration.orientation) //视频的播放方向
                .build();
    }
}
