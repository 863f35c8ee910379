// Stand-in for the GroMore native loader (com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd): fills one ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.Collections;

public class GMUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative slot, final GMNativeAdLoadCallback callback) {
        GMMediationAdSdk.answer(() -> callback.onAdLoaded(Collections.singletonList(new GMNativeAd(context, adUnitId))),
                () -> callback.onAdLoadedFail(GMMediationAdSdk.NOT_INITIALISED));
    }
}
