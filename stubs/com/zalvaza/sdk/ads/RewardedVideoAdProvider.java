// Stand-in for the Modoo network's rewarded video (no Modoo SDK exists in the project): fills on the main thread;
// show reports the impression, grants the reward, then closes.
package com.zalvaza.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.reward.BaseRewardAd;
import com.zalvaza.sdk.reward.RewardAdCallback;

public class RewardedVideoAdProvider extends BaseRewardAd {

    public RewardedVideoAdProvider(Activity activity, String slotId, ZUAdSlot slot, RewardAdCallback callback) {
        super(activity, slotId, slot, callback);
        settings = new AdInfo();
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.Modoo;
    }

    @Override
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onLoad(RewardedVideoAdProvider.this);
            }
        });
    }

    @Override
    public void show(Activity activity, String scene) {
        ready = false;
        rewarded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onShow(RewardedVideoAdProvider.this, settings);
                }
                rewarded = true;
                onClose(RewardedVideoAdProvider.this);
            }
        });
    }
}
