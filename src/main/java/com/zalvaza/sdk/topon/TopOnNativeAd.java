/*
 * Loads native ads through an ATNative loader and renders them into a container. load sends the
 * slot's width and height as local extras and requests an ad; success and failure reach the base
 * class through the network listener. setContainer takes the loaded NativeAd, wires impression,
 * click and close-button listeners, and renders only the material's media view into the container.
 * That media view is tracked in view so it can be replaced or removed.
 */
package com.zalvaza.sdk.topon;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.nativead.BaseNativeAd;
import com.zalvaza.sdk.nativead.NativeCallback;

import java.util.HashMap;

public class TopOnNativeAd extends BaseNativeAd {

    public ATNative nativeLoader;

    public TopOnNativeAd(Activity activity, String platformId, ZUAdSlot slot, NativeCallback callback) {
        super(activity, platformId, slot, callback);
        initNative();
    }

    public void initNative() {
        settings = new AdInfo();
        nativeLoader = new ATNative(activity, slotId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                onLoad(TopOnNativeAd.this);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                onLoadFail(TopOnNativeAd.this, -1, adError.getCode() + "_" + adError.getDesc());
            }
        });
    }

    @Override
    public void load() {
        // If an ad is already ready, the load success is repeated without a new request.
        if (ready) {
            onLoad(this);
            return;
        }

        // The size goes to the SDK under the key_width and key_height extras, which are set on
        // each request before makeAdRequest.
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("key_width", slot.getWidth());
        extras.put("key_height", slot.getHeight());

        nativeLoader.setLocalExtra(extras);
        nativeLoader.makeAdRequest();
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.TopOn;
    }

    @Override
    public void setContainer(ViewGroup adContainer) {
        this.container = adContainer;
        // ready is cleared as soon as a container is given, even when no ad is loaded, so the next
        // load sends a new request.
        ready = false;

        NativeAd nativeAd = nativeLoader.getNativeAd();
        // With no loaded ad, nothing is rendered and the container's children are left as they
        // were.
        if (nativeAd != null) {
            ATNativeAdView nativeAdView = new ATNativeAdView(activity);

            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    // The impression reports settings as created in initNative; unlike the other
                    // formats here, its eCPM is not filled from atAdInfo.
                    onShow(TopOnNativeAd.this, settings);
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    onClick(TopOnNativeAd.this);
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {

                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {

                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

                }
            });
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    // The close button removes the currently shown media view from its parent.
                    // Nothing is reloaded.
                    removeFromParent(TopOnNativeAd.this.view);
                }
            });
            nativeAd.renderAdView(nativeAdView, new ATNativeAdRenderer() {
                @Override
                public View createView(Context context, int networkFirmId) {
                    // A blank placeholder view is returned. The visible content comes from the
                    // material's media view added in renderAdView.
                    return new View(activity);
                }

                @Override
                public void renderAdView(View view, com.anythink.nativead.unitgroup.a material) {
                    View media = material.getAdMediaView();
                    // The previously shown media view is removed before the new one is added, so
                    // the container holds at most one media view from this ad.
                    removeFromParent(TopOnNativeAd.this.view);
                    container.addView(media);
                    TopOnNativeAd.this.view = media;
                }
            });
            nativeAd.prepare(nativeAdView);
        }
    }
}
