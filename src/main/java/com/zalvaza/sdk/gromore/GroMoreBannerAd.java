/*
 * Adapts a GroMore banner to the app's BannerAd lifecycle: the constructor builds the slot config
 * and one show listener, load() requests an ad and reports through onLoad or onLoadFail, and
 * setContainer() moves the loaded banner view into a host layout. Show callbacks copy eCPM data
 * into the inherited settings before onShow, while close and show failure clear ready.
 * setContainer() must follow a successful load(), since it reads the view from bannerAd.
 */
package com.zalvaza.sdk.gromore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.zalvaza.ad.ZUAdSlot;
import com.zalvaza.ad.ZUBannerAd;
import com.zalvaza.sdk.banner.BannerAd;
import com.zalvaza.sdk.banner.BannerCallback;
import com.zalvaza.sdk.loader.BannerAdAdapter;
import com.zalvaza.sdk.model.AdInfo;
import com.zalvaza.sdk.model.AdNetwork;

public class GroMoreBannerAd extends BannerAd {

    public GMBannerAd bannerAd;
    public GMAdSlotBanner adSlot;

    public GroMoreBannerAd(final Activity activity, final String slotId, final ZUAdSlot slot, final BannerCallback callback) {
        super(activity, slotId, slot, callback);
        // Runs in the constructor so bannerListener and adSlot exist before load() attaches them.
        createListeners();
    }

    @Override
    public AdNetwork getAdProvider() {
        return AdNetwork.GroMore;
    }

    @Override
    public void load() {
        // A banner still marked ready is reported again instead of being requested anew.
        if (ready) {
            onLoad(this);
            return;
        }
        bannerAd = new GMBannerAd(activity, slotId);
        // The listener is attached before loadAd so show, click and close events from this new ad
        // reach the shared handlers.
        bannerAd.setAdBannerListener(bannerListener);
        bannerAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                onLoad(GroMoreBannerAd.this);
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                onLoadFail(GroMoreBannerAd.this, adError.code, adError.message);
            }
        });
    }

    @Override
    public void setContainer(final ViewGroup group) {

        container = group;
        // Clearing ready here makes the next load() fetch a new banner rather than report this one
        // again.
        ready = false;
        View newView = bannerAd.getBannerView();
        // Android refuses to add a view that already has a parent, so the swap only happens for an
        // unattached view; otherwise nothing is moved and adView is unchanged.
        if (newView != null && newView.getParent() == null) {
            removeFromParent(adView);
            container.addView(newView);
            adView = newView;
        }
    }

    public GMBannerAdListener bannerListener;

    public void createListeners() {
        settings = new AdInfo();
        bannerListener = new GMBannerAdListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                ready = false;
                View bannerView = bannerAd.getBannerView();
                removeFromParent(bannerView);
            }

            @Override
            public void onAdClicked() {
                onClick(GroMoreBannerAd.this);
            }

            @Override
            public void onAdShow() {
                GMAdEcpmInfo showEcpm = bannerAd.getShowEcpm();
                if (showEcpm != null) {
                    // The pre-eCPM string is parsed as a double and truncated, e.g. "12.7" becomes
                    // 12.
                    settings.ecpm = (int) Double.parseDouble(showEcpm.getPreEcpm());
                    settings.adNetworkRitId = showEcpm.getAdNetworkRitId();
                    settings.requestId = showEcpm.getRequestId();
                }
                onShow(GroMoreBannerAd.this, settings);
            }

            @Override
            public void onAdShowFail(AdError adError) {
                int code = adError.code;
                String message = adError.message;
                ready = false;
                // Show errors go straight to the adapter's showListener; this requires the
                // callback to be a BannerAdAdapter, as the cast fails for any other
                // BannerCallback.
                BannerCallback callback = GroMoreBannerAd.this.listener;
                if (callback != null) {
                    ZUBannerAd.ZUBannerAdListener showListener = ((BannerAdAdapter) callback).showListener;
                    if (showListener != null) {
                        showListener.onBannerAdShowError(code, message);
                    }
                }
            }
        };
        adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(slot.getWidth(), slot.getHeight())
                .build();
    }
}
