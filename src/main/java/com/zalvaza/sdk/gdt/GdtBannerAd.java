package com.zalvaza.sdk.gdt;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.banner.BannerAd;
import com.zalvaza.sdk.banner.BannerCallback;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;

public class GdtBannerAd extends BannerAd {
    public UnifiedBannerView bannerView;

    public GdtBannerAd(Activity activity, String platformId, ZUAdSlot slot, BannerCallback callback) {
        super(activity, platformId, slot, callback);
        initBanner();
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.GDT;
    }

    @Override
    public void load() {
        if (ready) {
            onLoad(this);
            return;
        }

        bannerView.loadAD();
    }

    public void initBanner() {
        settings = new AdInfo();
        bannerView = new UnifiedBannerView(activity, slotId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                onLoadFail(GdtBannerAd.this, -1, adError.getErrorCode() + "_" + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                onLoad(GdtBannerAd.this);
            }

            @Override
            public void onADExposure() {
                settings.ecpm = bannerView.getECPM();
                onShow(GdtBannerAd.this, settings);
            }

            @Override
            public void onADClosed() {
                ready = false;
                removeFromParent(bannerView);
            }

            @Override
            public void onADClicked() {
                onClick(GdtBannerAd.this);
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(slot.getWidth(), slot.getHeight()));
    }

    @Override
    public void setContainer(ViewGroup adContainer) {
        this.container = adContainer;
        if (bannerView.getParent() != container) {
            removeFromParent(adView);
            container.addView(bannerView);
            adView = bannerView;
        }
    }
}
