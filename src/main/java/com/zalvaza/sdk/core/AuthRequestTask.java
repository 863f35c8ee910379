/*
 * Builds an auth request with a fixed scope and the given state, then sends it through the shared
 * API handle.
 */
package com.zalvaza.sdk.core;

import com.zalvaza.sdk.auth.AuthRequest;

public class AuthRequestTask implements Runnable
{
    public final String state;

    public AuthRequestTask(String state) {
        this.state = state;
    }

    @Override
    public void run() {
        AuthRequest request = new AuthRequest();
        request.scope = "snsapi_userinfo";
        request.state = state;
        // Reads SdkState.wechatApi only when run, so it must be set before the task runs.
        SdkState.wechatApi.sendRequest(request);
    }

}
