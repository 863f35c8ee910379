// Stand-in for the GroMore user segment (com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment).
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
