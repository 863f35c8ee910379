/*
 * Adapts a TradPlus splash ad to BaseSplashAd. The constructor creates the TPSplash for slotId and
 * registers its listener, load() fetches with no extra parameters, and show() renders into the
 * container passed at show time. Load, impression, click, close and load-failure events go to the
 * base hooks, and no show-failure path is wired here.
 */
package com.zalvaza.sdk.tradplus;

import android.app.Activity;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.splash.BaseSplashAd;
import com.zalvaza.sdk.splash.SplashAdCallback;

public class TradPlusSplashAd extends BaseSplashAd {

    public TPSplash splashAd;

    public TradPlusSplashAd(Activity activity, String slotId, ZUAdSlot slot, SplashAdCallback listener) {
        super(activity, slotId, slot, listener);
        initSplash();
    }

    @Override
    public void show(ViewGroup container) {
        // Cleared before showing so the ad is not treated as ready again once it has been
        // displayed.
        this.ready = false;
        splashAd.showAd(container);
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.TradPlus;
    }

    @Override
    public void load() {
        splashAd.loadAd(null);
    }

    public void initSplash() {
        settings = new AdInfo();
        splashAd = new TPSplash(activity, slotId);
        splashAd.setAdListener(new SplashAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                onLoad(TradPlusSplashAd.this);
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                onShow(TradPlusSplashAd.this, settings);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                onClick(TradPlusSplashAd.this);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                onClose(TradPlusSplashAd.this);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                // The listener's default handling runs first, then the failure is passed on with
                // the SDK's code and message.
                super.onAdLoadFailed(tpAdError);
                onLoadFail(TradPlusSplashAd.this, tpAdError.getErrorCode(), tpAdError.getErrorMsg());
            }
        });
    }
}
