package com.zalvaza.sdk.baidu;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.zalvaza.ad.ZUViewDP;
import com.zalvaza.sdk.util.ThreadUtil;

import java.util.Map;

public class CpuAdListener implements CpuAdView.CpuAdViewInternalStatusListener {

    public final CpuAdHolder owner;

    public CpuAdListener(CpuAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void loadDataError(String msg) {
        ZUViewDP.ViewDPListener listener = owner.listener;
        if (listener != null) {
            listener.loadDataError(msg);
        }
    }

    @Override
    public void onAdClick() {
        ZUViewDP.ViewDPListener listener = owner.listener;
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public void onAdImpression(String impressionAdNums) {
        ZUViewDP.ViewDPListener listener = owner.listener;
        if (listener != null) {
            listener.onAdImpression(ThreadUtil.parseIntOrDefault(impressionAdNums, 0));
        }
    }

    @Override
    public void onContentClick() {
        ZUViewDP.ViewDPListener listener = owner.listener;
        if (listener != null) {
            listener.onContentClick();
        }
    }

    @Override
    public void onContentImpression(String impressionContentNums) {
        ZUViewDP.ViewDPListener listener = owner.listener;
        if (listener != null) {
            listener.onContentImpression(ThreadUtil.parseIntOrDefault(impressionContentNums, 0));
        }
    }

    @Override
    public void onExitLp() {
    }

    @Override
    public void onLpContentStatus(Map<String, Object> map) {
    }
}
