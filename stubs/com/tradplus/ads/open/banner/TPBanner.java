// Stand-in for the TradPlus banner (com.tradplus.ads.open.banner.TPBanner): a FrameLayout, green once filled,
// shown (onAdImpression) when it is attached to a window after a fill.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

public class TPBanner extends FrameLayout {
    private BannerAdListener listener;
    private boolean loaded;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        TradPlusSdk.answer(() -> {
            loaded = true;
            setBackgroundColor(0xFF43A047);
            listener.onAdLoaded(new TPAdInfo());
        }, () -> listener.onAdLoadFailed(TradPlusSdk.NOT_INITIALISED));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onAdImpression(new TPAdInfo());
        }
    }
}
