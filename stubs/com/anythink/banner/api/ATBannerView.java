// Stand-in for the TopOn banner view (com.anythink.banner.api.ATBannerView): a FrameLayout, green once filled,
// shown (onBannerShow) when it is attached to a window after a fill.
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
            setBackgroundColor(0xFF43A047);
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
