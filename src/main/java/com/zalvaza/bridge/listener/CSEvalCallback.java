/*
 * Callback that takes a method name and a JSON string on each call.
 */
package com.zalvaza.bridge.listener;

public interface CSEvalCallback {
    void onCallCS(String methodName, String json);
}
