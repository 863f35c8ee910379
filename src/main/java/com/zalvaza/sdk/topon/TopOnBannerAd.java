/*
 * Wraps an ATBannerView as a BannerAd. The constructor builds the view at the slot's width and
 * height and attaches a listener that maps load, failure, click, show and close onto the
 * base-class hooks. load reuses a banner that is already ready. setContainer moves the banner into
 * the given container.
 */
package com.zalvaza.sdk.topon;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.sdk.banner.BannerAd;
import com.zalvaza.sdk.banner.BannerCallback;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;

public class TopOnBannerAd extends BannerAd {
    public ATBannerView bannerView;

    public TopOnBannerAd(Activity activity, String platformId, ZUAdSlot slot, BannerCallback callback) {
        super(activity, platformId, slot, callback);
        initBanner();
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.TopOn;
    }

    @Override
    public void load() {
        // When a banner is already ready, the load success is reported again without sending a new
        // request.
        if (ready) {
            onLoad(this);
            return;
        }

        bannerView.loadAd();
    }

    public void initBanner() {
        settings = new AdInfo();
        bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(slotId);
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(slot.getWidth(), slot.getHeight()));
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                onLoad(TopOnBannerAd.this);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // Failures carry code -1 and a message joining the SDK code and description; code
                // 3001 with description X gives "3001_X".
                onLoadFail(TopOnBannerAd.this, -1, adError.getCode() + "_" + adError.getDesc());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                onClick(TopOnBannerAd.this);
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                // eCPM is multiplied by 100 and truncated to an int, so 1.237 becomes 123.
                settings.ecpm = (int) (atAdInfo.getEcpm() * 100);
                onShow(TopOnBannerAd.this, settings);
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // Closing clears ready so the next load requests a fresh banner, and detaches the
                // view from its parent.
                ready = false;
                removeFromParent(bannerView);
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
    }

    @Override
    public void setContainer(ViewGroup adContainer) {
        this.container = adContainer;
        // The previous adView is detached and the banner added only when the banner is not already
        // a child of this container, so repeated calls do not add it twice.
        if (bannerView.getParent() != container) {
            removeFromParent(adView);
            container.addView(bannerView);
            adView = bannerView;
        }
    }
}
