package com.zalvaza.sdk.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUSplashAd;
import com.zalvaza.sdk.loader.SplashAdLoader;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.splash.BaseSplashAd;
import com.zalvaza.sdk.splash.SplashAdCallback;

public class GdtSplashAd extends BaseSplashAd {
    public SplashAD splashAd;
    public boolean loading;

    public GdtSplashAd(Activity activity, String platformId, ZUAdSlot slot, SplashAdCallback callback) {
        super(activity, platformId, slot, callback);
        initSplash();
    }

    public void initSplash() {
        settings = new AdInfo();
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                onClose(GdtSplashAd.this);
            }

            @Override
            public void onNoAD(AdError adError) {
                String msg = adError.getErrorCode() + "_" + adError.getErrorMsg();
                if (loading) {
                    onLoadFail(GdtSplashAd.this, -1, msg);
                } else if (callback != null) {
                    ZUSplashAd.ZUSplashAdListener showListener = ((SplashAdLoader) callback).showListener;
                    if (showListener != null) {
                        showListener.onSplashAdShowError(-1, msg);
                    }
                }
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADClicked() {
                onClick(GdtSplashAd.this);
            }

            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADExposure() {
                settings.ecpm = splashAd.getECPM();
                onShow(GdtSplashAd.this, settings);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                onLoad(GdtSplashAd.this);
            }
        };

        splashAd = new SplashAD(activity, slotId, listener, 3000);
    }

    @Override
    public void load() {
        loading = true;
        splashAd.fetchAdOnly();
    }

    @Override
    public void show(ViewGroup adContainer) {
        ready = false;
        loading = false;
        splashAd.showAd(adContainer);
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.GDT;
    }
}
