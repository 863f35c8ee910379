/*
 * Callback that takes a single JSON string on each call.
 */
package com.zalvaza.bridge.listener;

public interface JSEvalCallback {

    void onCallJS(String json);

}
