/*
 * Holds a global on/off flag that starts off and that any code may set.
 */
package com.zalvaza.sdk.analytics;

public class AppLogSwitch {
    public static boolean enabled = false;
}
