/*
 * Supplies the OAID by reading ZSUtils.oaid on every call, so later updates to that field show
 * through.
 */
package com.zalvaza.sdk.analytics;

import com.kwai.monitor.log.OAIDProxy;
import com.zalvaza.lib.util.ZSUtils;

public class OaidProvider implements OAIDProxy {
    @Override
    public String getOAID() {
        return ZSUtils.oaid;
    }
}
