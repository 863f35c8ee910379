/*
 * Adapts a TradPlus banner to the BannerAd base. The constructor builds a TPBanner and wires its
 * listener once, load() requests an ad for slotId, and setContainer() attaches the banner view to
 * a host layout. SDK events go to the base class's onLoad, onLoadFail, onShow and onClick hooks,
 * and a close detaches the banner view.
 */
package com.zalvaza.sdk.tradplus;

import android.app.Activity;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.banner.BannerAd;
import com.zalvaza.sdk.banner.BannerCallback;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;

public class TradPlusBannerAd extends BannerAd {

    /**
     * Created in the constructor, so it is non-null before load or setContainer can run.
     */
    public TPBanner banner;

    public TradPlusBannerAd(Activity activity, String slotId, ZUAdSlot slot, BannerCallback listener) {
        super(activity, slotId, slot, listener);
        initBanner();
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
        // Android's addView throws IllegalStateException when the banner view already has a
        // parent, so a second attach needs the view detached first.
        container.addView(banner);
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.TradPlus;
    }

    @Override
    public void load() {
        banner.loadAd(slotId);
    }

    public void initBanner() {
        this.settings = new AdInfo();
        banner = new TPBanner(activity);
        banner.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                onLoad(TradPlusBannerAd.this);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                onLoadFail(TradPlusBannerAd.this, tpAdError.getErrorCode(), tpAdError.getErrorMsg());
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                onShow(TradPlusBannerAd.this, settings);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                onClick(TradPlusBannerAd.this);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                removeFromParent(banner);
            }
        });
    }
}
