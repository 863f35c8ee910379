// Stand-in for the GroMore Baidu slot option (com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption, sic).
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdSlotBaiduOption {

    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
