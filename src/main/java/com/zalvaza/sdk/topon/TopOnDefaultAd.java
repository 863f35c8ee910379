package com.zalvaza.sdk.topon;

import com.zalvaza.sdk.base.AdState;

public class TopOnDefaultAd extends AdState {
}
