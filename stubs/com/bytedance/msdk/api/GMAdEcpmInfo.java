// Stand-in for the GroMore shown-ad price info (com.bytedance.msdk.api.GMAdEcpmInfo): no price, the unit id, a fresh
// request id.
package com.bytedance.msdk.api;

import java.util.UUID;

public class GMAdEcpmInfo {
    private final String ritId;
    private final String requestId = UUID.randomUUID().toString();

    public GMAdEcpmInfo(String ritId) {
        this.ritId = ritId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public String getAdNetworkRitId() {
        return ritId;
    }

    public String getRequestId() {
        return requestId;
    }
}
