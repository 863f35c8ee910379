package com.zalvaza.sdk.adbridge

import android.view.View
import com.zalvaza.sdk.R
import com.zalvaza.sdk.loader.VideoDPLoader
import com.zalvaza.sdk.pangle.DpVideoAd

/**
 * 视频单列加载任务
 *
 * 负责加载和展示视频单列广告
 *
 * @param manager AdManager实例
 * @param adUnitId 广告位ID
 */
class VideoDPShowTask(
    val manager: AdManager,
    val adUnitId: String
) : Runnable {

    override fun run() {
        // 1. 确保容器存在
        var slotInfo = manager.videoDPSlots[adUnitId]
        if (slotInfo?.view == null) {
            slotInfo = slotInfo ?: throw NullPointerException()
            AdManager.addSlotLayout(manager, slotInfo)
            slotInfo.view?.id = R.id.zs_layout_fragment

            // 将各广告的 Fragment 放入容器
            val videoDp = manager.videoDPs[adUnitId]
            if (videoDp != null) {
                val containerView = slotInfo.view
                val videoDpLoader = videoDp as VideoDPLoader
                for (adItem in videoDpLoader.adItems) {
                    val ad = adItem as DpVideoAd
                    val fragment = ad.widget.getFragment2()
                    ad.fragment = fragment
                    ad.activity.fragmentManager.beginTransaction().replace(containerView!!.id, fragment).commitAllowingStateLoss()
                    if (ad.playEnabled) {
                        fragment.setUserVisibleHint(true)
                    }
                }
            }
        }

        // 2. 处理隐藏状态
        if (manager.shownVideoDPIds.indexOf(adUnitId) != -1) {
            slotInfo.view?.visibility = View.VISIBLE

            // 恢复播放
            val videoDp = manager.videoDPs[adUnitId]
            if (videoDp != null) {
                val videoDpLoader = videoDp as VideoDPLoader
                for (adItem in videoDpLoader.adItems) {
                    val ad = adItem as DpVideoAd
                    ad.playEnabled = true
                    ad.fragment?.setUserVisibleHint(true)
                }
            }
        }
    }
}
