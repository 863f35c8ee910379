/*
 * Relays every video DP callback for one ad unit id to the web side. Each method builds
 * zsCall.onVideoDP…('id') for the JS channel when jsSessionEnabled. It also sends the same event
 * name with the raw id through notifyCsCallbacks when jsonSessionEnabled. Nothing is sent while
 * manager.eventListener is null, and a listener that is not a WebAdEventListener makes the cast
 * throw.
 */
package com.zalvaza.sdk.adbridge

import com.zalvaza.ad.ZUVideoDP
import java.util.Locale

class VideoDPEventListener(
    val manager: AdManager,
    val adUnitId: String
) : ZUVideoDP.VideoDPListener {

    /**
     * A click on the video ad is forwarded as onVideoDPAdClicked on both channels.
     */
    override fun onDPAdClicked() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            // The id is inserted between single quotes without escaping, so it must not contain a
            // quote. Only %s is used, so the default locale does not change the output.
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onVideoDPAdClicked('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onVideoDPAdClicked", adUnitId)
            }
        }
    }

    /**
     * Play-complete of the ad is reported as onVideoDPAdPlayComplete.
     */
    override fun onDPAdPlayComplete() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onVideoDPAdPlayComplete('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onVideoDPAdPlayComplete", adUnitId)
            }
        }
    }

    /**
     * Start of ad playback becomes onVideoDPAdPlayStart for the page.
     */
    override fun onDPAdPlayStart() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onVideoDPAdPlayStart('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onVideoDPAdPlayStart", adUnitId)
            }
        }
    }

    /**
     * An ad being shown inside the video DP view is reported as onVideoDPAdShow.
     */
    override fun onDPAdShow() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onVideoDPAdShow('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onVideoDPAdShow", adUnitId)
            }
        }
    }

    /**
     * A tap on the author name is passed on as onVideoDPClickAuthorName.
     */
    override fun onDPClickAuthorName() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onVideoDPClickAuthorName('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onVideoDPClickAuthorName", adUnitId)
            }
        }
    }

    /**
     * A tap on the avatar is passed on as onVideoDPClickAvatar.
     */
    override fun onDPClickAvatar() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onVideoDPClickAvatar('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onVideoDPClickAvatar", adUnitId)
            }
        }
    }

    /**
     * A tap on the comment control becomes onVideoDPClickComment.
     */
    override fun onDPClickComment() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onVideoDPClickComment('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onVideoDPClickComment", adUnitId)
            }
        }
    }

    /**
     * A tap on the like control becomes onVideoDPClickLike.
     */
    override fun onDPClickLike() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onVideoDPClickLike('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onVideoDPClickLike", adUnitId)
            }
        }
    }

    /**
     * Completion of a content video is reported as onVideoDPVideoCompletion, separately from the
     * ad's own play-complete event.
     */
    override fun onDPVideoCompletion() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onVideoDPVideoCompletion('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onVideoDPVideoCompletion", adUnitId)
            }
        }
    }

    /**
     * The video-over event maps to onVideoDPVideoOver with the same id-only payload.
     */
    override fun onDPVideoOver() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onVideoDPVideoOver('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onVideoDPVideoOver", adUnitId)
            }
        }
    }

    /**
     * Start of content video playback maps to onVideoDPVideoPlay.
     */
    override fun onDPVideoPlay() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onVideoDPVideoPlay('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onVideoDPVideoPlay", adUnitId)
            }
        }
    }
}
