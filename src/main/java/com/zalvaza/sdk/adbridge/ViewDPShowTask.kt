package com.zalvaza.sdk.adbridge

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.baidu.mobads.sdk.api.CpuAdView
import com.zalvaza.sdk.baidu.CpuAdHolder
import com.zalvaza.sdk.baidu.CpuAdListener
import com.zalvaza.sdk.loader.ViewDpAd

/**
 * 信息流单列加载任务
 *
 * 负责加载和展示信息流单列广告
 *
 * @param manager AdManager实例
 * @param adUnitId 广告位ID
 */
class ViewDPShowTask(
    val manager: AdManager,
    val adUnitId: String,
    val position: Int // 当前页码，用于切页
) : Runnable {

    override fun run() {
        // 1. 确保容器存在
        var slotInfo = manager.viewDPSlots[adUnitId]
        if (slotInfo?.view == null) {
            slotInfo = slotInfo ?: throw NullPointerException()
            AdManager.addSlotLayout(manager, slotInfo)
            // 为各广告项绑定容器
            val viewDp = manager.viewDPs[adUnitId]
            if (viewDp != null) {
                val containerView = slotInfo.view
                val viewDpAd = viewDp as ViewDpAd
                for (adItem in viewDpAd.adItems) {
                    adItem.container = containerView
                }
            }
        }

        // 2. 处理隐藏状态
        if (manager.shownViewDPIds.indexOf(adUnitId) != -1) {
            slotInfo.view?.visibility = View.VISIBLE
        }

        // 3. 展示指定页的广告视图
        val viewDp = manager.viewDPs[adUnitId]
        if (viewDp != null) {
            val viewDpAd = viewDp as ViewDpAd
            for (adItem in viewDpAd.adItems) {
                val cpu = adItem as CpuAdHolder
                val index = if (position >= cpu.channelIds.size) 0 else position
                if (cpu.cpuAdView != null) {
                    cpu.cpuAdView.setVisibility(View.GONE)
                }
                val view = cpu.views[index]
                if (view != null) {
                    cpu.cpuAdView = view
                    view.setVisibility(View.VISIBLE)
                } else {
                    cpu.cpuAdView = CpuAdView(
                            cpu.activity,
                            cpu.slotId,
                            cpu.channelIds[index],
                            cpu.requestParam,
                            CpuAdListener(cpu)
                    )
                    cpu.views.put(index, cpu.cpuAdView)
                    cpu.cpuAdView.requestData()
                    val layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    cpu.container.addView(cpu.cpuAdView, layoutParams)
                }
            }
        }

        // 切页操作
        val lastPosition = manager.viewDPPositions[adUnitId]
        if (lastPosition != null && lastPosition == this.position) {
            manager.viewDPs[adUnitId]?.load(this.position)
        }
        manager.viewDPPositions.put(adUnitId, this.position)
    }
}
