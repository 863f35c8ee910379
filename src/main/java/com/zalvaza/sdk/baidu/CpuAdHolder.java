package com.zalvaza.sdk.baidu;

import android.app.Activity;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.zalvaza.ad.ZUViewDP;
import com.zalvaza.sdk.dp.BaseViewDp;

/**
 * 百度内容联盟（CPU）信息流，每页一个频道
 */
public class CpuAdHolder extends BaseViewDp {

    /**
     * 各页的频道id：推荐、娱乐、体育
     */
    public int[] channelIds = new int[]{1022, 1001, 1002};

    public CpuAdView cpuAdView;

    public final SparseArray<CpuAdView> views = new SparseArray<>();

    public CPUWebAdRequestParam requestParam;

    public CpuAdHolder(Activity activity, String slotId, String userId, ZUViewDP.ViewDPListener listener) {
        super(activity, slotId, listener);
        requestParam = new CPUWebAdRequestParam.Builder().setCustomUserId(userId).build();
    }
}
