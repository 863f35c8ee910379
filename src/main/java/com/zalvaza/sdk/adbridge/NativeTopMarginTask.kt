/*
 * Moves a native ad's container vertically by updating the stored LayoutSlot's top margin and the
 * live FrameLayout params, then requesting layout. Unknown ids are ignored.
 */
package com.zalvaza.sdk.adbridge

import android.widget.FrameLayout

class NativeTopMarginTask(
    val manager: AdManager,
    val topMargin: Int,
    val adUnitId:String
) : Runnable {

    override fun run() {
        manager.nativeSlots[adUnitId]?.topMargin = topMargin
        val layoutParams = manager.nativeSlots[adUnitId]?.view?.layoutParams as FrameLayout.LayoutParams?
        layoutParams?.topMargin = topMargin
        manager.nativeSlots[adUnitId]?.view?.requestLayout()
    }
}
