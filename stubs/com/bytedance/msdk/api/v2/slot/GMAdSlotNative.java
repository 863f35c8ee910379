// Stand-in for the GroMore native slot (com.bytedance.msdk.api.v2.slot.GMAdSlotNative): the builder ignores its
// settings.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {

    public static class Builder {
        public Builder setAdStyleType(int type) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative();
        }
    }
}
