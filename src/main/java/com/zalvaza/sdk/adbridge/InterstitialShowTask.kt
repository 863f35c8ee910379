/*
 * Shows a loaded interstitial ad for one ad unit and passes its events to a web page. run() finds
 * the holder registered under adUnitId and attaches a listener that forwards show, show-error and
 * close events to the bridge. It then either reports an error or posts the show to the UI thread.
 * Depending on two session flags, each event reaches the page as a JavaScript call string, as a
 * named callback with a payload, or both.
 */
package com.zalvaza.sdk.adbridge

import com.zalvaza.ad.ZUAdInfo
import com.zalvaza.ad.ZUInterstitialAd
import com.zalvaza.sdk.loader.InterstitialAdHolder
import com.zalvaza.sdk.loader.InterstitialShowRunnable
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * 插屏广告展示任务
 *
 * 负责展示插屏广告
 *
 * @param manager AdManager实例
 * @param adUnitId 广告位ID
 * @param placement 广告场景
 */
class InterstitialShowTask(
    val manager: AdManager,
    val adUnitId: String,
    val placement: String
) : Runnable {
    override fun run() {
        // An unknown ad unit makes run() return with no event at all, because no listener has been
        // attached yet.
        val interstitialAd = manager.interstitialAds[adUnitId]
        if (interstitialAd != null) {
            val activity = manager.activity
            // This cast requires every entry in interstitialAds to be an InterstitialAdHolder; any
            // other type throws ClassCastException.
            val adHolder = interstitialAd as InterstitialAdHolder
            // The listener is assigned before the readiness checks and replaces whatever listener
            // an earlier show left on this holder.
            adHolder.showListener = object : ZUInterstitialAd.ZUInterstitialAdListener {
                // After the page is notified, the holder is looked up again and asked to load the
                // next ad, so a new one is prepared while this one is on screen.
                override fun onInterstitialAdShow(adInfo: ZUAdInfo) {
                    // 通知JS
                    manager.eventListener?.let { eventListener ->
                        val listener = eventListener as WebAdEventListener
                        adUnitId.let { id ->
                            if (listener.bridge.jsSessionEnabled) {
                                val function = String.format(Locale.getDefault(), "zsCall.onInterstitialAdShow('%s');", id)
                                WebBridge.notifyJsCallbacks(listener.bridge, function)
                            }
                            // The two flags are checked separately, so with both on, the page is
                            // notified once on each channel.
                            if (listener.bridge.jsonSessionEnabled) {
                                WebBridge.notifyCsCallbacks(listener.bridge, "onInterstitialAdShow", id)
                            }
                        }
                    }

                    // 重新加载下一条插屏广告
                    manager.interstitialAds[adUnitId]?.load(null)
                }

                override fun onInterstitialAdShowError(code: Int, message: String) {
                    manager.eventListener?.let { eventListener ->
                        val listener = eventListener as WebAdEventListener
                        adUnitId.let { id ->
                            if (listener.bridge.jsSessionEnabled) {
                                // Single quotes in the message become underscores, so "can't"
                                // arrives as can_t and cannot end the quoted JavaScript argument
                                // early. Locale.ROOT keeps the %d output in ASCII digits.
                                val function = String.format(Locale.ROOT, "zsCall.onInterstitialAdShowError('%s', %d, '%s');", id, code, message.replace("'", "_"))
                                WebBridge.notifyJsCallbacks(listener.bridge, function)
                            }
                            if (listener.bridge.jsonSessionEnabled) {
                                val args = JSONObject()
                                try {
                                    args.put("adUnitId", id).put("errCode", code).put("errMsg", message)
                                    WebBridge.notifyCsCallbacks(listener.bridge, "onInterstitialAdShowError", args.toString())
                                } catch (e: JSONException) {
                                    // A JSON failure is only logged, and the JavaScript
                                    // notification above may already have been sent.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                override fun onInterstitialAdClose() {
                    manager.eventListener?.let { eventListener ->
                        val listener = eventListener as WebAdEventListener
                        adUnitId.let { id ->
                            if (listener.bridge.jsSessionEnabled) {
                                val function = String.format(Locale.getDefault(), "zsCall.onInterstitialAdClose('%s');", id)
                                WebBridge.notifyJsCallbacks(listener.bridge, function)
                            }
                            if (listener.bridge.jsonSessionEnabled) {
                                WebBridge.notifyCsCallbacks(listener.bridge, "onInterstitialAdClose", id)
                            }
                        }
                    }
                }
            }
            val loadedAd = adHolder.loadedAd
            // Code -1 means nothing is loaded, and -400 means the loaded ad's ready flag is false.
            // Both cases go through the holder's error path instead of trying a show.
            if (loadedAd == null) {
                adHolder.notifyShowError(-1, "\u8bf7\u5148\u52a0\u8f7d\u63d2\u5c4f\u5e7f\u544a")
            } else if (!loadedAd.ready) {
                adHolder.notifyShowError(-400, "\u63d2\u5c4f\u5e7f\u544a\u5df2\u88ab\u5c55\u793a")
            } else {
                // The show runs on the main thread through InterstitialShowRunnable. If the
                // manager has no activity, the ?. call skips it and no event is raised.
                activity?.runOnUiThread(InterstitialShowRunnable(adHolder, activity, placement))
            }
        }
    }
}
