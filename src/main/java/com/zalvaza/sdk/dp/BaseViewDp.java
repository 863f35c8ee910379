/*
 * Base for ZUViewDP-backed classes: keeps the activity, slot ID and ViewDPListener from
 * construction, plus a container that callers assign directly because the constructor never sets
 * it.
 */
package com.zalvaza.sdk.dp;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalvaza.ad.ZUViewDP;

public abstract class BaseViewDp {

    public ZUViewDP.ViewDPListener listener;

    public String slotId;
    public Activity activity;

    public ViewGroup container;

    public BaseViewDp(Activity activity, String slotId, ZUViewDP.ViewDPListener listener){
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
    }
}
