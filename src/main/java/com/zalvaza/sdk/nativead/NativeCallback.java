package com.zalvaza.sdk.nativead;

public interface NativeCallback {
}
