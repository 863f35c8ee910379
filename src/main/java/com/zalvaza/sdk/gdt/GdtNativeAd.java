package com.zalvaza.sdk.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.nativead.BaseNativeAd;
import com.zalvaza.sdk.nativead.NativeCallback;

import java.util.List;

public class GdtNativeAd extends BaseNativeAd {

    public NativeExpressAD nativeLoader;
    public NativeExpressADView adView;

    public GdtNativeAd(Activity activity, String platformId, ZUAdSlot slot, NativeCallback callback) {
        super(activity, platformId, slot, callback);
        initNative();
    }

    public void initNative() {
        settings = new AdInfo();
        nativeLoader = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), slotId,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        if (list.size() == 0) {
                            onLoadFail(GdtNativeAd.this, -1, "没有合适的广告");
                            return;
                        }
                        adView = list.get(0);
                        onLoad(GdtNativeAd.this);
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView view) {
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {
                        settings.ecpm = view.getECPM();
                        onShow(GdtNativeAd.this, settings);
                    }

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                        onClick(GdtNativeAd.this);
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                        removeFromParent(view);
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView view) {
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        onLoadFail(GdtNativeAd.this, -1, adError.getErrorCode() + "_" + adError.getErrorMsg());
                    }
                });
    }

    @Override
    public void load() {
        if (ready) {
            onLoad(this);
            return;
        }

        nativeLoader.loadAD(1);
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.GDT;
    }

    @Override
    public void setContainer(ViewGroup adContainer) {
        this.container = adContainer;
        ready = false;

        if (adView != null) {
            removeFromParent(view);
            container.addView(adView);
            view = adView;
            adView.render();
        }
    }
}
