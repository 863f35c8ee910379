package com.zalvaza.sdk.gdt;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.reward.BaseRewardAd;
import com.zalvaza.sdk.reward.RewardAdCallback;

import java.util.Map;

public class GdtRewardedAd extends BaseRewardAd {
    public RewardVideoAD rewardVideo;
    public boolean loading;

    public GdtRewardedAd(Activity activity, String platformId, ZUAdSlot slot, RewardAdCallback callback) {
        super(activity, platformId, slot, callback);
        initRewardVideo();
    }

    public void initRewardVideo() {
        settings = new AdInfo();
        rewardVideo = new RewardVideoAD(activity, slotId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
            }

            @Override
            public void onVideoCached() {
                onLoad(GdtRewardedAd.this);
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
                settings.ecpm = rewardVideo.getECPM();
                RewardAdCallback rewardCallback = GdtRewardedAd.this.callback;
                if (rewardCallback != null) {
                    rewardCallback.onShow(GdtRewardedAd.this, settings);
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
            }

            @Override
            public void onADClick() {
                onClick(GdtRewardedAd.this);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
                onClose(GdtRewardedAd.this);
            }

            @Override
            public void onError(AdError adError) {
                if (loading) {
                    onLoadFail(GdtRewardedAd.this, -1, adError.getErrorCode() + "_" + adError.getErrorMsg());
                } else {
                    onShowFail(GdtRewardedAd.this, -1, adError.getErrorCode() + "_" + adError.getErrorMsg());
                }
            }
        });
        rewardVideo.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(String.valueOf(slot.getUserId()))
                .setCustomData(String.valueOf(slot.getUserId()))
                .build());
    }

    @Override
    public void load() {
        if (ready) {
            onLoad(this);
            return;
        }

        loading = true;
        rewardVideo.loadAD();
    }

    @Override
    public void show(Activity activity, String adTag) {
        ready = false;
        rewarded = false;
        loading = false;
        if (rewardVideo.isValid()) {
            rewardVideo.showAD(activity);
        } else {
            onShowFail(this, -1, "缓存的广告已过期");
        }
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.GDT;
    }
}
