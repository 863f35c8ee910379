// Stand-in for the Modoo network's banner (no Modoo SDK exists in the project): fills on the main thread and shows
// a green placeholder view.
package com.zalvaza.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.banner.BannerAd;
import com.zalvaza.sdk.banner.BannerCallback;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;

public class BannerAdProvider extends BannerAd {

    public BannerAdProvider(Activity activity, String slotId, ZUAdSlot slot, BannerCallback listener) {
        super(activity, slotId, slot, listener);
        settings = new AdInfo();
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.Modoo;
    }

    @Override
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onLoad(BannerAdProvider.this);
            }
        });
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
        removeFromParent(adView);
        adView = new View(activity);
        adView.setBackgroundColor(0xFF43A047);
        container.addView(adView);
        onShow(this, settings);
    }
}
