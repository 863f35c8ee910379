/*
 * Builds a response from a Bundle using BaseResp's reading unchanged, and reports the fixed type
 * code 24.
 */
package com.zalvaza.sdk.event;

import android.os.Bundle;

import com.zalvaza.sdk.message.BaseResp;

public class OfflinePayResponse extends BaseResp {
    public OfflinePayResponse(Bundle bundle) {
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
