// Stand-in for the WeChat OpenSDK client (IWXAPI / BaseWXApiImplV10) and for the WeChat app it talks to. isWechatInstalled() is
// true only when package com.tencent.mm is installed. sendRequest plays WeChat's answer: it starts the app's entry activity
// (<package>.wxapi.WXEntryActivity / WXPayEntryActivity) with the response in the Intent; handleIntent reads it back and calls
// onResp. Pay always answers unpaid (errCode -2); sign-in answers cancelled (-2) unless authCode has been set.
package com.zalvaza.sdk.callback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zalvaza.sdk.auth.AuthResponse;
import com.zalvaza.sdk.event.JointPayResponse;
import com.zalvaza.sdk.event.OfflinePayResponse;
import com.zalvaza.sdk.message.BaseReq;
import com.zalvaza.sdk.message.BaseResp;
import com.zalvaza.sdk.openapi.WxEventHandler;

public class WeChatApi implements WechatProvider {

    /** The auth code the stand-in WeChat answers a sign-in with; null answers "cancelled". */
    public static String authCode;
    /** The last request sent, as WeChat received it. */
    public static Bundle lastRequest;

    private final Context context;
    private final String appId;

    public WeChatApi(Context context, String appId, boolean checkSignature, int launchMode) {
        this.context = context;
        this.appId = appId;
    }

    public boolean registerApp(String appId, long flags) {
        return isWechatInstalled();
    }

    @Override
    public boolean isWechatInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean sendRequest(BaseReq req) {
        Bundle request = new Bundle();
        req.writeBundle(request);
        request.putString("_wxapi_appid", appId);
        lastRequest = request;

        Bundle resp = new Bundle();
        resp.putInt("_wxapi_command_type", req.getType());
        String entry = ".wxapi.WXPayEntryActivity";
        resp.putInt("_wxapi_baseresp_errcode", -2);
        if (req.getType() == 1) {
            entry = ".wxapi.WXEntryActivity";
            resp.putString("_wxapi_sendauth_resp_state", request.getString("_wxapi_sendauth_req_state"));
            if (authCode != null) {
                resp.putInt("_wxapi_baseresp_errcode", 0);
                resp.putString("_wxapi_sendauth_resp_token", authCode);
            }
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
        intent.putExtras(resp);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, WxEventHandler handler) {
        Bundle bundle = intent.getExtras();
        if (bundle == null || !bundle.containsKey("_wxapi_command_type")) {
            return false;
        }
        BaseResp resp;
        switch (bundle.getInt("_wxapi_command_type")) {
            case 1:
                resp = new AuthResponse(bundle);
                break;
            case 24:
                resp = new OfflinePayResponse(bundle);
                break;
            case 27:
                resp = new JointPayResponse(bundle);
                break;
            default:
                resp = new BaseResp();
                resp.readBundle(bundle);
        }
        handler.onResp(resp);
        return true;
    }
}
