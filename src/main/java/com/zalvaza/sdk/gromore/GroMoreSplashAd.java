/*
 * Wraps a GroMore splash ad as a BaseSplashAd. The constructor builds the slot config and one
 * listener, load() creates a new GMSplashAd and reports success, failure or timeout, and show()
 * draws it into the given container. Show events copy eCPM data into settings before onShow, skip
 * and dismiss both go to onClose, and show failures go straight to the loader's showListener.
 */
package com.zalvaza.sdk.gromore;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUSplashAd;
import com.zalvaza.sdk.loader.SplashAdLoader;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.splash.BaseSplashAd;
import com.zalvaza.sdk.splash.SplashAdCallback;

public class GroMoreSplashAd extends BaseSplashAd {

    public GMSplashAd splashAd;
    public GMAdSlotSplash adSlot;

    public GroMoreSplashAd(final Activity activity, final String slotId, final ZUAdSlot slot, final SplashAdCallback callback) {
        super(activity, slotId, slot, callback);
        createListeners();
    }

    @Override
    public void show(final ViewGroup container) {

        // ready is cleared before showing so the next load() requests a fresh splash; show() needs
        // a prior load, as it uses splashAd.
        ready = false;
        splashAd.showAd(container);
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.GroMore;
    }

    @Override
    public void load() {

        // A still-ready splash is reported again instead of requesting a new one.
        if (ready) {
            onLoad(this);
            return;
        }
        splashAd = new GMSplashAd(activity, slotId);
        splashAd.setAdSplashListener(splashListener);
        splashAd.loadAd(adSlot, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {

                // A load timeout is reported as failure code -400, separate from the SDK's own
                // error codes.
                onLoadFail(GroMoreSplashAd.this, -400, "加载超时");
            }

            @Override
            public void onSplashAdLoadSuccess() {

                onLoad(GroMoreSplashAd.this);
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {

                onLoadFail(GroMoreSplashAd.this, adError.code, adError.message);
            }
        });
    }

    public GMSplashAdListener splashListener;

    public void createListeners() {

        settings = new AdInfo();
        splashListener = new GMSplashAdListener() {

            @Override
            public void onAdShow() {
                GMAdEcpmInfo showEcpm = splashAd.getShowEcpm();
                if (showEcpm != null) {
                    settings.ecpm = (int) Double.parseDouble(showEcpm.getPreEcpm());
                    settings.adNetworkRitId = showEcpm.getAdNetworkRitId();
                    settings.requestId = showEcpm.getRequestId();
                }
                onShow(GroMoreSplashAd.this, settings);
            }

            @Override
            public void onAdShowFail(AdError adError) {
                int code = adError.code;
                String message = adError.message;
                SplashAdCallback callback = GroMoreSplashAd.this.callback;
                if (callback != null) {
                    // Requires the callback to be a SplashAdLoader; the error skips the base-class
                    // helpers and reaches only its showListener, if one is set, and unlike the
                    // banner, ready is left unchanged.
                    ZUSplashAd.ZUSplashAdListener listener = ((SplashAdLoader) callback).showListener;
                    if (listener != null) {
                        listener.onSplashAdShowError(code, message);
                    }
                }
            }

            @Override
            public void onAdSkip() {

                // Skipping and dismissing are both treated as closing the ad.
                onClose(GroMoreSplashAd.this);
            }

            @Override
            public void onAdDismiss() {

                onClose(GroMoreSplashAd.this);
            }

            @Override
            public void onAdClicked() {

                onClick(GroMoreSplashAd.this);
            }
        };

        // Size and timeout come from the slot; preloading is on and sound is left unmuted.
        adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(slot.getWidth(), slot.getHeight())
                .setSplashPreLoad(true)
                .setMuted(false)
                .setTimeOut(slot.getTimeout())
                .build();
    }
}
