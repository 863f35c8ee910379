/*
 * Receives draw-feed events from the content SDK for one DpVideoAd and relays the user-facing ones
 * to the owner's VideoDPListener: video play, completion, video over, and author, avatar, like and
 * comment clicks. Request lifecycle, pause, continue, page change, refresh, close and report
 * events are accepted and dropped. The owner's playEnabled flag gates playback. Each forward reads
 * owner.listener at call time and skips the call when it is null.
 */
package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.dp.IDPDrawListener;
import com.zalvaza.ad.ZUVideoDP;

import java.util.List;
import java.util.Map;

public class DpDrawListener extends IDPDrawListener {
    public final DpVideoAd owner;

    public DpDrawListener(DpVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public void onDPRequestStart(Map<String, Object> map) {

    }

    @Override
    public void onDPRequestSuccess(List<Map<String, Object>> list) {

    }

    @Override
    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {

    }

    @Override
    public void onDPVideoPlay(Map<String, Object> map) {
        // While playback is disabled, a play event marks the fragment not user-visible and
        // returns, so the listener never gets onDPVideoPlay.
        if (!owner.playEnabled) {
            owner.fragment.setUserVisibleHint(false);
            return;
        }

        ZUVideoDP.VideoDPListener listener = owner.listener;
        if (listener != null) {
            listener.onDPVideoPlay();
        }
    }

    @Override
    public void onDPVideoPause(Map<String, Object> map) {

    }

    @Override
    public void onDPVideoCompletion(Map<String, Object> map) {
        ZUVideoDP.VideoDPListener listener = owner.listener;
        if (listener != null) {
            listener.onDPVideoCompletion();
        }
    }

    @Override
    public void onDPVideoContinue(Map<String, Object> map) {

    }

    @Override
    public void onDPPageChange(int position) {

    }

    @Override
    public void onDPPageChange(int position, Map<String, Object> map) {

    }

    @Override
    public void onDPRefreshFinish() {

    }

    @Override
    public void onDPClose() {

    }

    @Override
    public void onDPClickAuthorName(Map<String, Object> map) {
        ZUVideoDP.VideoDPListener listener = owner.listener;
        if (listener != null) {
            listener.onDPClickAuthorName();
        }
    }

    @Override
    public void onDPClickLike(boolean like, Map<String, Object> map) {
        // The like flag is discarded, so liking and unliking both reach the listener as the same
        // onDPClickLike call.
        ZUVideoDP.VideoDPListener listener = owner.listener;
        if (listener != null) {
            listener.onDPClickLike();
        }
    }

    @Override
    public void onDPClickComment(Map<String, Object> map) {
        ZUVideoDP.VideoDPListener listener = owner.listener;
        if (listener != null) {
            listener.onDPClickComment();
        }
    }

    @Override
    public void onDPReportResult(boolean ok) {

    }

    @Override
    public void onDPReportResult(boolean ok, Map<String, Object> map) {

    }

    @Override
    public void onDPClickAvatar(Map<String, Object> map) {
        ZUVideoDP.VideoDPListener listener = owner.listener;
        if (listener != null) {
            listener.onDPClickAvatar();
        }
    }

    @Override
    public void onDPVideoOver(Map<String, Object> map) {
        ZUVideoDP.VideoDPListener listener = owner.listener;
        if (listener != null) {
            listener.onDPVideoOver();
        }
    }
}
