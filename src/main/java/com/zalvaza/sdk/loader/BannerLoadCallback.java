/*
 * Waits for the SDK load signal, then builds and starts the banner waterfall on the UI thread of
 * the banner's activity.
 */
package com.zalvaza.sdk.loader;

import com.zalvaza.sdk.ZSSdk;

public class BannerLoadCallback implements ZSSdk.OnLoadListener {
    public final BannerAdAdapter banner;

    public BannerLoadCallback(BannerAdAdapter banner) {
        this.banner = banner;
    }

    @Override
    public void onLoad() {
        banner.activity.runOnUiThread(new BannerLoadTask(banner));
    }
}
