package com.zalvaza.sdk.gromore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUBannerAd;
import com.zalvaza.sdk.banner.BannerAd;
import com.zalvaza.sdk.banner.BannerCallback;
import com.zalvaza.sdk.loader.BannerAdAdapter;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;

public class GroMoreBannerAd extends BannerAd {

    public GMBannerAd bannerAd;
    public GMAdSlotBanner adSlot;

    public GroMoreBannerAd(final Activity activity, final String slotId, final ZUAdSlot slot, final BannerCallback callback) {
        super(activity, slotId, slot, callback);
        createListeners();
    }

    public static boolean setReady(GroMoreBannerAd ad, boolean value) {
        ad.shown = value;
        return value;
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.GroMore;
    }

    @Override
    public void load() {
        if (shown) {
            onLoad(this);
            return;
        }
        bannerAd = new GMBannerAd(activity, slotId);
        bannerAd.setAdBannerListener(bannerListener);
        bannerAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                onLoad(GroMoreBannerAd.this);
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                onLoadFail(GroMoreBannerAd.this, adError.code, adError.message);
            }
        });
    }

    @Override
    public void setContainer(final ViewGroup group) {

        container = group;
        shown = false;
        View newView = bannerAd.getBannerView();
        if (newView != null && newView.getParent() == null) {
            removeFromParent(adView);
            container.addView(newView);
            adView = newView;
        }
    }

    public GMBannerAdListener bannerListener;

    public void createListeners() {
        settings = new AdInfo();
        bannerListener = new GMBannerAdListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                setReady(GroMoreBannerAd.this, false);
                View bannerView = bannerAd.getBannerView();
                removeFromParent(bannerView);
            }

            @Override
            public void onAdClicked() {
                onClick(GroMoreBannerAd.this);
            }

            @Override
            public void onAdShow() {
                GMAdEcpmInfo showEcpm = bannerAd.getShowEcpm();
                if (showEcpm != null) {
                    settings.ecpm = (int) Double.parseDouble(showEcpm.getPreEcpm());
                    settings.adNetworkRitId = showEcpm.getAdNetworkRitId();
                    settings.requestId = showEcpm.getRequestId();
                }
                onShow(GroMoreBannerAd.this, settings);
            }

            @Override
            public void onAdShowFail(AdError adError) {
                int code = adError.code;
                String message = adError.message;
                shown = false;
                BannerCallback callback = GroMoreBannerAd.this.listener;
                if (callback != null) {
                    ZUBannerAd.ZUBannerAdListener listener = ((BannerAdAdapter) callback).showListener;
                    if (listener != null) {
                        listener.onBannerAdShowError(code, message);
                    }
                }
            }
        };
        adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(slot.getWidth(), slot.getHeight())
                .build();
    }
}
