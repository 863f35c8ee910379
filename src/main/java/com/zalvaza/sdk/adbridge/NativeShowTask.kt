package com.zalvaza.sdk.adbridge

import android.view.View
import com.zalvaza.ad.ZUAdInfo
import com.zalvaza.ad.ZUNativeAd
import com.zalvaza.sdk.loader.NativeAdLoader
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * 信息流广告加载任务
 *
 * 负责加载和展示信息流广告
 *
 * @param manager AdManager实例
 * @param adUnitId 广告位ID
 */
class NativeShowTask(
    val manager: AdManager,
    val adUnitId: String
) : Runnable {

    override fun run() {
        // 1. 确保容器存在
        var slotInfo = manager.nativeSlots[adUnitId]
        if (slotInfo?.view == null) {
            slotInfo = slotInfo ?: throw NullPointerException()
            AdManager.addSlotLayout(manager, slotInfo)
        }

        // 2. 处理隐藏状态
        if (manager.shownNativeIds.indexOf(adUnitId) != -1) {
            slotInfo.view?.visibility = View.VISIBLE
        }

        // 3. 加载广告
        val nativeAd = manager.nativeAds[adUnitId]
        nativeAd?.load(object : ZUNativeAd.ZUNativeAdLoadListener {
            override fun onNativeAdLoadSuccess() {
                // 通知JS
                manager.eventListener?.let { eventListener ->
                    val listener = eventListener as WebAdEventListener
                    adUnitId.let { id ->
                        if (listener.bridge.jsSessionEnabled) {
                            val function = String.format(Locale.getDefault(), "zsCall.onNativeAdLoad('%s');", id)
                            WebBridge.notifyJsCallbacks(listener.bridge, function)
                        }
                        if (listener.bridge.jsonSessionEnabled) {
                            WebBridge.notifyCsCallbacks(listener.bridge, "onNativeAdLoad", id)
                        }
                    }
                }

                // 展示广告
                val currentNativeAd = manager.nativeAds[adUnitId]
                if (currentNativeAd != null) {
                    // 获取容器视图
                    val containerView = slotInfo.view
                    val nativeLoader = currentNativeAd as NativeAdLoader
                    nativeLoader.showListener = object : ZUNativeAd.ZUNativeAdListener {
                        override fun onNativeAdShowError(code: Int, message: String) {
                            manager.eventListener?.let { eventListener ->
                                val listener = eventListener as WebAdEventListener
                                adUnitId.let { id ->
                                    if (listener.bridge.jsSessionEnabled) {
                                        val function = String.format(Locale.ROOT, "zsCall.onNativeAdShowError('%s', %d, '%s');", id, code, message.replace("'", "_"))
                                        WebBridge.notifyJsCallbacks(listener.bridge, function)
                                    }
                                    if (listener.bridge.jsonSessionEnabled) {
                                        val args = JSONObject()
                                        try {
                                            args.put("adUnitId", id).put("errCode", code).put("errMsg", message)
                                            WebBridge.notifyCsCallbacks(listener.bridge, "onNativeAdShowError", args.toString())
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }

                        override fun onNativeAdShow(adInfo: ZUAdInfo?) {
                            manager.eventListener?.let { eventListener ->
                                val listener = eventListener as WebAdEventListener
                                adUnitId.let { id ->
                                    if (listener.bridge.jsSessionEnabled) {
                                        val function = String.format(Locale.getDefault(), "zsCall.onNativeAdShow('%s');", id)
                                        WebBridge.notifyJsCallbacks(listener.bridge, function)
                                    }
                                    if (listener.bridge.jsonSessionEnabled) {
                                        WebBridge.notifyCsCallbacks(listener.bridge, "onNativeAdShow", id)
                                    }
                                }
                            }
                        }
                    }
                    val loadedAd = nativeLoader.loadedAd
                    if (loadedAd == null) {
                        nativeLoader.notifyShowError(-1, "\u8bf7\u5148\u52a0\u8f7d\u4fe1\u606f\u6d41\u5e7f\u544a")
                    } else if (!loadedAd.ready) {
                        nativeLoader.notifyShowError(-400, "\u4fe1\u606f\u6d41\u5e7f\u544a\u5df2\u88ab\u5c55\u793a")
                    } else {
                        loadedAd.setContainer(containerView)
                    }
                }
            }

            override fun onNativeAdLoadError(code: Int, message: String) {
                manager.eventListener?.let { eventListener ->
                    val listener = eventListener as WebAdEventListener
                    adUnitId.let { id ->
                        if (listener.bridge.jsSessionEnabled) {
                            val function = String.format(Locale.ROOT, "zsCall.onNativeAdLoadError('%s', %d, '%s');", id, code, message.replace("'", "_"))
                            WebBridge.notifyJsCallbacks(listener.bridge, function)
                        }
                        if (listener.bridge.jsonSessionEnabled) {
                            val args = JSONObject()
                            try {
                                args.put("adUnitId", id).put("errCode", code).put("errMsg", message)
                                WebBridge.notifyCsCallbacks(listener.bridge, "onNativeAdLoadError", args.toString())
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        })
    }
}
