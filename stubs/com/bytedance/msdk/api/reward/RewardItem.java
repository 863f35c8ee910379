// Stand-in for the GroMore reward result (com.bytedance.msdk.api.reward.RewardItem).
package com.bytedance.msdk.api.reward;

public interface RewardItem {
    boolean rewardVerify();
}
