/*
 * Wraps a TradPlus interstitial for the BaseInterstitialAd flow. The constructor creates the
 * TPInterstitial for slotId and registers one listener, load() fetches an ad, and onOpen() shows
 * it in the given activity under a scene name. The loading flag is the only thing that sorts the
 * shared onAdFailed event into a load failure or a show failure, so where it is set and cleared
 * matters.
 */
package com.zalvaza.sdk.tradplus;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.interstitial.BaseInterstitialAd;
import com.zalvaza.sdk.interstitial.InterstitialCallback;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;

public class TradPlusInterstitialAd extends BaseInterstitialAd {

    public TPInterstitial interstitial;
    /**
     * True from load() until onOpen(). onAdLoaded leaves it set, so a failure after a successful
     * load but before onOpen still counts as a load failure.
     */
    public boolean loading;

    public TradPlusInterstitialAd(Activity activity, String slotId, ZUAdSlot slot, InterstitialCallback listener) {
        super(activity, slotId, slot, listener);
        initInterstitial();
    }

    @Override
    public void onOpen(Activity activity, String scene) {
        // Clearing ready stops the same loaded ad from being offered again, and clearing loading
        // makes any later failure count as a show failure.
        this.ready = false;
        this.loading = false;
        interstitial.showAd(activity, scene);
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.TradPlus;
    }

    @Override
    public void load() {
        this.loading = true;
        interstitial.loadAd();
    }

    public void initInterstitial() {
        settings = new AdInfo();
        interstitial = new TPInterstitial(activity, slotId, true);
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                onLoad(TradPlusInterstitialAd.this);
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                onShow(TradPlusInterstitialAd.this, settings);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                onClick(TradPlusInterstitialAd.this);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                onClose(TradPlusInterstitialAd.this);
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
                // One SDK event covers both phases: after load() a failure goes to onLoadFail, and
                // after onOpen() it goes to onShowFail.
                if (loading) {
                    onLoadFail(TradPlusInterstitialAd.this, tpAdError.getErrorCode(), tpAdError.getErrorMsg());
                } else {
                    onShowFail(TradPlusInterstitialAd.this, tpAdError.getErrorCode(), tpAdError.getErrorMsg());
                }
            }
        });
    }
}
