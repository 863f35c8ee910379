/*
 * Relays view DP load errors, clicks and impressions for one ad unit id to the web side through
 * the bridge of the WebAdEventListener set on the manager. Most callbacks go to the JS channel
 * when jsSessionEnabled and to notifyCsCallbacks when jsonSessionEnabled. Load errors use only the
 * JS channel.
 */
package com.zalvaza.sdk.adbridge

import com.zalvaza.ad.ZUViewDP
import java.util.Locale

class ViewDPEventListener(
    val manager: AdManager,
    val adUnitId: String
) : ZUViewDP.ViewDPListener {

    override fun loadDataError(message: String) {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            // No error code is available here, so -1 fills that slot. Quotes in the message become
            // underscores, for example don't becomes don_t. No JSON callback is sent for this
            // event.
            val callbackJs =
                String.format(Locale.ROOT, "zsCall.onViewDPLoadError('%s', %d, '%s');", adUnitId, -1, message.replace("'", "_"))
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
        }
    }

    override fun onAdClick() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            // Ad clicks carry only the quoted id on the JS side and the bare id on the JSON side.
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onViewDPAdClick('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onViewDPAdClick", adUnitId)
            }
        }
    }

    override fun onAdImpression(index: Int) {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            // The JS call includes the impression index, for example index 3 gives
            // onViewDPAdImpression('id', 3). The JSON channel receives only the id, so the index
            // is lost there.
            val callbackJs = String.format(Locale.ROOT, "zsCall.onViewDPAdImpression('%s', %d);", adUnitId, index)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onViewDPAdImpression", adUnitId)
            }
        }
    }

    override fun onContentClick() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            // A content click goes out as onViewDPContentClick with just the id.
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onViewDPContentClick('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onViewDPContentClick", adUnitId)
            }
        }
    }

    override fun onContentImpression(index: Int) {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs =
                String.format(Locale.ROOT, "zsCall.onViewDPContentImpression('%s', %d);", adUnitId, index)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                WebBridge.notifyCsCallbacks(bridge, "onViewDPContentImpression", adUnitId)
            }
        }
    }
}
