// Stand-in for the GroMore GDT slot option (com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption, sic).
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdSlotGDTOption {

    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
