/*
 * Adapts an ATSplashAd to BaseSplashAd. initSplash builds a listener that turns load, timeout,
 * no-fill, show, click and dismiss into base-class hooks. It then creates the splash with a 3000
 * ms load timeout and sets the slot's width and height as extras. show clears ready and displays
 * the ad in the given container.
 */
package com.zalvaza.sdk.topon;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.splash.BaseSplashAd;
import com.zalvaza.sdk.splash.SplashAdCallback;

import java.util.HashMap;

public class TopOnSplashAd extends BaseSplashAd {
    public ATSplashAd splashAd;

    public TopOnSplashAd(Activity activity, String platformId, ZUAdSlot slot, SplashAdCallback callback) {
        super(activity, platformId, slot, callback);
        initSplash();
    }

    public void initSplash() {
        settings = new AdInfo();
        ATSplashAdListener listener = new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // Loads flagged isTimeout are not reported, so only a load that arrives in time
                // reaches onLoad.
                if (!isTimeout) {
                    onLoad(TopOnSplashAd.this);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                // A timeout is reported as a load failure with code -1 and a fixed timeout
                // message.
                onLoadFail(TopOnSplashAd.this, -1, "广告加载超时");
            }

            @Override
            public void onNoAdError(AdError adError) {
                onLoadFail(TopOnSplashAd.this, -1, adError.getCode() + "_" + adError.getDesc());
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                onShow(TopOnSplashAd.this, settings);
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                onClick(TopOnSplashAd.this);
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                onClose(TopOnSplashAd.this);
            }
        };

        splashAd = new ATSplashAd(activity, slotId, listener, 3000, "");

        // The slot's width and height are set as extras once, at construction, and not on each
        // load.
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("key_width", slot.getWidth());
        extras.put("key_height", slot.getHeight());

        splashAd.setLocalExtra(extras);
    }

    @Override
    public void load() {
        // Unlike the other formats here there is no ready check, so each call starts a new
        // request.
        splashAd.loadAd();
    }

    @Override
    public void show(ViewGroup adContainer) {
        // ready is cleared before showing, so a shown splash is not reported as still loaded.
        ready = false;
        splashAd.show(activity, adContainer);
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.TopOn;
    }
}
