package com.zalvaza.sdk.adbridge

import android.view.View

class ViewDPHideTask(
    val manager: AdManager,
    val adUnitId: String
) : Runnable {

    override fun run() {
        val slot = manager.viewDPSlots[adUnitId]
        if (manager.shownViewDPIds.indexOf(adUnitId) == -1) {
            slot?.view?.setVisibility(View.GONE)
            if (manager.viewDPPositions[adUnitId] != null) {
                manager.viewDPs[adUnitId]?.load(manager.viewDPPositions[adUnitId]!!)
            }
            manager.viewDPPositions.put(adUnitId, -1)
        }
    }
}
