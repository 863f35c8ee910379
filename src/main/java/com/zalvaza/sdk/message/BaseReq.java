package com.zalvaza.sdk.message;

import android.os.Bundle;

public class BaseReq {

    public int getType() {
        return 0;
    }

    public void writeBundle(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", getType());
    }
}
