/*
 * Lists the operations a page can request from the host: an app update, interstitial,
 * rewarded-video and banner ads, native ads, and an install check. The show methods take a
 * callbackId, and the create methods take a position and size.
 */
package com.zalvaza.sdk.adbridge;

public interface JsCallable {
    void updateApp(String apkName, String title, int apkVersion, String downloadUrl, String changeLog, String fileMd5, boolean forced);

    void showInterstitial(String adUnitId, int callbackId);

    void showRewardVideo(String adUnitId, int callbackId);

    boolean isInstall(String type);

    void createBannerAd(String adUnitId, int intervals, int left, int top, int width, int height);

    void showBanner(String adUnitId, int callbackId);

    void createNativeAd(String adUnitId, int left, int top, int width, int height);
}
