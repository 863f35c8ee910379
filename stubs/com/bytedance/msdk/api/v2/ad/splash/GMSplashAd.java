// Stand-in for the GroMore splash (com.bytedance.msdk.api.v2.ad.splash.GMSplashAd): showAd puts a purple placeholder
// View in the container and reports the show.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    private final Activity activity;
    private final String adUnitId;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, final GMSplashAdLoadCallback callback) {
        GMMediationAdSdk.answer(callback::onSplashAdLoadSuccess,
                () -> callback.onSplashAdLoadFail(GMMediationAdSdk.NOT_INITIALISED));
    }

    public void showAd(ViewGroup container) {
        View view = new View(activity);
        view.setBackgroundColor(0xFF8E24AA);
        container.addView(view);
        GMMediationAdSdk.post(listener::onAdShow);
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }
}
