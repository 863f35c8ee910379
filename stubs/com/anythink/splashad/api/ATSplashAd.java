// Stand-in for the TopOn splash (com.anythink.splashad.api.ATSplashAd): show puts a purple placeholder View in the
// container, reports the show, and dismisses after 5 s.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchTimeout,
                      String defaultConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        ATSDK.answer(() -> listener.onAdLoaded(false), () -> listener.onNoAdError(ATSDK.NOT_INITIALISED));
    }

    public void show(Activity activity, ViewGroup container) {
        View view = new View(activity);
        view.setBackgroundColor(0xFF8E24AA);
        container.addView(view);
        ATSDK.post(() -> listener.onAdShow(new ATAdInfo(placementId)));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(view);
            listener.onAdDismiss(new ATAdInfo(placementId), new ATSplashAdExtraInfo());
        }, 5000);
    }
}
