// Stand-in for the Modoo network's splash (no Modoo SDK exists in the project): fills on the main thread; show puts
// a purple placeholder in the container, reports the impression and closes after the 5 s countdown.
package com.zalvaza.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.splash.BaseSplashAd;
import com.zalvaza.sdk.splash.SplashAdCallback;

public class SplashAdProvider extends BaseSplashAd {

    public SplashAdProvider(Activity activity, String slotId, ZUAdSlot slot, SplashAdCallback callback) {
        super(activity, slotId, slot, callback);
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
                onLoad(SplashAdProvider.this);
            }
        });
    }

    @Override
    public void show(final ViewGroup container) {
        ready = false;
        final View view = new View(activity);
        view.setBackgroundColor(0xFF8E24AA);
        container.addView(view);
        onShow(this, settings);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(view);
                onClose(SplashAdProvider.this);
            }
        }, 5000);
    }
}
