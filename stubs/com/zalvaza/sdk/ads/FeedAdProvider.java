// Stand-in for the Modoo network's feed (native) ad (no Modoo SDK exists in the project): fills on the main thread
// and shows an orange placeholder view.
package com.zalvaza.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.nativead.BaseNativeAd;
import com.zalvaza.sdk.nativead.NativeCallback;

public class FeedAdProvider extends BaseNativeAd {

    public FeedAdProvider(Activity activity, String slotId, ZUAdSlot slot, NativeCallback listener) {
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
                onLoad(FeedAdProvider.this);
            }
        });
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
        ready = false;
        removeFromParent(view);
        view = new View(activity);
        view.setBackgroundColor(0xFFFB8C00);
        container.addView(view);
        onShow(this, settings);
    }
}
