// Stand-in for the TopOn banner view (com.anythink.banner.api.ATBannerView): a blank FrameLayout, shown (onBannerShow)
// when it is attached to a window after a fill.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private boolean loaded;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.answer(() -> {
            loaded = true;
            listener.onBannerLoaded();
        }, () -> listener.onBannerFailed(ATSDK.NOT_INITIALISED));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onBannerShow(new ATAdInfo(placementId));
        }
    }
}
