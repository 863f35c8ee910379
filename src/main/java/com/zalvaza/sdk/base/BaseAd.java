/*
 * Common state for every ad format: the activity, slot ID and slot it was created with, the
 * configuration in settings, and a ready flag that the format subclasses set from their load
 * callbacks. Subclasses must supply load, the ad type and the provider.
 */
package com.zalvaza.sdk.base;

import android.app.Activity;

import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.model.AdType;

import java.util.Map;

public abstract class BaseAd {

    /**
     * 当前广告对应的配置信息
     */
    public AdInfo settings;

    public Activity activity;

    public String slotId;

    public ZUAdSlot slot;

    public BaseAd(Activity activity,String slotId,ZUAdSlot slot){
        this.activity = activity;
        this.slotId = slotId;
        this.slot = slot;
    }

    public abstract AdType getAdType();

    public boolean ready;

    /**
     * The default is a no-op, so extras are ignored unless a subclass overrides this method.
     */
    public void setExtras(Map<String, Object> mediaExtra) {
    }

    public abstract void load();

    public abstract AdNetwork getAdProvider();
}
