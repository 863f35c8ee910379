package com.zalvaza.sdk.auth;

import android.os.Bundle;

import com.zalvaza.sdk.message.BaseResp;

public class AuthResponse extends BaseResp {

    public String code;
    public String state;

    public AuthResponse(Bundle bundle) {
        readBundle(bundle);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void readBundle(Bundle bundle) {
        super.readBundle(bundle);
        code = bundle.getString("_wxapi_sendauth_resp_token");
        state = bundle.getString("_wxapi_sendauth_resp_state");
    }
}
