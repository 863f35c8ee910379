// Stand-in for a loaded TopOn native ad (com.anythink.nativead.api.NativeAd): renderAdView hands the renderer a
// material whose media view is a blank placeholder View; prepare reports the impression; the dislike listener is kept
// for the user's tap on the close button.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.nativead.unitgroup.a;

public class NativeAd {
    private final Context context;
    private final String placementId;
    private ATNativeEventListener eventListener;
    public ATNativeDislikeListener dislikeListener;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView(context, 0);
        renderer.renderAdView(view, new a(context));
    }

    public void prepare(final ATNativeAdView adView) {
        ATSDK.post(() -> eventListener.onAdImpressed(adView, new ATAdInfo(placementId)));
    }
}
