package com.zalvaza.ad;

import android.view.ViewGroup;

public abstract class ZUNativeAd {

    public abstract void show(ViewGroup viewGroup,ZUNativeAdListener showListener);


    public abstract void load(ZUNativeAdLoadListener loadListener);


    public interface ZUNativeAdLoadListener {
        void onNativeAdLoadSuccess();

        void onNativeAdLoadError(int code, String msg);
    }

    public interface ZUNativeAdListener{

        void onNativeAdShow(ZUAdInfo info);

        void onNativeAdShowError(int code, String msg);

    }
}
