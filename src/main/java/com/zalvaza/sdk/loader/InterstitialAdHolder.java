/*
 * Runs an interstitial waterfall for one ad slot, like the banner adapter, but with a loading flag
 * that ignores a second load while one is running. load builds candidates from the interstitial ad
 * units or reuses the existing list, then tries index 0 onward. The build happens right away if
 * the SDK has reported its load result, otherwise from the SDK's load callback. Candidates report
 * through the InterstitialCallback methods. loading returns to false on success, on an empty list
 * and when every candidate has failed. show opens the loaded ad on the UI thread through
 * InterstitialShowRunnable.
 */
package com.zalvaza.sdk.loader;

import android.app.Activity;
import android.text.TextUtils;

import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUInterstitialAd;
import com.zalvaza.sdk.ZSSdk;
import com.zalvaza.sdk.ads.InterstitialAdProvider;
import com.zalvaza.sdk.base.BaseAd;
import com.zalvaza.sdk.gdt.GdtInterstitialAd;
import com.zalvaza.sdk.gromore.GroMoreInterstitialAd;
import com.zalvaza.sdk.interstitial.BaseInterstitialAd;
import com.zalvaza.sdk.interstitial.InterstitialCallback;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnit;
import com.zalvaza.sdk.tradplus.TradPlusInterstitialAd;
import com.zalvaza.sdk.topon.TopOnInterstitialAd;

import java.util.ArrayList;
import java.util.Locale;

public class InterstitialAdHolder extends ZUInterstitialAd implements InterstitialCallback {
    /**
     * Ordered candidates, cleared and refilled only by buildCandidates.
     */
    public final ArrayList<BaseInterstitialAd> adCandidates = new ArrayList<>();
    public final Activity activity;
    public final ZUAdSlot adSlot;
    /**
     * The candidate that last loaded; InterstitialShowRunnable reads it at the moment it runs.
     */
    public BaseInterstitialAd loadedAd;
    public ZUInterstitialAdListener showListener;
    public ZUInterstitialAdLoadListener loadListener;
    public int currentIndex;
    /**
     * True from load until a success, an empty list or the end of the waterfall, and while true,
     * further load calls start nothing.
     */
    public boolean loading;

    public InterstitialAdHolder(Activity activity, ZUAdSlot adSlot) {
        this.activity = activity;
        this.adSlot = adSlot;
    }

    public final void buildCandidates() {
        AdType[] adTypes = new AdType[]{
                AdType.INTERSTITIAL
        };
        // Units are fetched for the interstitial type and this slot's id, and their order sets the
        // waterfall order.
        ArrayList<AdUnit> adUnits = AdManager.getInstance().getAdUnits(adTypes, this.adSlot.getAdUnitId());
        adCandidates.clear();
        for (AdUnit adUnit : adUnits) {
            // Units without a slot id never become candidates.
            if (TextUtils.isEmpty(adUnit.slotId)) {
                continue;
            }
            BaseInterstitialAd interstitialAd = null;
            // The five recognised networks map to their own classes with this holder as callback;
            // a unit with any other network is dropped.
            if (AdNetwork.GDT.equals(adUnit.network)) {
                interstitialAd = new GdtInterstitialAd(activity, adUnit.slotId, adSlot, this);
            } else if (AdNetwork.GroMore.equals(adUnit.network)) {
                interstitialAd = new GroMoreInterstitialAd(activity, adUnit.slotId, adSlot, this);
            } else if (AdNetwork.TopOn.equals(adUnit.network)) {
                interstitialAd = new TopOnInterstitialAd(activity, adUnit.slotId, adSlot, this);
            } else if (AdNetwork.TradPlus.equals(adUnit.network)) {
                interstitialAd = new TradPlusInterstitialAd(activity, adUnit.slotId, adSlot, this);
            } else if (AdNetwork.Modoo.equals(adUnit.network)) {
                interstitialAd = new InterstitialAdProvider(activity, adUnit.slotId, adSlot, this);
            }
            if (interstitialAd != null) {
                adCandidates.add(interstitialAd);
            }
        }
        startLoadingCandidates();
    }

    public final void startLoadingCandidates() {
        // With no candidates, loading is cleared so a later load can run, and -1 is reported with
        // the slot id.
        if (this.adCandidates.size() == 0) {
            String errorMessage = String.format(Locale.getDefault(), "请检查插屏广告代码位配置,代码位id=%s", adSlot.getAdUnitId());
            loading = false;
            if (this.loadListener != null) {
                this.loadListener.onInterstitialAdLoadError(-1, errorMessage);
            }
            return;
        }
        loadCandidate(0);
    }

    @Override
    public void load(ZUInterstitialAdLoadListener listener) {
        // Set before the loading check, so a call made during a load replaces the listener, and
        // the newer one receives the running load's result.
        this.loadListener = listener;
        if (this.loading) {
            // 正在加载中，不能重复发起加载
            return;
        }
        this.loading = true;
        if (this.adCandidates.size() == 0) {
            // Unlike the banner path, candidates are built on whichever thread runs this code or
            // the SDK load callback, not posted to the UI thread.
            if (ZSSdk.isSdkLoadResult()) {
                buildCandidates();
            } else {
                ZSSdk.onSdkLoadResult(new ZSSdk.OnLoadListener() {
                    @Override
                    public void onLoad() {
                        buildCandidates();
                    }
                });
            }
        } else {
            startLoadingCandidates();
        }
    }

    @Override
    public void show(Activity activity, ZUInterstitialAdListener listener, String scene) {
        this.showListener = listener;

        // No loaded ad gives -1; a loaded ad whose ready flag is false gives -400.
        if (this.loadedAd == null) {
            notifyShowError(-1, "请先加载插屏广告");
            return;
        }
        if (!this.loadedAd.ready) {
            notifyShowError(-400, "插屏广告已被展示");
            return;
        }
        // Opening is posted to the UI thread of the activity passed to show, which may differ from
        // the activity the holder was built with.
        activity.runOnUiThread(new InterstitialShowRunnable(this, activity, scene));
    }

    public final void loadCandidate(int index) {
        // Past the last index: for example, with 2 candidates that both fail, index 2 arrives
        // here, loading ends and -200 is reported.
        if (index == this.adCandidates.size()) {
            loading = false;
            // 已经加载到最后一层，返回错误
            if (this.loadListener != null) {
                this.loadListener.onInterstitialAdLoadError(-200, "所有层级已加载完毕，没有可填充的广告位");
            }
            return;
        }
        this.currentIndex = index;
        this.adCandidates.get(index).load();
    }

    public final void notifyShowError(int errCode, String errMsg) {
        if (this.showListener != null) {
            this.showListener.onInterstitialAdShowError(errCode, errMsg);
        }
    }

    @Override
    public void onLoadSuccess(BaseAd baseAd) {
        // The cast holds because buildCandidates only adds BaseInterstitialAd instances.
        this.loadedAd = (BaseInterstitialAd) baseAd;
        // Clearing the flag lets a later load run, which restarts from index 0 over the same
        // candidates.
        this.loading = false;
        if (this.loadListener != null) {
            this.loadListener.onInterstitialAdLoadSuccess();
        }
    }

    @Override
    public void onLoadFailed(BaseAd baseAd, int errCode, String errMsg) {
        AdManager.getInstance().logger.log("插屏广告加载失败，adUnion=%s, adType=%s, adUnitId=%s, errCode=%d, errMsg=%s",
                baseAd.getAdProvider().getName(), baseAd.getAdType().getName(), baseAd.slotId, errCode, errMsg);
        // Moves on to the next candidate; loadCandidate handles the end of the list.
        loadCandidate(this.currentIndex + 1);
    }

}
