package com.zalvaza.ad;

import android.app.Activity;

import java.util.Map;

public abstract class ZURewardedVideoAd {

    public abstract void show(Activity activity,ZURewardedVideoAdListener listener,String location);

    public abstract void load(ZURewardedVideoAdLoadListener loadListener);

    public abstract void setCustomData(Map<String,Object> map);

    public interface ZURewardedVideoAdLoadListener {
        void onRewardedVideoAdLoadSuccess();

        void onRewardedVideoAdLoadError(int code, String msg);
    }

    public interface ZURewardedVideoAdListener{

        void onRewardedVideoAdShow(ZUAdInfo adInfo);

        void onRewardedVideoAdShowError(int code, String msg);

        void onRewardedVideoAdClose(boolean couldReward);

        void onRewardedVideoAdClick();

    }
}
