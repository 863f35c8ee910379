/*
 * Base for banner ads: subclasses load a view into adView, and the onLoad, onLoadFail and onShow
 * hooks route the results outward. Load results update the ready flag inherited from BaseAd and go
 * to the BannerCallback. Show events go to the showListener held by that callback, so the callback
 * must then be a BannerAdAdapter.
 */
package com.zalvaza.sdk.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zalvaza.ad.ZUAdInfo;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUBannerAd;
import com.zalvaza.sdk.base.BaseAd;
import com.zalvaza.sdk.loader.BannerAdAdapter;
import com.zalvaza.sdk.model.AdType;

public abstract class BannerAd extends BaseAd {

    public final BannerCallback listener;

    public View adView;
    public ViewGroup container;

    public BannerAd(Activity activity,String slotId,ZUAdSlot slot,BannerCallback listener){
        super(activity,slotId,slot);
        this.listener = listener;
    }

    @Override
    public AdType getAdType() {
        return AdType.BANNER;
    }


    public void onLoad(BannerAd ad){

        // Set before the null check, so ready reflects the load even when no listener is attached.
        ready = true;
        if (listener == null) return;
        listener.onLoadSuccess(ad);
    }
    public void onLoadFail(final BaseAd ad,final int code,final String msg){
        ready = false;
        if(listener == null) return ;
        listener.onLoadFailed(ad, code,msg);
    }

    public void onShow(BaseAd ad, ZUAdInfo adInfo){
        if(listener == null) return;
        // Throws ClassCastException if the listener is any BannerCallback other than a
        // BannerAdAdapter; a null showListener drops the event.
        ZUBannerAd.ZUBannerAdListener bannerAdListener = ((BannerAdAdapter) this.listener).showListener;
        if (bannerAdListener != null) {
            bannerAdListener.onBannerAdShow(adInfo);
        }
    }

    public void onClick(BaseAd ad){
        // 点击事件不转发给适配器
        if(listener == null) return;

    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void removeFromParent(View view){
        if(view == null) return ;
        // A View that still has a parent cannot be added to another ViewGroup, so it is detached
        // first; the cast assumes that parent is a ViewGroup.
        if(view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
    }
}
