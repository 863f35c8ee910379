package com.zalvaza.sdk.message;

import android.os.Bundle;

public class BaseResp {

    public int errCode;
    public String errMsg;
    private int type;

    public int getType() {
        return type;
    }

    public void readBundle(Bundle bundle) {
        type = bundle.getInt("_wxapi_command_type");
        errCode = bundle.getInt("_wxapi_baseresp_errcode");
        errMsg = bundle.getString("_wxapi_baseresp_errstr");
    }
}
