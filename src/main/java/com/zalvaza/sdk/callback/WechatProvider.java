package com.zalvaza.sdk.callback;

public interface WechatProvider {
}
