package com.zalvaza.sdk.event;

import android.os.Bundle;

public class BundleMessage27 extends BundleMessage {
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
