package com.zalvaza.sdk.security;

import com.reyun.wandun.RyInterface;

public class WanDunCallback implements RyInterface {
    @Override
    public void callbak(String s) {
        CallbackResultHolder.dispatchResult(0, s);
    }
}
