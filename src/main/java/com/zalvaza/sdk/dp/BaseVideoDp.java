/*
 * Base for ZUVideoDP-backed classes: keeps the activity and the VideoDPListener given at
 * construction in public fields for subclasses.
 */
package com.zalvaza.sdk.dp;

import android.app.Activity;

import com.zalvaza.ad.ZUVideoDP;

public abstract class BaseVideoDp {

    public Activity activity;

    public ZUVideoDP.VideoDPListener listener;

    public BaseVideoDp(Activity activity, String slotId, ZUVideoDP.VideoDPListener listener){
        this.activity = activity;

        this.listener = listener;
    }
}
