/*
 * Adapts an ATInterstitial to BaseInterstitialAd. The constructor creates the ad for slotId and
 * registers a listener that forwards load, failure, click, show, close and video-error events to
 * the base hooks. load requests an ad unless one is ready. onOpen shows the ad only if the SDK
 * still reports it ready.
 */
package com.zalvaza.sdk.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.interstitial.BaseInterstitialAd;
import com.zalvaza.sdk.interstitial.InterstitialCallback;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;

public class TopOnInterstitialAd extends BaseInterstitialAd {
    public ATInterstitial interstitial;

    public TopOnInterstitialAd(Activity activity, String platformId, ZUAdSlot slot, InterstitialCallback callback) {
        super(activity, platformId, slot, callback);
        initInterstitial();
    }

    public void initInterstitial() {
        settings = new AdInfo();
        interstitial = new ATInterstitial(activity, slotId);
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                onLoad(TopOnInterstitialAd.this);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                onLoadFail(TopOnInterstitialAd.this, -1, adError.getCode() + "_" + adError.getDesc());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                onClick(TopOnInterstitialAd.this);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                // At show time eCPM is multiplied by 100 and truncated, so 0.5 becomes 50, and
                // only then is the show reported.
                settings.ecpm = (int) (atAdInfo.getEcpm() * 100);
                onShow(TopOnInterstitialAd.this, settings);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                onClose(TopOnInterstitialAd.this);
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // A video playback error is reported as a show failure rather than a load failure,
                // using the same code_desc message.
                onShowFail(TopOnInterstitialAd.this, -1, adError.getCode() + "_" + adError.getDesc());
            }
        });
    }

    @Override
    public void load() {
        // If an ad is already ready, the load success is repeated and no new request is made.
        if (ready) {
            onLoad(this);
            return;
        }

        interstitial.load();
    }

    @Override
    public void onOpen(Activity activity, String adTag) {
        // ready is cleared before the check, so a loaded ad is opened at most once. If the SDK no
        // longer holds a ready ad, a show failure with code -1 and an expired-cache message is
        // raised instead.
        ready = false;
        if (interstitial.isAdReady()) {
            interstitial.show(activity);
        } else {
            onShowFail(this, -1, "缓存的广告已过期");
        }
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.TopOn;
    }
}
