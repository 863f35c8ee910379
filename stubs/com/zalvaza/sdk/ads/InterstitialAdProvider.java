// Stand-in for the Modoo network's interstitial (no Modoo SDK exists in the project): fills on the main thread;
// show reports the impression, then the close.
package com.zalvaza.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.interstitial.BaseInterstitialAd;
import com.zalvaza.sdk.interstitial.InterstitialCallback;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;

public class InterstitialAdProvider extends BaseInterstitialAd {

    public InterstitialAdProvider(Activity activity, String slotId, ZUAdSlot slot, InterstitialCallback listener) {
        super(activity, slotId, slot, listener);
        settings = new AdInfo();
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.Modoo;
    }

    @Override
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onLoad(InterstitialAdProvider.this);
            }
        });
    }

    @Override
    public void onOpen(Activity activity, String placementId) {
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onShow(InterstitialAdProvider.this, settings);
                onClose(InterstitialAdProvider.this);
            }
        });
    }
}
