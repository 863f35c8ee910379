package com.zalvaza.ad;

import android.view.ViewGroup;

public abstract class ZUSplashAd {



    /**
     * 展示入口
     * @param viewGroup    展示广告的布局
     * @param listener     广告的监听器
     */
    public abstract void show(ViewGroup viewGroup,ZUSplashAdListener listener);


    public abstract void load(ZUSplashAdLoadListener listener);


    public interface ZUSplashAdLoadListener{
        void onSplashAdLoadSuccess();
        void onSplashAdLoadError(int code, String msg);
    }


    public interface ZUSplashAdListener {

        void onSplashAdClose();

        void onSplashAdShow(ZUAdInfo info);

        void onSplashAdShowError(int code, String msg);
    }




}
