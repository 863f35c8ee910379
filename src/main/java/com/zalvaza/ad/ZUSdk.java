package com.zalvaza.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tradplus.ads.open.TradPlusSdk;
import com.zalvaza.sdk.R;
import com.zalvaza.sdk.ad.AdLogger;
import com.zalvaza.sdk.baidu.BaiduAdManager;
import com.zalvaza.sdk.base.AdState;
import com.zalvaza.sdk.config.AdConfig;
import com.zalvaza.sdk.core.AdApi;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.loader.BannerAdAdapter;
import com.zalvaza.sdk.loader.InterstitialAdHolder;
import com.zalvaza.sdk.loader.NativeAdLoader;
import com.zalvaza.sdk.loader.RewardedAdLoader;
import com.zalvaza.sdk.loader.SplashAdLoader;
import com.zalvaza.sdk.loader.VideoDPLoader;
import com.zalvaza.sdk.loader.ViewDpAd;
import com.zalvaza.sdk.pangle.PangleInitCallback;
import com.zalvaza.sdk.pangle.PangleManager;

public class ZUSdk {
    public static AdApi impl;

    static {
        impl = AdManager.getInstance();
    }


    /**
     * 初始化
     *
     * @param app          上下文
     * @param adInitConfig 初始化配置
     */
    public static void initSdk(Context app, ZUConfig adInitConfig) {
        AdManager adManager = (AdManager) impl;
        adManager.adConfig = adInitConfig.getUnitId();
        adManager.logger = new AdLogger(adInitConfig.isDebug(), "1".equals(adInitConfig.getAppId()));

        // 百度：只有接入了对应SDK（类存在）时才初始化
        if (BaiduAdManager.instance == null) {
            BaiduAdManager.instance = new BaiduAdManager();
        }
        AdState baidu = BaiduAdManager.instance;
        if (TextUtils.isEmpty(adManager.adConfig.baiduAppId)) {
            baidu.initialized = false;
        } else if (!baidu.initialized) {
            boolean baiduAvailable = false;
            try {
                Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
                baiduAvailable = true;
            } catch (Throwable e) {
            }
            if (baiduAvailable) {
                new BDAdConfig.Builder().setAppName(app.getResources().getString(R.string.app_name))
                        .setAppsid(adManager.adConfig.baiduAppId).build(app).init();
                MobadsPermissionSettings.setPermissionReadDeviceID(true);
                MobadsPermissionSettings.setPermissionLocation(true);
                MobadsPermissionSettings.setPermissionStorage(true);
                MobadsPermissionSettings.setPermissionAppList(true);
                baidu.initialized = true;
            }
        }

        // 穿山甲
        PangleManager pangle = PangleManager.getInstance();
        String pangleAppId = adManager.adConfig.pangleAppId;
        if (!TextUtils.isEmpty(pangleAppId) && !pangle.initialized) {
            boolean pangleAvailable = false;
            try {
                Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                pangleAvailable = true;
            } catch (Throwable e) {
            }
            if (pangleAvailable) {
                TTAdSdk.init(app,
                        new TTAdConfig.Builder().appId(pangleAppId).useTextureView(true)
                        .appName(app.getResources().getString(R.string.app_name)).titleBarTheme(1)
                        .allowShowNotify(true).debug(adInitConfig.isDebug()).directDownloadNetworkType(4, 1)
                        .supportMultiProcess(false).build(), new PangleInitCallback(pangle, app, adInitConfig));
            }
        }

        // 聚合平台按 TaurusX、TopOn、TradPlus 的顺序取第一个已接入的，都没有时初始化 GroMore 和广点通
        boolean taurusXAvailable = false;
        try {
            Class.forName("com.taurusx.ads.core.api.TaurusXAds");
            taurusXAvailable = true;
        } catch (Throwable e) {
        }
        if (taurusXAvailable) {
            AdState taurusX = adManager.taurusXManager;
            if (!taurusX.initialized) {
                boolean available = false;
                try {
                    Class.forName("com.taurusx.ads.core.api.TaurusXAds");
                    available = true;
                } catch (Throwable e) {
                }
                if (available) {
                    taurusX.initialized = true;
                }
            }
        } else {
            boolean anyThinkAvailable = false;
            try {
                Class.forName("com.anythink.core.api.ATSDK");
                anyThinkAvailable = true;
            } catch (Throwable e) {
            }
            if (anyThinkAvailable) {
                AdState anyThink = adManager.anyThinkManager;
                AdConfig adConfig = adManager.adConfig;
                String anyThinkAppId = adConfig.topOnAppId;
                String anyThinkAppKey = adConfig.topOnAppKey;
                if (!TextUtils.isEmpty(anyThinkAppId) && !TextUtils.isEmpty(anyThinkAppKey)) {
                    if (!anyThink.initialized) {
                        boolean available = false;
                        try {
                            Class.forName("com.anythink.core.api.ATSDK");
                            available = true;
                        } catch (Throwable e) {
                        }
                        if (available) {
                            ATSDK.init(app, anyThinkAppId, anyThinkAppKey);
                            ATSDK.setNetworkLogDebug(adInitConfig.isDebug());
                            anyThink.initialized = true;
                        }
                    }
                } else {
                    anyThink.initialized = false;
                }
            } else {
                boolean tradPlusAvailable = false;
                try {
                    Class.forName("com.tradplus.ads.open.TradPlusSdk");
                    tradPlusAvailable = true;
                } catch (Throwable e) {
                }
                if (tradPlusAvailable) {
                    AdState tradPlus = adManager.tradPlusManager;
                    String tradPlusAppId = adManager.adConfig.tpAppId;
                    if (TextUtils.isEmpty(tradPlusAppId)) {
                        tradPlus.initialized = false;
                    } else if (!tradPlus.initialized) {
                        boolean available = false;
                        try {
                            Class.forName("com.tradplus.ads.open.TradPlusSdk");
                            available = true;
                        } catch (Throwable e) {
                        }
                        if (available) {
                            TradPlusSdk.initSdk(app, tradPlusAppId);
                            tradPlus.initialized = true;
                        }
                    }
                } else {
                    AdState groMore = adManager.groMoreManager;
                    String groMoreAppId = adManager.adConfig.groMoreAppId;
                    if (TextUtils.isEmpty(groMoreAppId)) {
                        groMore.initialized = false;
                    } else if (!groMore.initialized) {
                        boolean available = false;
                        try {
                            Class.forName("com.bytedance.msdk.api.v2.GMMediationAdSdk");
                            available = true;
                        } catch (Throwable e) {
                        }
                        if (available) {
                            GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
                            segment.setChannel(adInitConfig.getChannel());
                            GMMediationAdSdk.initialize(app,
                                    new GMAdConfig.Builder().setAppId(groMoreAppId)
                                    .setAppName(app.getResources().getString(R.string.app_name))
                                    .setDebug(adInitConfig.isDebug()).setConfigUserInfoForSegment(segment).build());
                            groMore.initialized = true;
                        }
                    }
                    AdState gdt = adManager.gdtManager;
                    String gdtAppId = adManager.adConfig.gdtAppId;
                    if (TextUtils.isEmpty(gdtAppId)) {
                        gdt.initialized = false;
                    } else if (!gdt.initialized) {
                        boolean available = false;
                        try {
                            Class.forName("com.qq.e.comm.managers.GDTADManager");
                            available = true;
                        } catch (Throwable e) {
                        }
                        if (available) {
                            GDTAdSdk.init(app.getApplicationContext(), gdtAppId);
                            gdt.initialized = true;
                        }
                    }
                }
            }
        }
    }

    public static ZUBannerAd createBannerAd(Activity activity, ZUAdSlot adSlot) {
        return new BannerAdAdapter(activity, adSlot);
    }

    public static ZUSplashAd createSplashAd(Activity activity, ZUAdSlot adSlot) {
        return new SplashAdLoader(activity, adSlot);
    }

    public static ZUNativeAd createNativeAd(Activity activity, ZUAdSlot adSlot) {
        return new NativeAdLoader(activity, adSlot);
    }

    public static ZUInterstitialAd createInterstitialAd(Activity activity, ZUAdSlot adSlot) {
        return new InterstitialAdHolder(activity, adSlot);
    }

    public static ZURewardedVideoAd createRewardedVideoAd(Activity activity, ZUAdSlot adSlot) {
        return new RewardedAdLoader(activity, adSlot);
    }

    public static ZUVideoDP createVideoDP(Activity activity, ZUAdSlot adSlot, ZUVideoDP.VideoDPListener listener){
        return new VideoDPLoader(activity, adSlot,listener);
    }

    public static ZUViewDP createViewDP(Activity activity, ZUAdSlot adSlot, ZUViewDP.ViewDPListener listener){
        return new ViewDpAd(activity, adSlot,listener);
    }

}
