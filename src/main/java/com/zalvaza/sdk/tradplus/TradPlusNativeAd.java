/*
 * Binds a TradPlus native ad to BaseNativeAd. The constructor creates a TPNative for slotId and
 * registers its listener, load() fetches an ad, and setContainer() renders the fetched ad into the
 * host view group. Load, failure, impression and click events go to the base class hooks, while a
 * close only clears ready and sends no callback.
 */
package com.zalvaza.sdk.tradplus;

import android.app.Activity;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.R;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.nativead.BaseNativeAd;
import com.zalvaza.sdk.nativead.NativeCallback;

public class TradPlusNativeAd extends BaseNativeAd {

    public TPNative nativeAd;

    public TradPlusNativeAd(Activity activity, String slotId, ZUAdSlot slot, NativeCallback listener) {
        super(activity, slotId, slot, listener);
        initNative();
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.TradPlus;
    }

    @Override
    public void load() {
        nativeAd.loadAd();
    }

    public void initNative() {
        settings = new AdInfo();
        nativeAd = new TPNative(activity, slotId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                onLoad(TradPlusNativeAd.this);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                onLoadFail(TradPlusNativeAd.this, tpAdError.getErrorCode(), tpAdError.getErrorMsg());
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                onShow(TradPlusNativeAd.this, settings);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                onClick(TradPlusNativeAd.this);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                // Unlike the other formats, no close callback is raised here; the base class just
                // stops treating this ad as ready.
                TradPlusNativeAd.this.ready = false;
            }
        });
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
        // Renders with the tp_native_ad_list_item layout. getNativeAd() is dereferenced without a
        // null check, so callers should wait for onAdLoaded before calling this.
        nativeAd.getNativeAd().showAd(container, R.layout.tp_native_ad_list_item, "");
    }
}
