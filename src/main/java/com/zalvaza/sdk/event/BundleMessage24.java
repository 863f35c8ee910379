package com.zalvaza.sdk.event;

import android.os.Bundle;

import com.zalvaza.sdk.message.BaseResp;

public class BundleMessage24 extends BaseResp {
    public BundleMessage24(Bundle bundle) {
        readBundle(bundle);
    }

    @Override
    public int getType() {
        return 24;
    }

    @Override
    public void readBundle(Bundle bundle) {
        super.readBundle(bundle);
    }
}
