/*
 * Builds a response from a Bundle using BaseResp's reading unchanged, and reports the fixed type
 * code 27.
 */
package com.zalvaza.sdk.event;

import android.os.Bundle;

import com.zalvaza.sdk.message.BaseResp;

public class JointPayResponse extends BaseResp {
    public JointPayResponse(Bundle bundle) {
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
