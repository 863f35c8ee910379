package com.zalvaza.sdk.loader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUViewDP;
import com.zalvaza.sdk.baidu.CpuAdHolder;
import com.zalvaza.sdk.baidu.CpuAdListener;
import com.zalvaza.sdk.dp.BaseViewDp;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnit;

import java.util.ArrayList;

public class ViewDpAd extends ZUViewDP {
    public final Activity activity;
    public final ZUAdSlot adSlot;
    public final ViewDPListener listener;
    public final ArrayList<BaseViewDp> adItems = new ArrayList<>();

    public ViewDpAd(Activity activity, ZUAdSlot adSlot, ViewDPListener listener) {
        this.activity = activity;
        this.adSlot = adSlot;
        this.listener = listener;

        loadItems();
    }

    public final void loadItems() {
        AdType[] adTypes = new AdType[]{AdType.VIEW_DP};
        ArrayList<AdUnit> adUnits = AdManager.getInstance().getAdUnits(adTypes, adSlot.getAdUnitId());

        for (AdUnit au : adUnits) {
            if (TextUtils.isEmpty(au.slotId)) {
                continue;
            }

            if (AdNetwork.Baidu == au.network) {
                adItems.add(new CpuAdHolder(activity, au.slotId, adSlot.getUserId(), listener));
            }
        }
    }

    /**
     * 重新请求该页的内容
     */
    @Override
    public void load(int page) {
        for (BaseViewDp item : adItems) {
            CpuAdHolder cpu = (CpuAdHolder) item;
            CpuAdView view = cpu.views.get(page >= cpu.channelIds.length ? 0 : page);
            if (view != null) {
                view.requestData();
            }
        }
    }

    @Override
    public void createView(ViewGroup container) {
        for (BaseViewDp item : adItems) {
            item.container = container;
        }
    }

    /**
     * 展示该页的内容，没有时创建
     */
    @Override
    public void show(int page) {
        for (BaseViewDp item : adItems) {
            CpuAdHolder cpu = (CpuAdHolder) item;
            int index = page >= cpu.channelIds.length ? 0 : page;
            if (cpu.cpuAdView != null) {
                cpu.cpuAdView.setVisibility(View.GONE);
            }
            CpuAdView view = cpu.views.get(index);
            if (view != null) {
                cpu.cpuAdView = view;
                view.setVisibility(View.VISIBLE);
            } else {
                cpu.cpuAdView = new CpuAdView(cpu.activity, cpu.slotId, cpu.channelIds[index], cpu.requestParam, new CpuAdListener(cpu));
                cpu.views.put(index, cpu.cpuAdView);
                cpu.cpuAdView.requestData();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                cpu.container.addView(cpu.cpuAdView, layoutParams);
            }
        }
    }
}
