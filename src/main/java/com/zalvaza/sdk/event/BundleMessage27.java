package com.zalvaza.sdk.event;

import android.os.Bundle;

import com.zalvaza.sdk.message.BaseResp;

public class BundleMessage27 extends BaseResp {
    public BundleMessage27(Bundle bundle) {
        readBundle(bundle);
    }

    @Override
    public int getType() {
        return 27;
    }

    @Override
    public void readBundle(Bundle bundle) {
        super.readBundle(bundle);
    }
}
