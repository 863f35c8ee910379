// Stand-in for GDT com.qq.e.ads.banner2.UnifiedBannerView: fills on the main thread once GDTAdSdk has an app id,
// shows a green placeholder and reports the exposure when it is attached to a window.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean loaded;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(GDTAdSdk.appId)) {
                    listener.onNoAD(new AdError(2003, "SDK not initialised"));
                    return;
                }
                if (getChildCount() == 0) {
                    View view = new View(getContext());
                    view.setBackgroundColor(0xFF43A047);
                    addView(view);
                }
                loaded = true;
                listener.onADReceive();
                if (isAttachedToWindow()) {
                    expose();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            expose();
        }
    }

    private void expose() {
        loaded = false;
        listener.onADExposure();
    }

    public int getECPM() {
        return 100;
    }
}
