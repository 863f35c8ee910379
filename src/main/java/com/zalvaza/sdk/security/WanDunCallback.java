/*
 * Forwards each callback result to CallbackResultHolder as success code 0.
 */
package com.zalvaza.sdk.security;

import com.reyun.wandun.RyInterface;

public class WanDunCallback implements RyInterface {
    @Override
    public void callbak(String result) {
        CallbackResultHolder.dispatchResult(0, result);
    }
}
