// Stand-in for the Baidu content-feed request parameters (com.baidu.mobads.sdk.api.CPUWebAdRequestParam): the builder
// ignores its settings.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {

    public static class Builder {
        public Builder setCustomUserId(String userId) {
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam();
        }
    }
}
