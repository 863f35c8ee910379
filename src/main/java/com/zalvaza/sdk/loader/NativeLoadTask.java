/*
 * Rebuilds a NativeAdLoader's adapter list from AdManager's native ad units for the slot, then
 * starts that loader's waterfall. NativeAdLoader.load posts it to the UI thread, so list building
 * and the first adapter load both happen there.
 */
package com.zalvaza.sdk.loader;

import android.text.TextUtils;

import com.zalvaza.sdk.gdt.GdtNativeAd;
import com.zalvaza.sdk.gromore.GroMoreNativeAd;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.ads.FeedAdProvider;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnit;
import com.zalvaza.sdk.nativead.BaseNativeAd;
import com.zalvaza.sdk.topon.TopOnNativeAd;
import com.zalvaza.sdk.tradplus.TradPlusNativeAd;

import java.util.ArrayList;

public class NativeLoadTask implements Runnable {
    public final NativeAdLoader nativeAdLoader;

    public NativeLoadTask(NativeAdLoader nativeAdLoader) {
        this.nativeAdLoader = nativeAdLoader;
    }

    @Override
    public void run() {
        // Cleared first so a rerun never keeps adapters from an earlier build.
        nativeAdLoader.adList.clear();
        AdType[] adTypes = new AdType[]{AdType.NATIVE};
        ArrayList<AdUnit> adUnits = AdManager.getInstance().getAdUnits(adTypes, nativeAdLoader.adSlot.getAdUnitId());
        BaseNativeAd ad;
        // The order returned by getAdUnits becomes the waterfall order; a unit with an empty slot
        // id or with a network not matched below adds nothing.
        for (AdUnit au : adUnits) {
            ad = null;
            if (TextUtils.isEmpty(au.slotId)) {
                continue;
            }

            if (AdNetwork.GDT == au.network) {
                ad = new GdtNativeAd(nativeAdLoader.activity, au.slotId, nativeAdLoader.adSlot, nativeAdLoader);
            } else if (AdNetwork.GroMore == au.network) {
                ad = new GroMoreNativeAd(nativeAdLoader.activity, au.slotId, nativeAdLoader.adSlot, nativeAdLoader);
            } else if (AdNetwork.TopOn == au.network) {
                ad = new TopOnNativeAd(nativeAdLoader.activity, au.slotId, nativeAdLoader.adSlot, nativeAdLoader);
            } else if (AdNetwork.TradPlus == au.network) {
                ad = new TradPlusNativeAd(nativeAdLoader.activity, au.slotId, nativeAdLoader.adSlot, nativeAdLoader);
            } else if (AdNetwork.Modoo == au.network){
                ad = new FeedAdProvider(nativeAdLoader.activity, au.slotId, nativeAdLoader.adSlot, nativeAdLoader);
            }

            if (ad != null) {
                nativeAdLoader.adList.add(ad);
            }
        }
        // Called even when no adapter was added, so the loader reports the -1 configuration error
        // to its listener.
        nativeAdLoader.startLoad();
    }
}
