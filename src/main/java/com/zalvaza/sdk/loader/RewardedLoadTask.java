/*
 * Rebuilds a RewardedAdLoader's adapter list from AdManager's rewarded video units for the slot,
 * copying in the network rotation list and the show callback URL, then starts the loader.
 * RewardedAdLoader.load posts it to the UI thread.
 */
package com.zalvaza.sdk.loader;

import android.text.TextUtils;

import com.zalvaza.sdk.gdt.GdtRewardedAd;
import com.zalvaza.sdk.gromore.GroMoreRewardAd;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.ads.RewardedVideoAdProvider;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnit;
import com.zalvaza.sdk.reward.BaseRewardAd;
import com.zalvaza.sdk.topon.TopOnRewardVideoAd;
import com.zalvaza.sdk.tradplus.TradPlusRewardAd;

import java.util.ArrayList;

public class RewardedLoadTask implements Runnable {
    public final RewardedAdLoader rewardedAdLoader;

    public RewardedLoadTask(RewardedAdLoader rewardedAdLoader) {
        this.rewardedAdLoader = rewardedAdLoader;
    }

    @Override
    public void run() {
        AdType[] adTypes = new AdType[]{AdType.REWARDED_VIDEO};
        ArrayList<AdUnit> adUnits = AdManager.getInstance().getAdUnits(adTypes, rewardedAdLoader.adSlot.getAdUnitId());

        // Network rotation list configured for this ad type
        rewardedAdLoader.priorityTypes = AdManager.getInstance().adConfig.rewardedVideoNetworks;
        // Cleared so a rerun does not keep adapters from an earlier build; the units keep the
        // order of getAdUnits, which is the order loadAt walks.
        rewardedAdLoader.adList.clear();

        for (AdUnit au : adUnits) {
            BaseRewardAd ad = null;

            if (TextUtils.isEmpty(au.slotId)) {
                continue;
            }

            // Overwritten for every unit that has a slot id, including units with no matching
            // network, so the URL of the last such unit is the one kept.
            rewardedAdLoader.showCallbackUrl = au.showCallbackUrl;

            if (AdNetwork.GDT == au.network) {
                ad = new GdtRewardedAd(rewardedAdLoader.activity, au.slotId, rewardedAdLoader.adSlot, rewardedAdLoader);
            } else if (AdNetwork.GroMore == au.network) {
                ad = new GroMoreRewardAd(rewardedAdLoader.activity, au.slotId, rewardedAdLoader.adSlot, rewardedAdLoader);
            } else if (AdNetwork.TopOn == au.network) {
                ad = new TopOnRewardVideoAd(rewardedAdLoader.activity, au.slotId, rewardedAdLoader.adSlot, rewardedAdLoader);
            } else if (AdNetwork.TradPlus == au.network) {
                ad = new TradPlusRewardAd(rewardedAdLoader.activity, au.slotId, rewardedAdLoader.adSlot, rewardedAdLoader);
            } else if (AdNetwork.Modoo == au.network) {
                ad = new RewardedVideoAdProvider(rewardedAdLoader.activity, au.slotId, rewardedAdLoader.adSlot, rewardedAdLoader);
            }

            if (ad != null) {
                // Covers data given through setCustomData before this build; setCustomData pushes
                // later changes to the adapters already in the list.
                ad.setExtras(rewardedAdLoader.customData);
                rewardedAdLoader.adList.add(ad);
            }
        }

        // Runs even with an empty list, so the loader clears its loading flag and reports -1.
        rewardedAdLoader.startLoad();
    }
}
