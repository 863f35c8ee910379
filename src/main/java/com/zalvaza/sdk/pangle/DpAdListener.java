/*
 * Passes the content SDK's ad events for one DpVideoAd on to the VideoDPListener held by that
 * owner. Request, fill, play-continue and pause events are accepted and dropped. Play start,
 * completion, show and click are forwarded. Each forward reads owner.listener at call time and
 * skips the call when it is null.
 */
package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.dp.IDPAdListener;
import com.zalvaza.ad.ZUVideoDP;

import java.util.Map;

public class DpAdListener extends IDPAdListener {

    public final DpVideoAd owner;

    public DpAdListener(DpVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public void onDPAdFillFail(Map<String, Object> map) {
    }

    @Override
    public void onDPAdRequest(Map<String, Object> map) {
    }

    @Override
    public void onDPAdRequestSuccess(Map<String, Object> map) {
    }

    @Override
    public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
    }

    @Override
    public void onDPAdPlayStart(Map<String, Object> map) {
        ZUVideoDP.VideoDPListener listener = owner.listener;
        if (listener != null) {
            listener.onDPAdPlayStart();
        }
    }

    @Override
    public void onDPAdPlayContinue(Map<String, Object> map) {
    }

    @Override
    public void onDPAdPlayPause(Map<String, Object> map) {
    }

    @Override
    public void onDPAdPlayComplete(Map<String, Object> map) {
        // On completion the owner's fragment is marked not user-visible before the listener hears
        // of it. This dereferences owner.fragment, so it must be non-null by the time an ad
        // finishes.
        owner.fragment.setUserVisibleHint(false);

        ZUVideoDP.VideoDPListener listener = owner.listener;
        if (listener != null) {
            listener.onDPAdPlayComplete();
        }
    }

    @Override
    public void onDPAdShow(Map<String, Object> map) {
        ZUVideoDP.VideoDPListener listener = owner.listener;
        if (listener != null) {
            listener.onDPAdShow();
        }
    }

    @Override
    public void onDPAdClicked(Map<String, Object> map) {
        ZUVideoDP.VideoDPListener listener = owner.listener;
        if (listener != null) {
            listener.onDPAdClicked();
        }
    }
}
