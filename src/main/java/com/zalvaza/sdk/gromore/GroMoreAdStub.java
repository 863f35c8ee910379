package com.zalvaza.sdk.gromore;

import com.zalvaza.sdk.base.AdPlatform;

public class GroMoreAdStub extends AdPlatform {
}
