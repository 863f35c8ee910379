package com.zalvaza.sdk.baidu;

import com.zalvaza.sdk.base.AdState;

public class BaiduAdManager extends AdState {
    public static BaiduAdManager instance;
}
