/*
 * Builds video content items for a slot from AdManager's VIDEO_DP units and places their fragments
 * in a container. The constructor builds the items synchronously, so createView can run right
 * after it. pause and resume toggle each item's playEnabled flag and its fragment's user-visible
 * hint. createView reads that flag, so a pause made before createView keeps a new fragment hidden.
 */
package com.zalvaza.sdk.loader;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUVideoDP;
import com.zalvaza.sdk.dp.BaseVideoDp;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnit;
import com.zalvaza.sdk.pangle.DpVideoAd;

import java.util.ArrayList;

public class VideoDPLoader extends ZUVideoDP {
    public final Activity activity;
    public final ZUAdSlot adSlot;
    public final VideoDPListener listener;
    public final ArrayList<BaseVideoDp> adItems = new ArrayList<>();

    public VideoDPLoader(Activity activity, ZUAdSlot adSlot, VideoDPListener listener) {
        this.activity = activity;
        this.adSlot = adSlot;
        this.listener = listener;

        loadItems();
    }

    /**
     * Only PANGLE units with a slot id produce an item, so adItems may be empty, and in that case
     * the later calls do nothing.
     */
    public final void loadItems() {
        AdType[] adTypes = new AdType[]{AdType.VIDEO_DP};
        ArrayList<AdUnit> adUnits = AdManager.getInstance().getAdUnits(adTypes, adSlot.getAdUnitId());

        BaseVideoDp ad;
        for (AdUnit au : adUnits) {
            ad = null;

            if (TextUtils.isEmpty(au.slotId)) {
                continue;
            }

            if (AdNetwork.PANGLE == au.network) {
                ad = new DpVideoAd(activity, "", listener);
            }

            if (ad != null) {
                adItems.add(ad);
            }
        }
    }

    @Override
    public void createView(ViewGroup container) {
        // Each item replaces whatever the container holds, so with several items the fragment
        // committed last is the one that stays. commitAllowingStateLoss lets the commit go through
        // even after the activity has saved its state.
        for (BaseVideoDp item : adItems) {
            // The cast relies on loadItems adding only DpVideoAd items.
            DpVideoAd dpVideoAd = (DpVideoAd) item;
            dpVideoAd.fragment = dpVideoAd.widget.getFragment2();
            dpVideoAd.activity.getFragmentManager().beginTransaction().replace(container.getId(), dpVideoAd.fragment).commitAllowingStateLoss();
            if (dpVideoAd.playEnabled) {
                dpVideoAd.fragment.setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void pause() {
        for (BaseVideoDp item : adItems) {
            DpVideoAd dpVideoAd = (DpVideoAd) item;
            // The flag is set before the null check, so an item with no fragment yet still starts
            // hidden when createView runs.
            dpVideoAd.playEnabled = false;
            Fragment fragment = dpVideoAd.fragment;
            if (fragment == null) {
                continue;
            }
            fragment.setUserVisibleHint(false);
        }
    }

    @Override
    public void resume() {
        for (BaseVideoDp item : adItems) {
            DpVideoAd dpVideoAd = (DpVideoAd) item;
            // A fragment not yet created takes its visible hint from this flag in createView.
            dpVideoAd.playEnabled = true;
            Fragment fragment = dpVideoAd.fragment;
            if (fragment == null) {
                continue;
            }
            fragment.setUserVisibleHint(true);
        }
    }
}
