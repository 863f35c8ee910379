package com.zalvaza.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.kwai.monitor.log.TurboAgent;
import com.tendcloud.tenddata.TCAgent;
import com.zalvaza.dmp.ZDSdk;
import com.zalvaza.lib.util.ZSSharedPreferences;
import com.zalvaza.sas.ZTSdk;
import com.qq.gdt.action.GDTAction;
import com.zalvaza.sdk.analytics.GdtActionSwitch;
import com.zalvaza.sdk.analytics.AppLogSwitch;
import com.zalvaza.sdk.analytics.TurboSwitch;
import com.zalvaza.sdk.http.AdReportManager;
import com.zalvaza.sdk.init.InitManager;
import com.zalvaza.sdk.manager.DmpManagerImpl;
import com.zalvaza.sdk.security.CallbackResultHolder;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.LocalServer;

/** Fresh SDK state for each test (the SDK keeps it in statics); the local server answers the SDK's URLs. */
@RunWith(RobolectricTestRunner.class)
public abstract class CoreTestBase {
    protected Application app;

    @Before
    public void resetSdk() {
        app = RuntimeEnvironment.getApplication();
        System.setProperty("zs.server", LocalServer.start());
        ZSSdk.impl = new InitManager();
        ZSSharedPreferences.instance = null;
        AdReportManager.instance = null;
        CallbackResultHolder.errorCode = -1;
        ZTSdk.initialized = false;
        DmpManagerImpl dmp = (DmpManagerImpl) ZDSdk.manager;
        dmp.initialized = false;
        dmp.config = null;
        dmp.pendingEvents.clear();
        AppLogSwitch.enabled = false;
        TurboSwitch.enabled = false;
        GdtActionSwitch.enabled = false;
        GDTAction.actions.clear();
        TCAgent.events.clear();
        AppLog.events.clear();
        TurboAgent.events.clear();
    }

    protected static InitManager im() {
        return (InitManager) ZSSdk.impl;
    }

    /** Runs the main looper (Volley answers there) until the condition holds, for at most 15 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** ZSSdk.init with the manifest's ids (no consent dialog), then waits for the server config. */
    protected void startSdk() throws Exception {
        ZSSdk.init(app, new ZSConfig.Builder().setAppName("demo").build());
        waitFor(ZSSdk::isSdkLoadResult);
    }
}
