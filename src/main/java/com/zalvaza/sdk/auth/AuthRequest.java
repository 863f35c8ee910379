package com.zalvaza.sdk.auth;

import android.os.Bundle;

import com.zalvaza.sdk.message.BaseReq;

public class AuthRequest extends BaseReq {

    public String scope;
    public String state;

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void writeBundle(Bundle bundle) {
        super.writeBundle(bundle);
        bundle.putString("_wxapi_sendauth_req_scope", scope);
        bundle.putString("_wxapi_sendauth_req_state", state);
    }
}
