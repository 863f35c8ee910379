package com.zalvaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.applog.AppLog;
import com.tendcloud.tenddata.TCAgent;
import com.zalvaza.lib.util.ZSSharedPreferences;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sas.ZTConfig;
import com.zalvaza.sas.ZTSdk;
import com.zalvaza.sdk.security.CallbackResultHolder;
import com.zalvaza.third.bugly.BuglyAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.LocalServer;

/** The SDK core's jobs, through ZSSdk / ZTSdk against the local server and the stand-ins. */
public class ZSSdkTest extends CoreTestBase {

    private Map<String, Object> login() throws Exception {
        final List<Map<String, Object>> result = new ArrayList<>();
        ZSSdk.initSdks();
        ZSSdk.onSdkLoginResult(result::add);
        waitFor(() -> !result.isEmpty());
        return result.get(0);
    }

    @Test
    public void startLoadsConfigThenInitSdksLogsInAndStartsServices() throws Exception {
        ZTSdk.initSdk(app, new ZTConfig.Builder().setAppId("zsapp01").build());
        assertFalse(ZTSdk.initialized);
        final boolean[] loaded = {false};
        ZSSdk.onSdkLoadResult(() -> loaded[0] = true);
        startSdk();
        assertTrue(loaded[0]);
        assertEquals("official", ZSSdk.getChannel());
        List<String> asked = LocalServer.received("/api/ad_config/index");
        assertTrue(asked.get(asked.size() - 1).contains("app_id=zsapp01"));

        Map<String, Object> info = login();
        String uuid = (String) info.get("gameUUID");
        assertEquals(36, uuid.length());
        assertEquals(0, info.get("attribute"));
        assertEquals(uuid, ZSSharedPreferences.getInstance(app).getParam("game_uuid", ""));
        assertTrue(TCAgent.events.contains("init appId=TD0123456789ABCDEF channel=official"));
        assertEquals("init aid=210001 channel=official", AppLog.events.get(0));
        assertEquals(0, CallbackResultHolder.errorCode);
        assertTrue(BuglyAgent.initialized);
    }

    @Test
    public void reportEventIsSkippedBeforeLoginThenSentWithUuid() throws Exception {
        startSdk();
        ZSSdk.reportEvent(Collections.singletonMap("stage", "early"));
        ZSSdk.reportEvent(null);
        String uuid = (String) login().get("gameUUID");

        int before = LocalServer.received("/report").size();
        ZSSdk.reportEvent(Collections.singletonMap("stage", 7));
        waitFor(() -> LocalServer.received("/report").size() > before);
        List<String> reports = LocalServer.received("/report");
        String sent = reports.get(reports.size() - 1);
        assertTrue(sent.contains("stage=7") && sent.contains("gameUuid=" + uuid) && sent.contains("app=zsdemo"));
        for (String report : reports) assertFalse(report.contains("stage=early"));

        ZSSdk.reportAlarm("crash", "boom");
        waitFor(() -> LocalServer.received("/").stream().anyMatch(s -> s.contains("title=crash")));
    }

    @Test
    public void consentIsStoredAskedAgainAfterClearOrNewVersionOnJuliang() throws Exception {
        ZSSdk.init(app, new ZSConfig.Builder().setPrivacy(true).build());
        final List<String> answers = new ArrayList<>();
        ZSSdk.onPolicyResult(policy("js", answers));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ZSSdk.showPrivacyDialog(activity, "u", "p", policy("host", answers));
        assertTrue(answers.isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        assertEquals("[host agree, js agree]", answers.toString());
        waitFor(ZSSdk::isSdkLoadResult);

        assertNull(showAndGetDialog(activity, answers));
        assertEquals("host agree", answers.get(answers.size() - 1));

        ZSSdk.clearPolicyInfo();
        Dialog dialog = showAndGetDialog(activity, answers);
        assertNotNull(dialog);
        ZSUtils.userAgent = null;
        dialog.findViewById(R.id.btn_exit).performClick();
        assertEquals("host disagree", answers.get(answers.size() - 1));
        assertNull(ZSUtils.userAgent);

        im().sdkConfig.setChannel("巨量");
        ZSSharedPreferences.getInstance(app).saveParam("zs_policy_agree", true);
        ZSSharedPreferences.getInstance(app).saveParam("zs_app_last_version", 99);
        assertNotNull(showAndGetDialog(activity, answers));
    }

    private static Dialog showAndGetDialog(Activity activity, List<String> answers) {
        ShadowDialog.reset();
        ZSSdk.showPrivacyDialog(activity, "u", "p", policy("host", answers));
        return ShadowDialog.getLatestDialog();
    }

    private static ZSSdk.OnPolicyResult policy(final String who, final List<String> answers) {
        return new ZSSdk.OnPolicyResult() {
            @Override
            public void onAgree() {
                answers.add(who + " agree");
            }

            @Override
            public void onDisAgree() {
                answers.add(who + " disagree");
            }
        };
    }
}
