package com.zalvaza.ad;

import android.view.ViewGroup;

public abstract class ZUBannerAd {


    /**
     * 展示入口
     * @param listener     广告的监听器
     */
    public abstract void show(ViewGroup viewGroup,ZUBannerAdListener listener);

    /**
     * 加载入口
     * @param listener     广告的加载监听器
     */
    public abstract void load(ZUBannerAdLoadListener listener);


    public abstract void remove();

    public interface ZUBannerAdListener{

        void onBannerAdShow(ZUAdInfo info);

        void onBannerAdShowError(int code, String msg);

    }

    public interface ZUBannerAdLoadListener{
        void onBannerAdLoadSuccess();

        void onBannerAdLoadError(int code, String msg);
    }


}
