package com.zalvaza.sdk.config;

public class DownloadConfig {

    public boolean forceUpdate = false;

}
