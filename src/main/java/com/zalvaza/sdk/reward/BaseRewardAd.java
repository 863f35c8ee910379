package com.zalvaza.sdk.reward;

import android.app.Activity;

import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZURewardedVideoAd;
import com.zalvaza.sdk.base.BaseAd;
import com.zalvaza.sdk.loader.RewardedAdLoader;
import com.zalvaza.sdk.model.AdType;

public abstract class BaseRewardAd extends BaseAd {

    public final RewardAdCallback callback;

    /**
     * 本次展示是否可以发放奖励
     */
    public boolean rewarded;

    public BaseRewardAd(Activity activity, String slotId, ZUAdSlot slot, RewardAdCallback callback) {
        super(activity, slotId, slot);
        this.callback = callback;
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARDED_VIDEO;
    }

    /**
     * 展示广告
     */
    public abstract void show(Activity activity, String scene);

    public void onLoad(BaseAd ad) {
        ready = true;
        if (callback == null) return;
        callback.onLoadSuccess(ad);
    }

    public void onLoadFail(BaseAd ad, int code, String msg) {
        ready = false;
        if (callback == null) return;
        callback.onLoadFailed(ad, code, msg);
    }

    public void onShowFail(BaseAd ad, int code, String msg) {
        if (callback == null) return;
        ZURewardedVideoAd.ZURewardedVideoAdListener showListener = ((RewardedAdLoader) callback).showListener;
        if (showListener != null) {
            showListener.onRewardedVideoAdShowError(code, msg);
        }
    }

    public void onClick(BaseAd ad) {
        if (callback == null) return;
        ZURewardedVideoAd.ZURewardedVideoAdListener showListener = ((RewardedAdLoader) callback).showListener;
        if (showListener != null) {
            showListener.onRewardedVideoAdClick();
        }
    }

    /**
     * 广告被关闭
     */
    public void onClose(BaseRewardAd ad) {
        if (callback == null) return;
        ZURewardedVideoAd.ZURewardedVideoAdListener showListener = ((RewardedAdLoader) callback).showListener;
        if (showListener != null) {
            showListener.onRewardedVideoAdClose(ad.rewarded);
        }
    }
}
