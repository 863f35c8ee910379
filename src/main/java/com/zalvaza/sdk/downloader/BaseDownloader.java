package com.zalvaza.sdk.downloader;

public abstract class BaseDownloader {
}
