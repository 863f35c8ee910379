package com.zalvaza.sdk.adbridge;

public interface JsCallable {
}
