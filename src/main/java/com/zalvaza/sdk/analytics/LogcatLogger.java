/*
 * Implements ILogger by sending each message and throwable to Android's error log under one fixed
 * tag, but only when enabled is true.
 */
package com.zalvaza.sdk.analytics;

import android.util.Log;

import com.bytedance.applog.ILogger;

public class LogcatLogger implements ILogger {

    public final boolean enabled;

    public LogcatLogger(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void log(String msg, Throwable throwable) {
        if (this.enabled) {
            Log.e("ZS_DMP", msg, throwable);
        }
    }
}
