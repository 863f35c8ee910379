/*
 * Two public flags, ready and initialized, for subclasses to share.
 */
package com.zalvaza.sdk.base;

public abstract class AdState {
    public boolean ready;
    public boolean initialized;
}
