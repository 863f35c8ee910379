/*
 * Runs a banner waterfall for one ad slot: candidate ads, one per configured ad unit, are tried in
 * order until one loads, and that one is later placed in a container. load either builds the
 * candidate list through BannerLoadTask or reuses the existing list. The build is deferred through
 * BannerLoadCallback until the SDK reports its load result. Candidates report back through the
 * BannerCallback methods: a failure moves to the next index, and running past the end reports
 * -200. Load results reach loadListener and show problems reach showListener.
 */
package com.zalvaza.sdk.loader;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUBannerAd;
import com.zalvaza.sdk.ZSSdk;
import com.zalvaza.sdk.banner.BannerAd;
import com.zalvaza.sdk.banner.BannerCallback;
import com.zalvaza.sdk.base.BaseAd;
import com.zalvaza.sdk.manager.AdManager;

import java.util.ArrayList;
import java.util.Locale;

public class BannerAdAdapter extends ZUBannerAd implements BannerCallback {
    /**
     * Waterfall order, filled by BannerLoadTask; it is empty until the first build, and index 0 is
     * tried first.
     */
    public final ArrayList<BannerAd> adCandidates = new ArrayList<>();
    public final Activity activity;
    public final ZUAdSlot adSlot;
    /**
     * Index of the candidate now loading, so onLoadFailed knows which one to move past.
     */
    public int currentIndex;

    /**
     * The candidate that last reported success; while it is null, show treats the banner as not
     * loaded.
     */
    public BannerAd loadedAd;
    public ZUBannerAdListener showListener;
    public ZUBannerAdLoadListener loadListener;


    public BannerAdAdapter(Activity activity, ZUAdSlot adSlot) {
        this.activity = activity;
        this.adSlot = adSlot;
    }

    public final void loadFirstCandidate() {
        // An empty list after building means no usable ad unit matched this slot, so loading ends
        // with -1 instead of trying index 0.
        if (this.adCandidates.size() == 0) {
            String errMsg = String.format(Locale.getDefault(), "请检查横幅广告代码位配置,代码位id=%s", adSlot.getAdUnitId());
            notifyLoadError(-1, errMsg);
            return;
        }
        loadCandidate(0);
    }

    public final void notifyShowError(int errCode, String errMsg) {
        if (this.showListener != null) {
            this.showListener.onBannerAdShowError(errCode, errMsg);
        }
    }

    @Override
    public void load(ZUBannerAdLoadListener listener) {
        this.loadListener = listener;
        // The first load builds candidates on the UI thread, at once if the SDK has already
        // reported its load result and otherwise once it does. Later loads restart the existing
        // list from index 0.
        if (this.adCandidates.size() == 0) {
            if (ZSSdk.isSdkLoadResult()) {
                activity.runOnUiThread(new BannerLoadTask(this));
            } else {
                ZSSdk.onSdkLoadResult(new BannerLoadCallback(this));
            }
        } else {
            loadFirstCandidate();
        }
    }

    @Override
    public void remove() {
        // Detaches every candidate's view, not only the loaded one.
        for (final BannerAd item : adCandidates) {
            item.removeFromParent(item.adView);
        }
    }

    @Override
    public void show(final ViewGroup container, final ZUBannerAdListener listener) {
        this.showListener = listener;
        if (this.loadedAd == null) {
            notifyShowError(-1, "请先加载横幅广告");
            return;
        }
        // A loaded ad whose ready flag is false is refused with -400.
        if (!this.loadedAd.ready) {
            notifyShowError(-400, "横幅广告已被展示");
            return;
        }
        // Showing only hands the container to the loaded ad.
        this.loadedAd.setContainer(container);
    }

    public final void loadCandidate(int index) {
        // Reaching size means every candidate failed. For example, with 3 candidates, failures at
        // 0, 1 and 2 arrive here with index 3.
        if (index == adCandidates.size()) {
            notifyLoadError(-200, "所有层级已加载完毕，没有可填充的广告位");
            return;
        }
        this.currentIndex = index;
        this.adCandidates.get(index).load();
    }

    public final void notifyLoadError(int errorCode, String errorMessage) {
        if (this.loadListener != null) {
            loadListener.onBannerAdLoadError(errorCode, errorMessage);
        }
    }

    @Override
    public void onLoadSuccess(final BaseAd baseAd) {
        AdManager.getInstance().logger.log("横幅广告加载成功，adUnion=%s, adType=%s, adUnitId=%s",
                baseAd.getAdProvider().getName(), baseAd.getAdType().getName(), baseAd.slotId);
        // The cast holds because BannerLoadTask only adds BannerAd instances that use this adapter
        // as their callback.
        this.loadedAd = (BannerAd) baseAd;
        if (this.loadListener != null) {
            loadListener.onBannerAdLoadSuccess();
        }
    }

    @Override
    public void onLoadFailed(final BaseAd baseAd, int errCode, String errMsg) {
        AdManager.getInstance().logger.log("横幅广告加载失败，adUnion=%s, adType=%s, adUnitId=%s, errCode=%d, errMsg=%s",
                baseAd.getAdProvider().getName(), baseAd.getAdType().getName(), baseAd.slotId, errCode, errMsg);
        // Tries the next candidate; loadCandidate ends the waterfall once the list is exhausted.
        loadCandidate(this.currentIndex + 1);
    }
}
