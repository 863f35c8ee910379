/*
 * Moves a banner's container vertically. It writes the new top margin into the live FrameLayout
 * params and into the stored LayoutSlot, then re-lays out the view. An id without a slot or view
 * is skipped.
 */
package com.zalvaza.sdk.adbridge

import android.widget.FrameLayout

class BannerTopMarginTask(
    val manager: AdManager,
    val adUnitId: String,
    val topMargin: Int
) : Runnable {

    override fun run() {
       val layoutParams = manager.bannerSlots[adUnitId]?.view?.layoutParams as FrameLayout.LayoutParams?
        layoutParams?.topMargin = topMargin
        manager.bannerSlots[adUnitId]?.topMargin = topMargin
        manager.bannerSlots[adUnitId]?.view?.requestLayout()
    }
}
