/*
 * Base for native ads: subclasses build a view, and this class routes their events. Load results
 * set the inherited ready flag and reach the NativeCallback. Show events reach the showListener of
 * that callback, which must then be a NativeAdLoader. removeFromParent detaches a view so it can
 * be placed in the container set by setContainer.
 */
package com.zalvaza.sdk.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zalvaza.ad.ZUAdInfo;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUNativeAd;
import com.zalvaza.sdk.base.BaseAd;
import com.zalvaza.sdk.loader.NativeAdLoader;
import com.zalvaza.sdk.model.AdType;

public  abstract  class BaseNativeAd extends BaseAd {



   public final NativeCallback listener;

    public ViewGroup container;

    public View view;

    public BaseNativeAd(Activity activity, String slotId, ZUAdSlot slot, NativeCallback listener){
        super(activity,slotId,slot);
        this.listener = listener;
    }

    @Override
    public AdType getAdType() {
        return AdType.NATIVE;
    }

    public void onLoad(BaseNativeAd ad){
        // Updated before the listener check, so the flag holds even when no listener is attached.
        ready = true;
        if(listener == null) return ;
        listener.onLoadSuccess(ad);
    }
    public void onLoadFail(final BaseAd ad,final int code,final String msg){
        ready = false;
        if(listener == null) return ;
        listener.onLoadFailed(ad,code,msg);
    }

    public void onShow(BaseAd ad, ZUAdInfo adInfo){
        if(listener == null) return ;
        // Throws ClassCastException if the listener is another NativeCallback; a null showListener
        // drops the event.
        ZUNativeAd.ZUNativeAdListener nativeAdListener = ((NativeAdLoader) this.listener).showListener;
        if (nativeAdListener != null) {
            nativeAdListener.onNativeAdShow(adInfo);
        }
    }


    public void removeFromParent(View ad){
        if(ad !=null && ad.getParent() != null){
            ViewGroup parent = (ViewGroup) ad.getParent();
            parent.removeView(ad);
        }
    }

    public void onClick(final BaseAd ad) {
        // 此事件不转发给适配器
        if(listener == null) return ;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
