/*
 * Reports interstitial load results for one ad unit id to the web side. Each callback casts
 * manager.eventListener to WebAdEventListener to reach its bridge. It then sends a JavaScript call
 * when jsSessionEnabled and a named callback via notifyCsCallbacks when jsonSessionEnabled, and
 * both may fire for one event. When eventListener is null, nothing is sent.
 */
package com.zalvaza.sdk.adbridge

import com.zalvaza.ad.ZUInterstitialAd
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class InterstitialLoadListener(
    val manager: AdManager,
    val adUnitId: String
) : ZUInterstitialAd.ZUInterstitialAdLoadListener {

    override fun onInterstitialAdLoadError(errCode: Int, errMsg: String) {
        manager.eventListener?.let {
            // This cast throws ClassCastException if eventListener is any other AdEventListener
            // implementation.
            val bridge = (it as WebAdEventListener).bridge
            // Single quotes in errMsg become underscores so they cannot close the quoted JS
            // argument; for example it's becomes it_s. Locale.ROOT keeps the %d digits in ASCII.
            val callbackJs =
                String.format(
                    Locale.ROOT,
                    "zsCall.onInterstitialAdLoadError('%s', %d, '%s');",
                    adUnitId,
                    errCode,
                    errMsg.replace("'", "_")
                )
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                val callbackJson = JSONObject()
                try {
                    // The JSON payload carries the raw errMsg, since JSONObject does its own
                    // escaping. If put throws, the trace is printed and no JSON callback is sent.
                    callbackJson
                        .put("adUnitId", adUnitId)
                        .put("errCode", errCode)
                        .put("errMsg", errMsg)
                    WebBridge.notifyCsCallbacks(bridge, "onInterstitialAdLoadError", callbackJson.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onInterstitialAdLoadSuccess() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onInterstitialAdLoad('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                // On success the payload is the bare ad unit id string, not a JSON object.
                WebBridge.notifyCsCallbacks(bridge, "onInterstitialAdLoad", adUnitId)
            }
        }
    }
}
