// Stand-in for the GroMore rewarded video (com.bytedance.msdk.api.v2.ad.reward.GMRewardAd): showing reports the show, a
// verified reward and the close.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {
    private final String adUnitId;
    private GMRewardedAdListener listener;
    private boolean ready;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, final GMRewardedAdLoadCallback callback) {
        GMMediationAdSdk.answer(() -> {
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, () -> callback.onRewardVideoLoadFail(GMMediationAdSdk.NOT_INITIALISED));
    }

    public boolean isReady() {
        return ready;
    }

    public void showRewardAd(Activity activity) {
        ready = false;
        GMMediationAdSdk.post(() -> {
            listener.onRewardedAdShow();
            listener.onRewardVerify(() -> true);
            listener.onRewardedAdClosed();
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }
}
