/*
 * Loads one native ad for a slot by trying adapter ads one at a time in list order, as a
 * waterfall. load fills adList through NativeLoadTask on the UI thread once the SDK has reported
 * its load result, and that task calls startLoad; later load calls reuse the list. Each adapter
 * reports back through NativeCallback: a failure moves on to the next index, and a success stores
 * the ad in loadedAd so show can attach it to a container.
 */
package com.zalvaza.sdk.loader;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUNativeAd;
import com.zalvaza.sdk.ZSSdk;
import com.zalvaza.sdk.base.BaseAd;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.nativead.BaseNativeAd;
import com.zalvaza.sdk.nativead.NativeCallback;

import java.util.ArrayList;
import java.util.Locale;

public class NativeAdLoader extends ZUNativeAd implements NativeCallback {

    public final Activity activity;
    public final ZUAdSlot adSlot;
    public final ArrayList<BaseNativeAd> adList = new ArrayList<>();
    public ZUNativeAdLoadListener loadListener;
    public ZUNativeAdListener showListener;
    /**
     * Set only by onLoadSuccess; show attaches it only while its ready flag is set and otherwise
     * reports -400.
     */
    public BaseNativeAd loadedAd;
    /**
     * Index of the adapter now loading, so onLoadFailed knows which one to move past.
     */
    public int currentIndex;

    public NativeAdLoader(Activity activity, ZUAdSlot adSlot) {
        this.activity = activity;
        this.adSlot = adSlot;
    }

    public final void startLoad() {
        // An empty list means no unit for this slot had both a slot id and a supported network,
        // and this is reported as code -1.
        if (adList.size() == 0) {
            notifyLoadError(-1, String.format(Locale.getDefault(), "请检查信息流广告代码位配置,代码位id=%s", adSlot.getAdUnitId()));
            return;
        }

        loadAt(0);
    }

    public final void notifyShowError(int errCode, String errMsg) {
        if (showListener != null) {
            showListener.onNativeAdShowError(errCode, errMsg);
        }
    }

    @Override
    public void load(ZUNativeAdLoadListener loadListener) {
        // Each call replaces the load listener. The list is built only while it is empty, so an
        // empty result is rebuilt on the next call, while a filled list is walked again from index
        // 0 without asking AdManager.
        this.loadListener = loadListener;

        if (adList.size() == 0) {
            if (ZSSdk.isSdkLoadResult()) {
                activity.runOnUiThread(new NativeLoadTask(this));
            } else {
                ZSSdk.onSdkLoadResult(new ZSSdk.OnLoadListener() {
                    @Override
                    public void onLoad() {
                        activity.runOnUiThread(new NativeLoadTask(NativeAdLoader.this));
                    }
                });
            }
        } else {
            startLoad();
        }
    }

    @Override
    public void show(ViewGroup container, ZUNativeAdListener showListener) {
        this.showListener = showListener;

        if (loadedAd == null) {
            notifyShowError(-1, "请先加载信息流广告");
        } else {
            if (loadedAd.ready) {
                loadedAd.setContainer(container);
            } else {
                notifyShowError(-400, "信息流广告已被展示");
            }
        }
    }

    public final void loadAt(int index) {
        // Ends the waterfall once index reaches the list size: with three adapters, failures at 0,
        // 1 and 2 lead to loadAt(3) and error -200.
        if (index == adList.size()) {
            notifyLoadError(-200, "所有层级已加载完毕，没有可填充的广告位");
            return;
        }

        currentIndex = index;
        BaseNativeAd ad = adList.get(index);
        ad.load();
    }

    public final void notifyLoadError(int errCode, String errMsg) {
        if (loadListener != null) {
            loadListener.onNativeAdLoadError(errCode, errMsg);
        }
    }

    @Override
    public void onLoadSuccess(BaseAd baseAd) {
        AdManager.getInstance().logger.log("信息流广告加载成功，adUnion=%s, adType=%s, adUnitId=%s", baseAd.getAdProvider().getName(), baseAd.getAdType().getName(), baseAd.slotId);
        // The cast relies on the adapters in adList, which are BaseNativeAd instances built with
        // this loader as their callback.
        loadedAd = (BaseNativeAd) baseAd;
        if (loadListener != null) {
            loadListener.onNativeAdLoadSuccess();
        }
    }

    @Override
    public void onLoadFailed(BaseAd baseAd, int errCode, String errMsg) {
        AdManager.getInstance().logger.log("信息流广告加载失败，adUnion=%s, adType=%s, adUnitId=%s, errCode=%d, errMsg=%s", baseAd.getAdProvider().getName(), baseAd.getAdType().getName(), baseAd.slotId, errCode, errMsg);
        loadAt(currentIndex + 1);
    }
}
