/*
 * Loads a splash ad for a slot by trying adapter ads one by one in list order, then shows the
 * first one that loaded in a given container. load fills adList through SplashLoadTask on the UI
 * thread once the SDK has reported its load result, and later calls reuse the list. Adapter
 * callbacks drive the waterfall: a failure moves to the next index, and a success stores the ad
 * for show.
 */
package com.zalvaza.sdk.loader;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUSplashAd;
import com.zalvaza.sdk.ZSSdk;
import com.zalvaza.sdk.base.BaseAd;
import com.zalvaza.sdk.manager.AdManager;
import com.zalvaza.sdk.splash.BaseSplashAd;
import com.zalvaza.sdk.splash.SplashAdCallback;

import java.util.ArrayList;
import java.util.Locale;

public class SplashAdLoader extends ZUSplashAd implements SplashAdCallback {
    public final Activity activity;
    public final ZUAdSlot adSlot;
    public final ArrayList<BaseSplashAd> adList = new ArrayList<>();
    public ZUSplashAdLoadListener loadListener;
    public ZUSplashAdListener showListener;
    public BaseSplashAd loadedAd;
    /**
     * Index of the adapter now loading, used by onLoadFailed to pick the next one.
     */
    public int currentIndex;

    public SplashAdLoader(Activity activity, ZUAdSlot adSlot) {
        this.activity = activity;
        this.adSlot = adSlot;
    }

    public final void startLoad() {
        if (adList.size() == 0) {
            notifyLoadError(-1, String.format(Locale.getDefault(), "请检查开屏广告代码位配置,代码位id=%s", adSlot.getAdUnitId()));
            return;
        }

        loadAt(0);
    }

    public final void notifyShowError(int errCode, String errMsg) {
        if (showListener != null) {
            showListener.onSplashAdShowError(errCode, errMsg);
        }
    }

    @Override
    public void load(ZUSplashAdLoadListener loadListener) {
        // Each call replaces the listener. There is no loading guard as in the rewarded loader, so
        // a call made during a load starts another walk from index 0 over the same adapters.
        this.loadListener = loadListener;

        if (adList.size() == 0) {
            if (ZSSdk.isSdkLoadResult()) {
                activity.runOnUiThread(new SplashLoadTask(SplashAdLoader.this));
            } else {
                ZSSdk.onSdkLoadResult(new ZSSdk.OnLoadListener() {
                    @Override
                    public void onLoad() {
                        activity.runOnUiThread(new SplashLoadTask(SplashAdLoader.this));
                    }
                });
            }
        } else {
            startLoad();
        }
    }

    @Override
    public void show(ViewGroup container, ZUSplashAdListener showListener) {
        this.showListener = showListener;

        // Codes: -1 when nothing has loaded yet, and -400 when the loaded ad's ready flag is off.
        if (loadedAd == null) {
            notifyShowError(-1, "请先加载开屏广告");
        } else {
            if (loadedAd.ready) {
                loadedAd.show(container);
            } else {
                notifyShowError(-400, "开屏广告已被展示");
            }
        }
    }

    public final void loadAt(int index) {
        // Reached after the last adapter fails: two adapters failing at 0 and 1 lead to loadAt(2),
        // which reports -200.
        if (index == adList.size()) {
            notifyLoadError(-200, "所有层级已加载完毕，没有可填充的广告位");
            return;
        }

        currentIndex = index;
        BaseSplashAd ad = adList.get(index);
        ad.load();
    }

    public final void notifyLoadError(int errCode, String errMsg) {
        if (loadListener != null) {
            loadListener.onSplashAdLoadError(errCode, errMsg);
        }
    }

    @Override
    public void onLoadSuccess(BaseAd baseAd) {
        // Replaces any ad loaded earlier.
        loadedAd = (BaseSplashAd) baseAd;
        if (loadListener != null) {
            loadListener.onSplashAdLoadSuccess();
        }
    }

    @Override
    public void onLoadFailed(BaseAd baseAd, int errCode, String errMsg) {
        AdManager.getInstance().logger.log("adUnion=%s, adType=%s, adUnitId=%s, errCode=%d, errMsg=%s", baseAd.getAdProvider().getName(), baseAd.getAdType().getName(), baseAd.slotId, errCode, errMsg);
        loadAt(currentIndex + 1);
    }
}
