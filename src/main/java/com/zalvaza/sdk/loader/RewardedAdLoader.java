/*
 * Loads and shows a rewarded video ad for a slot through a list of adapter ads, loaded in two
 * passes: first the adapters of the network picked from a rotation list, then all the others.
 * RewardedLoadTask builds the list and the rotation on the UI thread and calls startLoad. Adapter
 * callbacks drive loadAt forward, and a first-pass success advances the rotation so the next load
 * favours the next network. The loading flag keeps one load running at a time, and onShow reports
 * each show to the callback URL before it tells the show listener.
 */
package com.zalvaza.sdk.loader;

import android.app.Activity;

import com.android.volley.Request;
import com.zalvaza.ad.ZUAdInfo;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZURewardedVideoAd;
import com.zalvaza.sdk.ZSSdk;
import com.zalvaza.sdk.base.BaseAd;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.http.AdReportManager;
import com.zalvaza.sdk.http.AdRequest;
import com.zalvaza.sdk.reward.BaseRewardAd;
import com.zalvaza.sdk.reward.RewardAdCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RewardedAdLoader extends ZURewardedVideoAd implements RewardAdCallback {
    public final Activity activity;
    public final ZUAdSlot adSlot;
    public final ArrayList<BaseRewardAd> adList = new ArrayList<>();
    /**
     * Copied from the ad units by RewardedLoadTask; each show sends a GET report to it.
     */
    public String showCallbackUrl;
    public Map<String, Object> customData;
    public ZURewardedVideoAdLoadListener loadListener;
    public ZURewardedVideoAdListener showListener;
    public AdNetwork currentType;
    public BaseRewardAd loadedAd;
    public ArrayList<AdNetwork> priorityTypes;
    /**
     * Position in priorityTypes of the network to favour on the next startLoad; startLoad wraps it
     * to 0 once it runs past the end.
     */
    public int rotationIndex;
    public int currentIndex;
    /**
     * True during the pass over the favoured network's adapters, false during the pass over the
     * rest.
     */
    public boolean firstPass;
    /**
     * Set when a load starts, and cleared on success or when loading ends in an error.
     */
    public boolean loading;

    public RewardedAdLoader(Activity activity, ZUAdSlot adSlot) {
        this.activity = activity;
        this.adSlot = adSlot;
    }

    @Override
    public void load(ZURewardedVideoAdLoadListener loadListener) {
        this.loadListener = loadListener;
        // A call made while a load runs does not start another one, but the listener replaced
        // above still receives that load's result.
        if (!loading) {
            loading = true;
            if (adList.size() == 0) {
                if (ZSSdk.isSdkLoadResult()) {
                    activity.runOnUiThread(new RewardedLoadTask(this));
                } else {
                    ZSSdk.onSdkLoadResult(new ZSSdk.OnLoadListener() {
                        @Override
                        public void onLoad() {
                            activity.runOnUiThread(new RewardedLoadTask(RewardedAdLoader.this));
                        }
                    });
                }
            } else {
                startLoad();
            }
        }
    }

    @Override
    public void setCustomData(Map<String, Object> customData) {
        // Kept so RewardedLoadTask can apply it to adapters built later, and also pushed to the
        // adapters already in the list.
        this.customData = customData;
        for (BaseRewardAd ad : adList) {
            ad.setExtras(this.customData);
        }
    }

    @Override
    public void show(Activity activity, ZURewardedVideoAdListener showListener, String scene) {
        this.showListener = showListener;
        if (loadedAd == null) {
            notifyShowError(-1, "请先加载激励广告");
        } else {
            if (loadedAd.ready) {
                loadedAd.show(activity, scene);
            } else {
                notifyShowError(-400, "激励广告已被展示");
            }
        }
    }

    public final void startLoad() {
        if (adList.size() == 0) {
            String errMsg = String.format(Locale.getDefault(), "请检查激励视频广告代码位配置,代码位id=%s", adSlot.getAdUnitId());
            loading = false;
            if (loadListener != null) {
                loadListener.onRewardedVideoAdLoadError(-1, errMsg);
            }
            return;
        }

        firstPass = true;

        // An empty rotation list selects CPM, which matches every adapter, so the first pass tries
        // them all and the second loads none. With [GDT, TopOn] and rotationIndex 2, the index
        // wraps to 0 and GDT is favoured.
        if (priorityTypes.size() == 0) {
            currentType = AdNetwork.CPM;
        } else {
            if (rotationIndex >= priorityTypes.size()) {
                rotationIndex = 0;
            }
            currentType = priorityTypes.get(rotationIndex);
        }

        loadAt(0);
    }

    public final void loadAt(int index) {
        if (index == adList.size()) {
            // Trace with adapters [GDT, TopOn, GDT] and TopOn favoured: the first pass skips 0 and
            // loads 1, and on failure it skips 2 and reaches 3. It then restarts at 0 with
            // firstPass false and loads 0, then 2; a failure at 2 reaches 3 again and reports
            // -200.
            if (!firstPass) {
                loading = false;
                if (loadListener != null) {
                    loadListener.onRewardedVideoAdLoadError(-200, "所有层级已加载完毕，没有可填充的广告位");
                }
            } else {
                firstPass = false;
                loadAt(0);
            }
            return;
        }

        // The first pass loads only units of the current network, the second pass only the others.
        BaseRewardAd ad = adList.get(index);
        boolean matches = AdNetwork.CPM == currentType || ad.getAdProvider() == currentType;
        if ((firstPass && matches) || (!firstPass && !matches)) {
            currentIndex = index;
            ad.load();
        } else {
            loadAt(index + 1);
        }
    }

    public final void notifyShowError(int errCode, String errMsg) {
        if (showListener != null) {
            showListener.onRewardedVideoAdShowError(errCode, errMsg);
        }
    }

    @Override
    public void onLoadSuccess(BaseAd baseAd) {
        // Only a first-pass success moves the rotation, so a second-pass success leaves the same
        // network favoured next time.
        if (firstPass) {
            rotationIndex++;
        }
        loadedAd = (BaseRewardAd) baseAd;
        loading = false;
        if (loadListener != null) {
            loadListener.onRewardedVideoAdLoadSuccess();
        }
    }

    @Override
    public void onShow(BaseAd baseAd, ZUAdInfo zuAdInfo) {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", adSlot.getUserId());
        AdInfo adInfo = (AdInfo) zuAdInfo;
        // Writes the adapter's slot id into the shown info object, so the show listener below
        // receives it too; the cast requires adapters to pass an AdInfo.
        adInfo.adUnitId = baseAd.slotId;
        params.put("requestId", adInfo.requestId);
        params.put("adUnitId", adInfo.adUnitId);

        AdRequest adRequest = new AdRequest();
        adRequest.url = showCallbackUrl;
        adRequest.headers = headers;
        adRequest.params = params;
        adRequest.method = Request.Method.GET;
        adRequest.maxRetries = 20;

        // The callbacks are empty, so the report's outcome does not change what the show listener
        // receives.
        AdReportManager.getInstance().send(activity, adRequest, new AdReportManager.ReportCallback() {

            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void fail(int code, String error) {

            }
        });
        if (showListener != null) {
            showListener.onRewardedVideoAdShow(zuAdInfo);
        }
    }

    @Override
    public void onLoadFailed(BaseAd baseAd, int errCode, String errMsg) {
        AdManager.getInstance().logger.log("激励视频广告加载失败，adUnion=%s, adType=%s, adUnitId=%s, errCode=%d, errMsg=%s",
                baseAd.getAdProvider().getName(), baseAd.getAdType().getName(), baseAd.slotId, errCode, errMsg);

        // Continues from the adapter after the one that failed; loadAt skips adapters that do not
        // belong to the current pass.
        loadAt(currentIndex + 1);
    }
}
