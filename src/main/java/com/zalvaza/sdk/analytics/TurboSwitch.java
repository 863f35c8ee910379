/*
 * Global static flag, off by default, that any class can read and write.
 */
package com.zalvaza.sdk.analytics;

public class TurboSwitch {
    public static boolean enabled = false;
}
