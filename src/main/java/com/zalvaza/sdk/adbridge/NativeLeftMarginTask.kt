/*
 * Moves a native ad's container sideways by updating the stored LayoutSlot and the live
 * FrameLayout params, then requesting layout. An id without a slot does nothing.
 */
package com.zalvaza.sdk.adbridge

import android.widget.FrameLayout

class NativeLeftMarginTask(
    val manager: AdManager,
    val leftMargin: Int,
    val adUnitId: String
) : Runnable {
    override fun run() {
        manager.nativeSlots[adUnitId]?.leftMargin = leftMargin
        val layoutParams = manager.nativeSlots[adUnitId]?.view?.layoutParams as FrameLayout.LayoutParams?
        layoutParams?.leftMargin = leftMargin
        manager.nativeSlots[adUnitId]?.view?.requestLayout()
    }
}
