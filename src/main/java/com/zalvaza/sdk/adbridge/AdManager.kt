/*
 * Keeps one shared registry of ad objects, their on-screen container slots and shown-id lists, all
 * keyed by ad unit id, for ads laid over an Activity. The singleton is built lazily on first
 * access to instance. Callers must set activity before calling addSlotLayout. That call builds a
 * FrameLayout sized and placed from a LayoutSlot, adds it to the Activity's content and stores it
 * in slot.view. The hide, margin and listener classes read these maps and that view later.
 */
package com.zalvaza.sdk.adbridge

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalvaza.ad.ZUBannerAd
import com.zalvaza.ad.ZUInterstitialAd
import com.zalvaza.ad.ZUNativeAd
import com.zalvaza.ad.ZURewardedVideoAd
import com.zalvaza.ad.ZUVideoDP
import com.zalvaza.ad.ZUViewDP

class AdManager {

    companion object {
        /**
         * SYNCHRONIZED mode means concurrent first calls to instance still create exactly one
         * AdManager.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdManager()
        }

        /**
         * 单例实例
         */
        val instance: AdManager
            get() = instanceLazy.value

        /**
         * 创建广告容器布局并添加到 Activity
         */
        fun addSlotLayout(manager: AdManager, slot: LayoutSlot) {
            val activity = manager.activity
            // The !! throws NullPointerException if activity was not set before this call.
            val container = FrameLayout(activity!!)
            val layoutParams = FrameLayout.LayoutParams(slot.width, slot.height)
            activity.addContentView(container, layoutParams)
            // The margins are written into the same params object after the container is added.
            // Assigning it back to the container below makes the new margins apply.
            layoutParams.leftMargin = slot.leftMargin
            layoutParams.topMargin = slot.topMargin
            container.layoutParams = layoutParams
            // Storing the container here is what lets the margin and hide tasks find the view
            // later through the slot maps.
            slot.view = container
        }
    }

    interface AdEventListener

    var activity: Activity? = null
    var eventListener: AdEventListener? = null

    //banner广告:key为广告位id
    val bannerAds = HashMap<String, ZUBannerAd>()
    val bannerSlots: HashMap<String, LayoutSlot>
    val shownBannerIds: ArrayList<String>

    //插屏广告
    val interstitialAds: HashMap<String, ZUInterstitialAd>

    //激励视频广告
    val rewardedVideoAds: HashMap<String, ZURewardedVideoAd>

    val rewardedUserIds: HashMap<String, String>

    //自渲染广告
    val nativeAds: HashMap<String, ZUNativeAd>
    val nativeSlots: HashMap<String, LayoutSlot>
    val shownNativeIds: ArrayList<String>

    //VideoDP
    val videoDPs: HashMap<String, ZUVideoDP>
    val videoDPSlots: HashMap<String, LayoutSlot>
    val shownVideoDPIds: ArrayList<String>

    //ViewDP
    val viewDPs: HashMap<String, ZUViewDP>
    val viewDPSlots: HashMap<String, LayoutSlot>
    val shownViewDPIds: ArrayList<String>

    val viewDPPositions: HashMap<String, Int?>

    init {
        bannerSlots = HashMap()
        shownBannerIds = ArrayList()

        interstitialAds = HashMap()
        rewardedVideoAds = HashMap()
        rewardedUserIds = HashMap()

        nativeAds = HashMap()
        nativeSlots = HashMap()
        shownNativeIds = ArrayList()

        videoDPs = HashMap()
        videoDPSlots = HashMap()
        shownVideoDPIds = ArrayList()

        viewDPs = HashMap()
        viewDPSlots = HashMap()
        shownViewDPIds = ArrayList()

        viewDPPositions = HashMap()
    }

    // 布局位置和尺寸的插槽类
    class LayoutSlot(var leftMargin: Int, var topMargin: Int, val width: Int, val height: Int) {
        // 视图对象
        var view: ViewGroup? = null
    }
}
