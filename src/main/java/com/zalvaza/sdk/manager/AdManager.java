package com.zalvaza.sdk.manager;

import android.text.TextUtils;

import com.zalvaza.sdk.ad.AdLogger;
import com.zalvaza.sdk.base.AdState;
import com.zalvaza.sdk.config.AdConfig;
import com.zalvaza.sdk.core.AdApi;
import com.zalvaza.sdk.gromore.GroMoreManager;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnit;
import com.zalvaza.sdk.topon.TopOnManager;
import com.zalvaza.sdk.tradplus.TradPlusManager;

import java.util.ArrayList;

public class AdManager implements AdApi {
    public static AdManager instance;

    public AdConfig adConfig;
    public AdLogger logger = new AdLogger(false, false);

    public AdState taurusXManager = new AdState() {
    };
    public AdState anyThinkManager = new TopOnManager();
    public AdState tradPlusManager = new TradPlusManager();
    public AdState groMoreManager = new GroMoreManager();
    public AdState gdtManager = new AdState() {
    };

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * 按配置顺序（已按 ecpm 排序）取出广告位id对应的、指定类型的代码位；
     * 没有广告位id的代码位（开屏缓存）对任何广告位id都可用
     */
    public ArrayList<AdUnit> getAdUnits(AdType[] types, String adUnitId) {
        ArrayList<AdUnit> units = new ArrayList<>();
        if (adConfig == null) {
            return units;
        }
        for (AdUnit unit : adConfig.adUnits) {
            if (!TextUtils.isEmpty(unit.adId) && !unit.adId.equals(adUnitId)) {
                continue;
            }
            for (AdType type : types) {
                if (type == unit.type) {
                    units.add(unit);
                    break;
                }
            }
        }
        return units;
    }
}
