/*
 * Shows a loaded rewarded video for one ad unit and passes its show, show-error, close and click
 * events to a web page. run() fetches the loader registered under adUnitId and attaches a
 * listener. It then either reports an error or calls show on the loaded ad directly, on the thread
 * running the task. The eCPM recorded at show time is kept on the shared event listener and reused
 * when the close event is reported, so the close payload carries the value from the most recent
 * show.
 */
package com.zalvaza.sdk.adbridge

import com.zalvaza.ad.ZUAdInfo
import com.zalvaza.ad.ZURewardedVideoAd
import com.zalvaza.sdk.loader.RewardedAdLoader
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * 激励视频展示任务
 *
 * 负责展示激励视频广告
 *
 * @param manager AdManager实例
 * @param adUnitId 广告位ID
 * @param placement 广告场景
 */
class RewardedVideoShowTask(
    val manager: AdManager,
    val adUnitId: String,
    val placement: String
) : Runnable {
    override fun run() {
        // With no loader for this id, run() returns and no callback fires.
        val rewardedVideoAd = manager.rewardedVideoAds[adUnitId]
        if (rewardedVideoAd != null) {
            val activity = manager.activity
            // Entries in rewardedVideoAds must be RewardedAdLoader instances, otherwise this cast
            // throws ClassCastException.
            val rewardedLoader = rewardedVideoAd as RewardedAdLoader
            rewardedLoader.showListener = object : ZURewardedVideoAd.ZURewardedVideoAdListener {
                // Here the next video is requested before the page hears about the show, which is
                // the reverse of the order in the interstitial task.
                override fun onRewardedVideoAdShow(adInfo: ZUAdInfo) {
                    // 重新加载下一条激励视频
                    manager.rewardedVideoAds[adUnitId]?.load(null)

                    // 通知JS
                    manager.eventListener?.let { eventListener ->
                        val listener = eventListener as WebAdEventListener
                        // The eCPM is stored divided by 100 on the manager's single event
                        // listener, which all ad units share. A later show on any unit therefore
                        // overwrites the value a pending close will report.
                        adUnitId.let { id ->
                            // 记录本次展示的 eCPM
                            listener.ecpm = adInfo.ecpm / 100
                            if (listener.bridge.jsSessionEnabled) {
                                // Locale.ROOT keeps the %d eCPM in ASCII digits whatever the
                                // device locale is.
                                val function = String.format(Locale.ROOT, "zsCall.onRewardedVideoAdShow('%s', %d);", id, listener.ecpm)
                                WebBridge.notifyJsCallbacks(listener.bridge, function)
                            }
                            if (listener.bridge.jsonSessionEnabled) {
                                val args = JSONObject()
                                try {
                                    args.put("adUnitId", id).put("ecpm", listener.ecpm)
                                    WebBridge.notifyCsCallbacks(listener.bridge, "onRewardedVideoAdShow", args.toString())
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                override fun onRewardedVideoAdShowError(code: Int, message: String) {
                    manager.eventListener?.let { eventListener ->
                        val listener = eventListener as WebAdEventListener
                        adUnitId.let { id ->
                            if (listener.bridge.jsSessionEnabled) {
                                // Quotes in the message become underscores so the JavaScript
                                // string argument stays closed; the JSON payload below keeps the
                                // original text, and JSONObject escapes it.
                                val function = String.format(Locale.ROOT, "zsCall.onRewardedVideoAdShowError('%s', %d, '%s');", id, code, message.replace("'", "_"))
                                WebBridge.notifyJsCallbacks(listener.bridge, function)
                            }
                            if (listener.bridge.jsonSessionEnabled) {
                                val args = JSONObject()
                                try {
                                    args.put("adUnitId", id).put("errCode", code).put("errMsg", message)
                                    WebBridge.notifyCsCallbacks(listener.bridge, "onRewardedVideoAdShowError", args.toString())
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                // verify is passed on as the ad reports it. The eCPM sent is whatever
                // listener.ecpm holds now, normally the value stored by the preceding show event.
                override fun onRewardedVideoAdClose(verify: Boolean) {
                    manager.eventListener?.let { eventListener ->
                        val listener = eventListener as WebAdEventListener
                        adUnitId.let { id ->
                            if (listener.bridge.jsSessionEnabled) {
                                // %b renders verify as true or false, which are also JavaScript
                                // boolean literals.
                                val function = String.format(Locale.ROOT, "zsCall.onRewardedVideoAdClose('%s', %b, %d);", id, verify, listener.ecpm)
                                WebBridge.notifyJsCallbacks(listener.bridge, function)
                            }
                            if (listener.bridge.jsonSessionEnabled) {
                                val args = JSONObject()
                                try {
                                    args.put("adUnitId", id).put("verify", verify).put("ecpm", listener.ecpm)
                                    WebBridge.notifyCsCallbacks(listener.bridge, "onRewardedVideoAdClose", args.toString())
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                // A click sends only the ad unit id on both channels, and the named-callback path
                // gets no JSON wrapper.
                override fun onRewardedVideoAdClick() {
                    manager.eventListener?.let { eventListener ->
                        val listener = eventListener as WebAdEventListener
                        adUnitId.let { id ->
                            if (listener.bridge.jsSessionEnabled) {
                                val function = String.format(Locale.getDefault(), "zsCall.onRewardedVideoAdClick('%s');", id)
                                WebBridge.notifyJsCallbacks(listener.bridge, function)
                            }
                            if (listener.bridge.jsonSessionEnabled) {
                                WebBridge.notifyCsCallbacks(listener.bridge, "onRewardedVideoAdClick", id)
                            }
                        }
                    }
                }
            }
            val loadedAd = rewardedLoader.loadedAd
            // The guards match the interstitial task: -1 when nothing is loaded, -400 when the
            // loaded ad is no longer ready.
            if (loadedAd == null) {
                rewardedLoader.notifyShowError(-1, "\u8bf7\u5148\u52a0\u8f7d\u6fc0\u52b1\u5e7f\u544a")
            } else if (!loadedAd.ready) {
                rewardedLoader.notifyShowError(-400, "\u6fc0\u52b1\u5e7f\u544a\u5df2\u88ab\u5c55\u793a")
            } else {
                // show is called on the current thread with the manager's activity, which may be
                // null at this point. Nothing is posted to the UI thread here.
                loadedAd.show(activity, placement)
            }
        }
    }
}
