/*
 * Global on/off flag that stays false until some caller assigns it at runtime.
 */
package com.zalvaza.sdk.analytics;

public class GdtActionSwitch {
    public static boolean enabled = false;
}
