package com.zalvaza.sdk.adbridge

import android.view.View
import com.zalvaza.ad.ZUAdInfo
import com.zalvaza.ad.ZUBannerAd
import com.zalvaza.sdk.ZSSdk
import com.zalvaza.sdk.loader.BannerAdAdapter
import com.zalvaza.sdk.loader.BannerLoadCallback
import com.zalvaza.sdk.loader.BannerLoadTask
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * 横幅广告加载任务
 *
 * 负责加载和展示横幅广告
 *
 * @param manager AdManager实例
 * @param adUnitId 广告位ID
 */
class BannerShowTask(
    val manager: AdManager,
    val adUnitId: String
) : Runnable {

    override fun run() {
        // 1. 确保容器存在
        var slotInfo = manager.bannerSlots[adUnitId]
        if (slotInfo?.view == null) {
            slotInfo = slotInfo ?: throw NullPointerException()
            AdManager.addSlotLayout(manager, slotInfo)
        }

        // 2. 处理隐藏状态
        if (manager.shownBannerIds.indexOf(adUnitId) != -1) {
            slotInfo.view?.visibility = View.VISIBLE
        }

        // 3. 加载广告
        val bannerAd = manager.bannerAds[adUnitId]
        if (bannerAd != null) {
            val bannerAdapter = bannerAd as BannerAdAdapter
            bannerAdapter.loadListener = object : ZUBannerAd.ZUBannerAdLoadListener {
                override fun onBannerAdLoadSuccess() {
                    // 通知JS
                    manager.eventListener?.let { eventListener ->
                        val listener = eventListener as WebAdEventListener
                        adUnitId.let { id ->
                            if (listener.bridge.jsSessionEnabled) {
                                val function = String.format(Locale.getDefault(), "zsCall.onBannerAdLoad('%s');", id)
                                WebBridge.notifyJsCallbacks(listener.bridge, function)
                            }
                            if (listener.bridge.jsonSessionEnabled) {
                                WebBridge.notifyCsCallbacks(listener.bridge, "onBannerAdLoad", id)
                            }
                        }
                    }

                    // 展示广告
                    val currentBannerAd = manager.bannerAds[adUnitId]
                    if (currentBannerAd != null) {
                        // 获取容器视图
                        val containerView = slotInfo.view
                        val currentAdapter = currentBannerAd as BannerAdAdapter
                        currentAdapter.showListener = object : ZUBannerAd.ZUBannerAdListener {
                            override fun onBannerAdShowError(code: Int, message: String) {
                                manager.eventListener?.let { eventListener ->
                                    val listener = eventListener as WebAdEventListener
                                    adUnitId.let { id ->
                                        if (listener.bridge.jsSessionEnabled) {
                                            val function = String.format(Locale.ROOT, "zsCall.onBannerAdShowError('%s', %d, '%s');", id, code, message.replace("'", "_"))
                                            WebBridge.notifyJsCallbacks(listener.bridge, function)
                                        }
                                        if (listener.bridge.jsonSessionEnabled) {
                                            val args = JSONObject()
                                            try {
                                                args.put("adUnitId", id).put("errCode", code).put("errMsg", message)
                                                WebBridge.notifyCsCallbacks(listener.bridge, "onBannerAdShowError", args.toString())
                                            } catch (e: JSONException) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onBannerAdShow(adInfo: ZUAdInfo?) {
                                manager.eventListener?.let { eventListener ->
                                    val listener = eventListener as WebAdEventListener
                                    adUnitId.let { id ->
                                        if (listener.bridge.jsSessionEnabled) {
                                            val function = String.format(Locale.getDefault(), "zsCall.onBannerAdShow('%s');", id)
                                            WebBridge.notifyJsCallbacks(listener.bridge, function)
                                        }
                                        if (listener.bridge.jsonSessionEnabled) {
                                            WebBridge.notifyCsCallbacks(listener.bridge, "onBannerAdShow", id)
                                        }
                                    }
                                }
                            }
                        }
                        val loadedAd = currentAdapter.loadedAd
                        if (loadedAd == null) {
                            currentAdapter.notifyShowError(-1, "\u8bf7\u5148\u52a0\u8f7d\u6a2a\u5e45\u5e7f\u544a")
                        } else if (!loadedAd.ready) {
                            currentAdapter.notifyShowError(-400, "\u6a2a\u5e45\u5e7f\u544a\u5df2\u88ab\u5c55\u793a")
                        } else {
                            loadedAd.setContainer(containerView)
                        }
                    }
                }

                override fun onBannerAdLoadError(code: Int, message: String) {
                    manager.eventListener?.let { eventListener ->
                        val listener = eventListener as WebAdEventListener
                        adUnitId.let { id ->
                            if (listener.bridge.jsSessionEnabled) {
                                val function = String.format(Locale.ROOT, "zsCall.onBannerAdLoadError('%s', %d, '%s');", id, code, message.replace("'", "_"))
                                WebBridge.notifyJsCallbacks(listener.bridge, function)
                            }
                            if (listener.bridge.jsonSessionEnabled) {
                                val args = JSONObject()
                                try {
                                    args.put("adUnitId", id).put("errCode", code).put("errMsg", message)
                                    WebBridge.notifyCsCallbacks(listener.bridge, "onBannerAdLoadError", args.toString())
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            // 平台广告列表为空时，按 SDK 加载状态决定处理方式
            if (bannerAdapter.adCandidates.size == 0) {
                if (ZSSdk.isSdkLoadResult()) {
                    bannerAdapter.activity.runOnUiThread(BannerLoadTask(bannerAdapter))
                } else {
                    ZSSdk.onSdkLoadResult(BannerLoadCallback(bannerAdapter))
                }
            } else {
                bannerAdapter.loadFirstCandidate()
            }
        }
    }
}
