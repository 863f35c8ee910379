package com.zalvaza.sdk.banner;

public interface BannerCallback {

}
