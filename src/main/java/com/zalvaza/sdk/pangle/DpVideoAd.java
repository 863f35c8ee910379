/*
 * Creates a content-SDK draw widget for one activity, but only after PangleManager reports the SDK
 * ready. The playEnabled, fragment and listener state held here is read by the DpDrawListener and
 * DpAdListener wired into that widget.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;
import android.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.zalvaza.ad.ZUVideoDP;
import com.zalvaza.sdk.dp.BaseVideoDp;

public class DpVideoAd extends BaseVideoDp {

    public IDPWidget widget;
    public Fragment fragment;
    public boolean playEnabled;

    public DpVideoAd(Activity activity, String widgetId, ZUVideoDP.VideoDPListener listener) {
        super(activity, widgetId, listener);
        // This runs at once if the manager is already initialized, otherwise later from
        // DpInitListener. The manager keeps only one pending callback, so another DpVideoAd built
        // before init replaces this one. Until the callback runs, widget stays null.
        PangleManager.getInstance().setReadyCallback(new PangleManager.ReadyCallback() {
            @Override
            public void onReady() {
                widget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain()
                        .bottomOffset(0)
                        .searchLayoutLeftMargin(1000)
                        .hideClose(true, null)
                        .progressBarStyle(1)
                        .listener(new DpDrawListener(DpVideoAd.this))
                        .adListener(new DpAdListener(DpVideoAd.this)));
            }
        });
    }
}
