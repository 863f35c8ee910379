/*
 * Hides a banner's container by setting it to GONE, but only when its ad unit id is absent from
 * shownBannerIds. A missing slot or view does nothing.
 */
package com.zalvaza.sdk.adbridge

import android.view.View

class BannerHideTask(
    val manager: AdManager,
    val adUnitId: String
) : Runnable {
    override fun run() {
        if (manager.shownBannerIds.indexOf(adUnitId) == -1) {
            manager.bannerSlots[adUnitId]?.let { it.view?.visibility = View.GONE }
        }
    }
}
