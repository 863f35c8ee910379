// Stand-in for the TradPlus interstitial listener (com.tradplus.ads.open.interstitial.InterstitialAdListener): a class
// with empty callbacks, as in the real SDK.
package com.tradplus.ads.open.interstitial;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class InterstitialAdListener {
    public void onAdLoaded(TPAdInfo info) {
    }

    public void onAdImpression(TPAdInfo info) {
    }

    public void onAdClicked(TPAdInfo info) {
    }

    public void onAdClosed(TPAdInfo info) {
    }

    public void onAdFailed(TPAdError error) {
    }
}
