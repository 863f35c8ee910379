// Stand-in for the TradPlus interstitial (com.tradplus.ads.open.interstitial.TPInterstitial): showing a filled ad
// reports the impression, then the close; showing none reports onAdFailed.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

public class TPInterstitial {
    private InterstitialAdListener listener;
    private boolean ready;

    public TPInterstitial(Context context, String adUnitId, boolean autoLoad) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        TradPlusSdk.answer(() -> {
            ready = true;
            listener.onAdLoaded(new TPAdInfo());
        }, () -> listener.onAdFailed(TradPlusSdk.NOT_INITIALISED));
    }

    public void showAd(Activity activity, String sceneId) {
        final boolean wasReady = ready;
        ready = false;
        TradPlusSdk.post(() -> {
            if (!wasReady) {
                listener.onAdFailed(TradPlusSdk.NOT_INITIALISED);
                return;
            }
            TPAdInfo info = new TPAdInfo();
            listener.onAdImpression(info);
            listener.onAdClosed(info);
        });
    }
}
