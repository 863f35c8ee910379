// Stand-in for GDT com.qq.e.ads.rewardvideo.RewardVideoAD: fills on the main thread once GDTAdSdk has an app id;
// show exposes, rewards and closes.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ServerSideVerificationOptions options;
    private boolean valid;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(GDTAdSdk.appId)) {
                    listener.onError(new AdError(2003, "SDK not initialised"));
                    return;
                }
                valid = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean isValid() {
        return valid;
    }

    public void showAD(Activity activity) {
        valid = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                listener.onVideoComplete();
                Map<String, Object> map = new HashMap<>();
                map.put("transId", String.valueOf(System.currentTimeMillis()));
                listener.onReward(map);
                listener.onADClose();
            }
        });
    }

    public int getECPM() {
        return 100;
    }
}
