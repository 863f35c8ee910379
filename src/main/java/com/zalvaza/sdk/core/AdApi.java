package com.zalvaza.sdk.core;

/**
 * 广告接口，由 AdManager 实现
 */
public interface AdApi {
}
