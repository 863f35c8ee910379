package com.zalvaza.sdk.interstitial;

public interface InterstitialCallback {
}
