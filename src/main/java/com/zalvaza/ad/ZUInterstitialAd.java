package com.zalvaza.ad;

import android.app.Activity;

public abstract class ZUInterstitialAd {

    public abstract void load(ZUInterstitialAdLoadListener loadListener);

    public abstract void show(Activity activity,ZUInterstitialAdListener showListener,String location);


    public interface ZUInterstitialAdLoadListener {

        void onInterstitialAdLoadSuccess();

        void onInterstitialAdLoadError(int code, String msg);
    }

    public interface ZUInterstitialAdListener {

        void onInterstitialAdShow(ZUAdInfo info);

        void onInterstitialAdShowError(int code, String msg);

        void onInterstitialAdClose();
    }
}
