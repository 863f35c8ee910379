package com.zalvaza.sdk.gdt;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.interstitial.BaseInterstitialAd;
import com.zalvaza.sdk.interstitial.InterstitialCallback;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;

public class GdtInterstitialAd extends BaseInterstitialAd {
    public UnifiedInterstitialAD interstitial;

    public GdtInterstitialAd(Activity activity, String platformId, ZUAdSlot slot, InterstitialCallback callback) {
        super(activity, platformId, slot, callback);
        initInterstitial();
    }

    public void initInterstitial() {
        settings = new AdInfo();
        interstitial = new UnifiedInterstitialAD(activity, slotId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                onLoad(GdtInterstitialAd.this);
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                onLoadFail(GdtInterstitialAd.this, -1, adError.getErrorCode() + "_" + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                settings.ecpm = interstitial.getECPM();
                onShow(GdtInterstitialAd.this, settings);
            }

            @Override
            public void onADClicked() {
                onClick(GdtInterstitialAd.this);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                onClose(GdtInterstitialAd.this);
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
                onShowFail(GdtInterstitialAd.this, -1, "广告渲染失败");
            }
        });
    }

    @Override
    public void load() {
        if (ready) {
            onLoad(this);
            return;
        }

        interstitial.loadAD();
    }

    @Override
    public void onOpen(Activity activity, String adTag) {
        ready = false;
        if (interstitial.isValid()) {
            interstitial.show(activity);
        } else {
            onShowFail(this, -1, "缓存的广告已过期");
        }
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.GDT;
    }
}
