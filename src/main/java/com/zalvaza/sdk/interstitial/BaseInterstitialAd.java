/*
 * Base for interstitial ads that turns a subclass's lifecycle events into callbacks. Load results
 * update the inherited ready flag and go to the InterstitialCallback. Show, show-failure and close
 * events go to the showListener read from that callback, so those three paths require it to be an
 * InterstitialAdHolder. onOpen clears ready, so an ad that has been opened is not reported ready
 * until another onLoad.
 */
package com.zalvaza.sdk.interstitial;

import android.app.Activity;

import com.zalvaza.ad.ZUAdInfo;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUInterstitialAd;
import com.zalvaza.sdk.base.BaseAd;
import com.zalvaza.sdk.loader.InterstitialAdHolder;
import com.zalvaza.sdk.model.AdType;

public abstract class BaseInterstitialAd extends BaseAd {

    public final InterstitialCallback listener;

    public BaseInterstitialAd(Activity activity,String slotId,ZUAdSlot slot, InterstitialCallback listener) {
        super(activity,slotId,slot);
        this.listener = listener;
    }




    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    /**
     * 广告开始加载
     */

    public  void onOpen(Activity activity, String scene)  {
        // After opening, ready stays false until the next onLoad sets it again.
        ready = false;
    }

    /**
     * 广告加载成功
     */
    public void onLoad(BaseAd ad) {
        // Set before the listener check, so the flag is updated even when no listener is attached.
        ready = true;
        if(listener == null) return ;
        listener.onLoadSuccess(ad);
    }



    public void onLoadFail(BaseAd ad, int code, String msg) {
        ready = false;
        if(listener == null) return ;
        listener.onLoadFailed(ad, code,msg);
    }

    public void onShowFail(BaseAd ad, int code, String msg) {
        if(listener == null) return ;
        // The cast throws ClassCastException if the listener is not an InterstitialAdHolder; a
        // null showListener means the event is dropped.
        ZUInterstitialAd.ZUInterstitialAdListener interstitialAdListener = ((InterstitialAdHolder) listener).showListener;
        if (interstitialAdListener != null) {
            interstitialAdListener.onInterstitialAdShowError(code, msg);
        }
    }

    public void onShow(BaseAd ad, ZUAdInfo adInfo) {
        if(listener == null) return ;
        ZUInterstitialAd.ZUInterstitialAdListener interstitialAdListener = ((InterstitialAdHolder) listener).showListener;
        if (interstitialAdListener != null) {
            interstitialAdListener.onInterstitialAdShow(adInfo);
        }
    }


    /**
     * 广告被关闭
     */
    public void onClose(BaseInterstitialAd ad) {
        if(listener == null) return ;
        ZUInterstitialAd.ZUInterstitialAdListener interstitialAdListener = ((InterstitialAdHolder) listener).showListener;
        if (interstitialAdListener != null) {
            interstitialAdListener.onInterstitialAdClose();
        }
    }

    public void onClick(final BaseAd ad) {
        // 此事件不转发给适配器
        if(listener == null) return ;
    }


}
