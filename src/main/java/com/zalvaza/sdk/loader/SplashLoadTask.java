/*
 * Rebuilds a SplashAdLoader's adapter list from AdManager's splash units for the slot, then starts
 * that loader's waterfall. SplashAdLoader.load posts it to the UI thread.
 */
package com.zalvaza.sdk.loader;

import android.text.TextUtils;

import com.zalvaza.sdk.gdt.GdtSplashAd;
import com.zalvaza.sdk.gromore.GroMoreSplashAd;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.ads.SplashAdProvider;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnit;
import com.zalvaza.sdk.splash.BaseSplashAd;
import com.zalvaza.sdk.topon.TopOnSplashAd;
import com.zalvaza.sdk.tradplus.TradPlusSplashAd;

import java.util.ArrayList;

public class SplashLoadTask implements Runnable {
    public final SplashAdLoader splashAdLoader;

    public SplashLoadTask(SplashAdLoader splashAdLoader) {
        this.splashAdLoader = splashAdLoader;
    }

    @Override
    public void run() {
        // Cleared first so adapters from an earlier build are never kept.
        splashAdLoader.adList.clear();
        AdType[] adTypes = new AdType[]{AdType.SPLASH};
        ArrayList<AdUnit> adUnits = AdManager.getInstance().getAdUnits(adTypes, splashAdLoader.adSlot.getAdUnitId());
        BaseSplashAd ad;
        // Adapters are added in the order getAdUnits returns, which is the order loadAt tries
        // them; a unit with an empty slot id or with none of the networks below is dropped.
        for (AdUnit au : adUnits) {
            ad = null;

            if (TextUtils.isEmpty(au.slotId)) {
                continue;
            }

            if (AdNetwork.GDT == au.network) {
                ad = new GdtSplashAd(splashAdLoader.activity, au.slotId, splashAdLoader.adSlot, splashAdLoader);
            } else if (AdNetwork.GroMore == au.network) {
                ad = new GroMoreSplashAd(splashAdLoader.activity, au.slotId, splashAdLoader.adSlot, splashAdLoader);
            } else if (AdNetwork.TopOn == au.network) {
                ad = new TopOnSplashAd(splashAdLoader.activity, au.slotId, splashAdLoader.adSlot, splashAdLoader);
            } else if (AdNetwork.TradPlus == au.network) {
                ad = new TradPlusSplashAd(splashAdLoader.activity, au.slotId, splashAdLoader.adSlot, splashAdLoader);
            } else if (AdNetwork.Modoo == au.network){
                ad = new SplashAdProvider(splashAdLoader.activity, au.slotId, splashAdLoader.adSlot, splashAdLoader);
            }

            if (ad != null) {
                splashAdLoader.adList.add(ad);
            }
        }

        // Called even with an empty list, so the loader reports the -1 configuration error.
        splashAdLoader.startLoad();
    }
}
