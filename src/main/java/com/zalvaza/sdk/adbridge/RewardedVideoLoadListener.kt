/*
 * Reports rewarded video load results for one ad unit id to the web side. The bridge is reached by
 * casting manager.eventListener to WebAdEventListener. A JS call string goes out when
 * jsSessionEnabled, and a named callback goes out when jsonSessionEnabled, so both channels can
 * receive the same event. When no listener is set, the callbacks send nothing.
 */
package com.zalvaza.sdk.adbridge

import com.zalvaza.ad.ZURewardedVideoAd
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class RewardedVideoLoadListener(
    val manager: AdManager,
    val adUnitId: String
) : ZURewardedVideoAd.ZURewardedVideoAdLoadListener {

    override fun onRewardedVideoAdLoadError(errCode: Int, errMsg: String) {
        manager.eventListener?.let {
            // The cast fails with ClassCastException if the registered listener is not a
            // WebAdEventListener.
            val bridge = (it as WebAdEventListener).bridge
            // Apostrophes in errMsg are swapped for underscores so the message stays inside its
            // single-quoted JS argument. Locale.ROOT fixes how errCode is printed.
            val callbackJs =
                String.format(
                    Locale.ROOT,
                    "zsCall.onRewardedVideoAdLoadError('%s', %d, '%s');",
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
                    // Unlike the JS string, the JSON keeps errMsg unchanged. A JSONException only
                    // prints its trace and skips the callback.
                    callbackJson
                        .put("adUnitId", adUnitId)
                        .put("errCode", errCode)
                        .put("errMsg", errMsg)
                    WebBridge.notifyCsCallbacks(bridge, "onRewardedVideoAdLoadError", callbackJson.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onRewardedVideoAdLoadSuccess() {
        manager.eventListener?.let {
            val bridge = (it as WebAdEventListener).bridge
            val callbackJs = String.format(Locale.getDefault(), "zsCall.onRewardedVideoAdLoad('%s');", adUnitId)
            if (bridge.jsSessionEnabled) {
                WebBridge.notifyJsCallbacks(bridge, callbackJs)
            }
            if (bridge.jsonSessionEnabled) {
                // The success payload is just the ad unit id, not JSON.
                WebBridge.notifyCsCallbacks(bridge, "onRewardedVideoAdLoad", adUnitId)
            }
        }
    }
}
