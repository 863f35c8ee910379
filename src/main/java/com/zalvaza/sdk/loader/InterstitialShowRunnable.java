/*
 * Opens an interstitial on the thread it is posted to. It reads holder.loadedAd when run, not when
 * created, so if a newer ad loads in between, that newer ad is the one opened.
 */
package com.zalvaza.sdk.loader;

import android.app.Activity;

public class InterstitialShowRunnable implements Runnable {
    public final InterstitialAdHolder holder;
    public final String scene;
    public final Activity activity;

    public InterstitialShowRunnable(InterstitialAdHolder holder, Activity activity, String scene) {
        this.holder = holder;
        this.activity = activity;
        this.scene = scene;
    }

    @Override
    public void run() {
        this.holder.loadedAd.onOpen(activity, scene);
    }
}
