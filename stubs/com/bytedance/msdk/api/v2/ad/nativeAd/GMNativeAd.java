// Stand-in for a loaded GroMore native ad (com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd): its express view is a
// orange placeholder View; render() answers render success, then the impression.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class GMNativeAd {
    private final String adUnitId;
    private final View view;
    private GMNativeExpressAdListener listener;

    public GMNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        this.view = new View(context);
        view.setBackgroundColor(0xFFFB8C00);
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public View getExpressView() {
        return view;
    }

    public void render() {
        GMMediationAdSdk.post(() -> {
            listener.onRenderSuccess(view.getWidth(), view.getHeight());
            listener.onAdShow();
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }
}
