package com.zalvaza.sdk.adbridge

import android.view.View

class ViewDPHideTask(
    val manager: AdManager,
    val adUnitId: String
) : Runnable {

    override fun run() {
        val slot = manager.viewDPSlots[adUnitId]
        if (manager.hiddenViewDPIds.indexOf(adUnitId) == -1) {
            slot?.view?.setVisibility(View.GONE)
            if (manager.viewDPIds[adUnitId] != null) {
                manager.viewDPs[adUnitId]?.load(manager.viewDPIds[adUnitId]!!)
            }
            manager.viewDPIds.put(adUnitId, -1)
        }
    }
}
