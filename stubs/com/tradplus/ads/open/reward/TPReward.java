// Stand-in for the TradPlus rewarded video (com.tradplus.ads.open.reward.TPReward): showing a filled ad reports the
// impression, the reward and the close; showing none reports onAdVideoError.
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

import java.util.Map;

public class TPReward {
    private RewardAdListener listener;
    private boolean ready;

    public TPReward(Context context, String adUnitId, boolean autoLoad) {
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void setCustomParams(Map<String, Object> params) {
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
            TPAdInfo info = new TPAdInfo();
            if (!wasReady) {
                listener.onAdVideoError(info);
                return;
            }
            listener.onAdImpression(info);
            listener.onAdReward(info);
            listener.onAdClosed(info);
        });
    }
}
