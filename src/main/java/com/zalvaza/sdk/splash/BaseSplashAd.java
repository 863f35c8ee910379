package com.zalvaza.sdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalvaza.ad.ZUAdInfo;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUSplashAd;
import com.zalvaza.sdk.base.BaseAd;
import com.zalvaza.sdk.loader.SplashAdLoader;
import com.zalvaza.sdk.model.AdType;

public abstract class BaseSplashAd extends BaseAd {

    public final SplashAdCallback callback;

    public BaseSplashAd(Activity activity, String slotId, ZUAdSlot slot, SplashAdCallback callback) {
        super(activity, slotId, slot);
        this.callback = callback;
    }

    @Override
    public AdType getAdType() {
        return AdType.SPLASH;
    }

    /**
     * 在容器中展示广告
     */
    public abstract void show(ViewGroup container);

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

    public void onShow(BaseAd ad, ZUAdInfo adInfo) {
        if (callback == null) return;
        ZUSplashAd.ZUSplashAdListener showListener = ((SplashAdLoader) callback).showListener;
        if (showListener != null) {
            showListener.onSplashAdShow(adInfo);
        }
    }

    public void onClick(BaseAd ad) {
        // 点击事件不转发给适配器
        if (callback == null) return;
    }

    /**
     * 广告被关闭
     */
    public void onClose(BaseSplashAd ad) {
        if (callback == null) return;
        ZUSplashAd.ZUSplashAdListener showListener = ((SplashAdLoader) callback).showListener;
        if (showListener != null) {
            showListener.onSplashAdClose();
        }
    }
}
