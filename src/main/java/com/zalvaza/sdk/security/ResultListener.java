package com.zalvaza.sdk.security;

/**
 * The holders call each listener at most once, then drop it.
 */
public interface ResultListener {
    /**
     *
     * @param errorCode 0 代表成功
     * @param message 成功：获取到的结果；失败：错误信息
     */
    void onResult(int errorCode, String message);
}
