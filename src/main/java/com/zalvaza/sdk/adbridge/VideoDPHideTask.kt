/*
 * Hides a video DP container and stops its pages, but only when the ad unit id is no longer in
 * shownVideoDPIds. Each page's playback flag is turned off and its fragment is told it is not
 * visible to the user.
 */
package com.zalvaza.sdk.adbridge

import android.view.View
import com.zalvaza.sdk.loader.VideoDPLoader
import com.zalvaza.sdk.pangle.DpVideoAd

class VideoDPHideTask(
    val manager: AdManager,
    val adUnitId: String
) : Runnable {

    override fun run() {
        val slot = manager.videoDPSlots[adUnitId]
        if (manager.shownVideoDPIds.indexOf(adUnitId) == -1) {
            slot?.view?.setVisibility(View.GONE)
            val loader = manager.videoDPs[adUnitId]
            if (loader != null) {
                // This cast throws ClassCastException unless the stored ZUVideoDP is a
                // VideoDPLoader. Likewise, each item below must be a DpVideoAd.
                val adItems = (loader as VideoDPLoader).adItems
                if (adItems.isNotEmpty()) {
                    // 隐藏后停止各视频页的播放
                    for (item in adItems) {
                        val videoAd = item as DpVideoAd
                        videoAd.playEnabled = false
                        videoAd.fragment?.setUserVisibleHint(false)
                    }
                }
            }
        }
    }
}
