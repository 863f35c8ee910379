// Stand-in for the TopOn native loader (com.anythink.nativead.api.ATNative): a fill leaves one NativeAd to take.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        ATSDK.answer(() -> {
            nativeAd = new NativeAd(context, placementId);
            listener.onNativeAdLoaded();
        }, () -> listener.onNativeAdLoadFail(ATSDK.NOT_INITIALISED));
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
