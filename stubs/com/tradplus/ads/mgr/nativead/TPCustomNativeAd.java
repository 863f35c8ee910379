// Stand-in for a loaded TradPlus native ad (com.tradplus.ads.mgr.nativead.TPCustomNativeAd): showAd puts an orange
// placeholder View in the container and reports the impression.
package com.tradplus.ads.mgr.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.nativead.NativeAdListener;

public class TPCustomNativeAd {
    private final Context context;
    private final NativeAdListener listener;

    public TPCustomNativeAd(Context context, NativeAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showAd(ViewGroup container, int layoutId, String sceneId) {
        View view = new View(context);
        view.setBackgroundColor(0xFFFB8C00);
        container.addView(view);
        TradPlusSdk.post(() -> listener.onAdImpression(new TPAdInfo()));
    }
}
