// Stand-in for the TradPlus native loader (com.tradplus.ads.open.nativead.TPNative): a fill leaves one ad to show.
package com.tradplus.ads.open.nativead;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;
import com.tradplus.ads.open.TradPlusSdk;

public class TPNative {
    private final Context context;
    private NativeAdListener listener;
    private TPCustomNativeAd nativeAd;

    public TPNative(Context context, String adUnitId) {
        this.context = context;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        TradPlusSdk.answer(() -> {
            nativeAd = new TPCustomNativeAd(context, listener);
            listener.onAdLoaded(new TPAdInfo(), new TPBaseAd());
        }, () -> listener.onAdLoadFailed(TradPlusSdk.NOT_INITIALISED));
    }

    public TPCustomNativeAd getNativeAd() {
        return nativeAd;
    }
}
