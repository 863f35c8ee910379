package com.zalvaza.sdk.init;

import com.zalvaza.sdk.model.AdUnit;

import java.util.Comparator;

/**
 * 按 ecpm 从高到低排序，相同 ecpm 保持服务端顺序
 */
public class AdUnitComparator implements Comparator<AdUnit> {
    public final InitManager manager;

    public AdUnitComparator(InitManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(AdUnit a, AdUnit b) {
        return Double.compare(b.ecpm, a.ecpm);
    }
}
