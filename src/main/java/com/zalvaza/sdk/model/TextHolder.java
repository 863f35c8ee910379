/*
 * Holds one app ID string, empty until a caller assigns it.
 */
package com.zalvaza.sdk.model;

public class TextHolder {

    public String appId ="";
}
