// Stand-in for the TradPlus rewarded listener (com.tradplus.ads.open.reward.RewardAdListener): a class with empty
// callbacks, as in the real SDK.
package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class RewardAdListener {
    public void onAdLoaded(TPAdInfo info) {
    }

    public void onAdImpression(TPAdInfo info) {
    }

    public void onAdClicked(TPAdInfo info) {
    }

    public void onAdReward(TPAdInfo info) {
    }

    public void onAdFailed(TPAdError error) {
    }

    public void onAdClosed(TPAdInfo info) {
    }

    public void onAdVideoError(TPAdInfo info) {
    }
}
