/*
 * Loads one GroMore native express ad and renders it into a host container. load() requests a
 * single ad, keeps the first one returned, attaches an express listener and, when offered, a
 * dislike listener, then marks ready. setContainer() stores the container and starts rendering;
 * the express listener then inserts the rendered view, so setContainer() must follow a successful
 * load.
 */
package com.zalvaza.sdk.gromore;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.nativead.BaseNativeAd;
import com.zalvaza.sdk.nativead.NativeCallback;

import java.util.List;

public class GroMoreNativeAd extends BaseNativeAd {

    public GMAdSlotNative adSlot;
    public GMNativeAd nativeAd;

    public GroMoreNativeAd(final Activity activity, final String slotId, final ZUAdSlot slot, final NativeCallback callback) {
        super(activity, slotId, slot, callback);
        createListeners();
    }

    @Override
    public void setContainer(final ViewGroup group) {

        container = group;
        nativeAd.render();
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.GroMore;
    }

    @Override
    public void load() {
        // A ready ad is reported again instead of requesting another.
        if (ready) {
            onLoad(this);
            return;
        }

        GMUnifiedNativeAd mTTUnifiedNativeAd = new GMUnifiedNativeAd(activity, slotId);
        mTTUnifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                // An empty result counts as a load failure with code -1.
                if (list.size() == 0) {
                    ready = false;
                    onLoadFail(GroMoreNativeAd.this, -1, "没有合适的广告");
                    return;
                } else {
                    // Only the first ad is used; setAdCount(1) below asks for exactly one.
                    nativeAd = list.get(0);

                    nativeAd.setNativeAdListener(new GroMoreNativeExpressListener(GroMoreNativeAd.this, nativeAd));
                    // The dislike handler is only installed when the ad supports it.
                    if (nativeAd.hasDislike()) {
                        nativeAd.setDislikeCallback(activity, new GroMoreDislikeListener(GroMoreNativeAd.this, nativeAd));
                    }

                    ready = true;
                    onLoad(GroMoreNativeAd.this);
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                ready = false;
                onLoadFail(GroMoreNativeAd.this, adError.code, adError.message);
            }
        });
    }

    public void createListeners() {
        settings = new AdInfo();
        // Unlike the banner and splash slots, width and height here are converted from pixels to
        // dp with ZSUtils.px2dp before use.
        adSlot = new GMAdSlotNative.Builder()
                .setAdStyleType(1)
                .setAdCount(1)
                .setImageAdSize(ZSUtils.px2dp(activity, slot.getWidth()), ZSUtils.px2dp(activity, slot.getHeight()))
                .build();
    }
}
