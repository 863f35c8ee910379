/*
 * Bridges one GroMore native express ad's events to its owning GroMoreNativeAd: show records eCPM
 * data into the owner's settings and calls onShow, click calls onClick, render success swaps the
 * new view into the owner's container, and render failure clears ready.
 */
package com.zalvaza.sdk.gromore;

import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

public class GroMoreNativeExpressListener implements GMNativeExpressAdListener  {

    public final GroMoreNativeAd owner;
    public final GMNativeAd nativeAd;

    public GroMoreNativeExpressListener(final GroMoreNativeAd owner, final GMNativeAd nativeAd) {

        this.owner = owner;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdShow() {
        GMAdEcpmInfo showEcpm = owner.nativeAd.getShowEcpm();
        if (showEcpm != null) {
            owner.settings.ecpm = (int) Double.parseDouble(showEcpm.getPreEcpm());
            owner.settings.adNetworkRitId = showEcpm.getAdNetworkRitId();
            owner.settings.requestId = showEcpm.getRequestId();
        }
        owner.onShow(owner, owner.settings);
    }

    @Override
    public void onAdClick() {
        owner.onClick(owner);
    }

    @Override
    public void onRenderSuccess(float width, float height) {

        // The previous view is removed first so the container holds one ad view; this relies on
        // setContainer() having set owner.container before render() was called.
        View newView = nativeAd.getExpressView();
        owner.removeFromParent(owner.view);
        owner.container.addView(newView);
        owner.view = newView;
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {

        owner.ready = false;
    }
}
