package com.zalvaza.third.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.zalvaza.bridge.ZBSdk;
import com.zalvaza.bridge.listener.CSEvalCallback;
import com.zalvaza.bridge.listener.JSEvalCallback;
import com.zalvaza.sdk.CoreTestBase;
import com.zalvaza.sdk.callback.WeChatApi;
import com.zalvaza.sdk.core.SdkState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** WeChat sign-in and pay from the page (ZBSdk) through the entry activities, seen as the zsCall.* and C# calls. */
public class WeChatTest extends CoreTestBase {
    final List<String> js = new ArrayList<>();
    final List<String> cs = new ArrayList<>();
    final JSEvalCallback jsOut = js::add;
    final CSEvalCallback csOut = (method, json) -> cs.add(method + " " + json);

    @Before
    public void openPage() throws Exception {
        SdkState.enabled = false;
        SdkState.wechatApi = null;
        WeChatApi.authCode = null;
        WeChatApi.lastRequest = null;
        startSdk();
        Robolectric.buildActivity(Activity.class).setup();
        ZBSdk.onJSEvent(jsOut);
        ZBSdk.onCSEvent(csOut);
    }

    @After
    public void closePage() {
        ZBSdk.offJSEvent(jsOut);
        ZBSdk.offCSEvent(csOut);
    }

    void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** Plays WeChat returning to the app: opens the activity it was asked to start with that Intent. */
    void answer(Class<? extends Activity> entry) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().resolveActivity(started, 0).activityInfo.targetActivity, entry.getName());
        Robolectric.buildActivity(entry, new Intent(app, entry).putExtras(started)).create();
    }

    @Test
    public void configRegistersTheClientAndTheRefreshReceiver() {
        assertEquals("wx0123456789abcdef", SdkState.appId);
        assertFalse(ZBSdk.isInstall("wechat"));
        installWeChat();
        assertTrue(ZBSdk.isInstall("wechat"));
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        assertEquals(1, shadowOf(app).getReceiversForIntent(refresh).size());
    }

    @Test
    @Config(qualifiers = "ar")
    public void signInSendsTheCodeToThePage() {
        installWeChat();
        WeChatApi.authCode = "CODE1";
        ZBSdk.authorize("wx");
        answer(ZSEntryActivity.class);
        assertEquals(Arrays.asList("zsCall.onAuthor(0, 'Q09ERTE=');"), js);
        assertEquals(Arrays.asList("onAuthor {\"errCode\":0,\"code\":\"CODE1\"}"), cs);
        assertEquals("snsapi_userinfo", WeChatApi.lastRequest.getString("_wxapi_sendauth_req_scope"));
    }

    @Test
    public void payAnswersThePageWithWeChatsResult() {
        installWeChat();
        ZBSdk.pay("wx", "page-app-id", "partner1", "prepay1", "pkg", "nonce1", "1700000000", "sign1");
        answer(ZSPayEntryActivity.class);
        assertEquals(Arrays.asList("zsCall.onPayResult(-2, 'null');"), js);
        assertEquals(Arrays.asList("onPayResult {\"errCode\":-2}"), cs);
        assertEquals("wx0123456789abcdef", WeChatApi.lastRequest.getString("_wxapi_payreq_appid"));
        assertEquals("prepay1", WeChatApi.lastRequest.getString("_wxapi_payreq_prepayid"));
    }

    @Test
    public void signInCancelledNotInstalledOrNoClient() {
        installWeChat();
        ZBSdk.authorize("wx");
        answer(ZSEntryActivity.class);
        shadowOf(app.getPackageManager()).deletePackage("com.tencent.mm");
        ZBSdk.authorize("wx");
        ZBSdk.pay("wx", "page-app-id", "partner1", "prepay1", "pkg", "nonce1", "1700000000", "sign1");
        installWeChat();
        SdkState.wechatApi = null;
        ZBSdk.authorize("wx");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(Arrays.asList("zsCall.onAuthor(-2, '用户点击取消并返回');",
                "zsCall.onAuthor(-1, '微信没有初始化');", "zsCall.onAuthor(-1, '微信没有初始化');"), js);
        assertEquals(Arrays.asList("onAuthor {\"errCode\":-2,\"errMsg\":\"用户点击取消并返回\"}",
                "onAuthor {\"errCode\":-1,\"errMsg\":\"微信没有初始化\"}", "onAuthor {\"errCode\":-1,\"errMsg\":\"微信没有初始化\"}"), cs);
    }
}
