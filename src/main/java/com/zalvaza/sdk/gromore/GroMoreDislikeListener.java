/*
 * When the user picks a dislike option on a GroMore native ad, the owner is marked not ready, so
 * its next load() requests a new ad, and the ad's express view is removed from its parent; show,
 * cancel and refuse do nothing.
 */
package com.zalvaza.sdk.gromore;

import android.view.View;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

public class GroMoreDislikeListener implements GMDislikeCallback {

    public final GMNativeAd nativeAd;
    public final GroMoreNativeAd owner;


    public GroMoreDislikeListener(final GroMoreNativeAd owner, final GMNativeAd nativeAd) {

        this.owner = owner;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onShow() {

    }


    @Override
    public void onSelected(int position, String value) {

        owner.ready = false;
        View view = nativeAd.getExpressView();
        owner.removeFromParent(view);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
