/*
 * Moves a banner's container sideways. It writes the new left margin into the live FrameLayout
 * params and into the stored LayoutSlot, then requests a layout pass. An unknown id does nothing.
 */
package com.zalvaza.sdk.adbridge

import android.widget.FrameLayout

class BannerLeftMarginTask(
    val manager: AdManager,
    val adUnitId:String,
    val leftMargin: Int
) : Runnable {
    override fun run() {
       val layoutParams = manager.bannerSlots[adUnitId]?.view?.layoutParams as FrameLayout.LayoutParams?
        layoutParams?.leftMargin = leftMargin
        manager.bannerSlots[adUnitId]?.leftMargin = leftMargin
        manager.bannerSlots[adUnitId]?.view?.requestLayout()
    }
}
