// Stand-in for GDT com.qq.e.ads.interstitial2.UnifiedInterstitialAD: fills on the main thread once GDTAdSdk has an
// app id; show opens, exposes and closes.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(GDTAdSdk.appId)) {
                    listener.onNoAD(new AdError(2003, "SDK not initialised"));
                    return;
                }
                valid = true;
                listener.onADReceive();
                listener.onRenderSuccess();
            }
        });
    }

    public boolean isValid() {
        return valid;
    }

    public void show(Activity activity) {
        valid = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADOpened();
                listener.onADExposure();
                listener.onADClosed();
            }
        });
    }

    public int getECPM() {
        return 100;
    }
}
