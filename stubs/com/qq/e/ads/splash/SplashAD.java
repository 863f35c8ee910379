// Stand-in for GDT com.qq.e.ads.splash.SplashAD: fills on the main thread once GDTAdSdk has an app id; show puts a
// purple placeholder in the container, exposes, and dismisses after the 5 s countdown.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Context context;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(GDTAdSdk.appId)) {
                    listener.onNoAD(new AdError(2003, "SDK not initialised"));
                    return;
                }
                listener.onADLoaded(SystemClock.elapsedRealtime() + 1800000);
            }
        });
    }

    public void showAd(final ViewGroup container) {
        final View view = new View(context);
        view.setBackgroundColor(0xFF8E24AA);
        container.addView(view);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADPresent();
                listener.onADExposure();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(view);
                listener.onADDismissed();
            }
        }, 5000);
    }

    public int getECPM() {
        return 100;
    }
}
