package com.zalvaza.sdk.adbridge

import android.view.View

class NativeHideTask(
    val manager: AdManager,
    val adUnitId: String
) : Runnable {

    override fun run() {
        if (manager.shownNativeIds.indexOf(adUnitId) == -1) {
            manager.nativeSlots[adUnitId]?.let {
                it.view?.setVisibility(View.GONE)
            }
        }
        manager.nativeAds[adUnitId]?.load(null)
    }
}
