/*
 * Shows the stored message as a long toast through the bridge's context. Wrapping it in a Runnable
 * lets the caller post it to a thread with a Looper, which Toast needs.
 */
package com.zalvaza.sdk.adbridge;

import android.widget.Toast;

public class ToastShower implements Runnable {
    public final WebBridge bridge;
    public final String message;

    public ToastShower(WebBridge bridge, String message) {
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(bridge.context, message, Toast.LENGTH_LONG).show();
    }
}
