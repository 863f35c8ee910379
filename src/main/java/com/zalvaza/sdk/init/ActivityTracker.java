package com.zalvaza.sdk.init;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalvaza.bridge.ZBSdk;
import com.zalvaza.dmp.ZDSdk;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final InitManager manager;

    public ActivityTracker(InitManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!manager.isLoadApp) {
            manager.notifyAppLoaded();
        }
        ZBSdk.onResume(activity);
        ZDSdk.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ZBSdk.onPause(activity);
        ZDSdk.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
