/*
 * Builds a banner's candidate list from the configured ad units and then starts its waterfall. It
 * runs on the activity's UI thread, posted either directly by BannerAdAdapter.load or by
 * BannerLoadCallback.
 */
package com.zalvaza.sdk.loader;

import android.text.TextUtils;

import com.zalvaza.sdk.ads.BannerAdProvider;
import com.zalvaza.sdk.banner.BannerAd;
import com.zalvaza.sdk.gdt.GdtBannerAd;
import com.zalvaza.sdk.gromore.GroMoreBannerAd;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnit;
import com.zalvaza.sdk.tradplus.TradPlusBannerAd;
import com.zalvaza.sdk.topon.TopOnBannerAd;

import java.util.ArrayList;

public class BannerLoadTask implements Runnable {
    public final BannerAdAdapter banner;

    public BannerLoadTask(BannerAdAdapter banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // Clearing first keeps a rebuild from appending a second copy of the candidates.
        this.banner.adCandidates.clear();
        final AdType[] adTypes = new AdType[]{
                AdType.BANNER
        };
        // Ad units come back for the banner type and this slot's id, and their order becomes the
        // order in which candidates are tried.
        ArrayList<AdUnit> adUnits = AdManager.getInstance().getAdUnits(adTypes, this.banner.adSlot.getAdUnitId());
        for (AdUnit adUnit : adUnits) {
            // Units without a slot id are skipped, so they never take a place in the waterfall.
            if (TextUtils.isEmpty(adUnit.slotId)) {
                continue;
            }
            BannerAd bannerAd = null;
            // Each of the five recognised networks maps to its own BannerAd class, all with this
            // adapter as their callback. A unit with any other network yields null and is dropped.
            if (AdNetwork.GDT.equals(adUnit.network)) {
                bannerAd = new GdtBannerAd(this.banner.activity, adUnit.slotId, this.banner.adSlot, this.banner);
            } else if (AdNetwork.GroMore.equals(adUnit.network)) {
                bannerAd = new GroMoreBannerAd(this.banner.activity, adUnit.slotId, this.banner.adSlot, this.banner);
            } else if (AdNetwork.TopOn.equals(adUnit.network)) {
                bannerAd = new TopOnBannerAd(this.banner.activity, adUnit.slotId, this.banner.adSlot, this.banner);
            } else if (AdNetwork.TradPlus.equals(adUnit.network)) {
                bannerAd = new TradPlusBannerAd(this.banner.activity, adUnit.slotId, this.banner.adSlot, this.banner);
            } else if (AdNetwork.Modoo.equals(adUnit.network)) {
                bannerAd = new BannerAdProvider(this.banner.activity, adUnit.slotId, this.banner.adSlot, this.banner);
            }
            if (bannerAd != null) {
                this.banner.adCandidates.add(bannerAd);
            }
        }
        // Starts at index 0, or reports -1 if nothing was added.
        this.banner.loadFirstCandidate();
    }
}
