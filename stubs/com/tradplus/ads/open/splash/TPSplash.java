// Stand-in for the TradPlus splash (com.tradplus.ads.open.splash.TPSplash): showAd puts a purple placeholder View in
// the container and reports the impression.
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.TradPlusSdk;

public class TPSplash {
    private final Context context;
    private SplashAdListener listener;

    public TPSplash(Context context, String adUnitId) {
        this.context = context;
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(ViewGroup container) {
        TradPlusSdk.answer(() -> listener.onAdLoaded(new TPAdInfo(), new TPBaseAd()),
                () -> listener.onAdLoadFailed(TradPlusSdk.NOT_INITIALISED));
    }

    public void showAd(ViewGroup container) {
        View view = new View(context);
        view.setBackgroundColor(0xFF8E24AA);
        container.addView(view);
        TradPlusSdk.post(() -> listener.onAdImpression(new TPAdInfo()));
    }
}
