package com.zalvaza.sdk.http;

import java.util.HashMap;

/**
 * None of these fields are set by default. params must not be null for GET, since it is iterated
 * when the url is built. headers is handed to Volley as-is.
 */
public class AdRequest {
    public int method;
    public String url;
    public int maxRetries;
    public HashMap<String, String> params;
    public HashMap<String, String> headers;
}
