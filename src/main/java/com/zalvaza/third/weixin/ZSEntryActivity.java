/*
 * Receives the login result returned to the app, dispatches it and closes itself. onCreate builds
 * a provider for SdkState.appId and hands it the launching intent, passing this activity as the
 * handler for onReq and onResp. For a successful login the auth code goes to the forwarder's
 * bridge as a script call, a JSON message or both. For a failed login an error message is chosen
 * and passed to the auth listener.
 */
package com.zalvaza.third.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;

import com.zalvaza.sdk.adbridge.AuthorResultForwarder;
import com.zalvaza.sdk.adbridge.WebBridge;
import com.zalvaza.sdk.util.AppUtils;
import com.zalvaza.sdk.core.SdkState;
import com.zalvaza.sdk.message.BaseReq;
import com.zalvaza.sdk.message.BaseResp;
import com.zalvaza.sdk.auth.AuthResponse;
import com.zalvaza.sdk.callback.WeChatApi;
import com.zalvaza.sdk.callback.WechatProvider;
import com.zalvaza.sdk.openapi.WxEventHandler;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ZSEntryActivity
    extends Activity
    implements WxEventHandler
{
    @Override
    public void onReq(BaseReq req) { }

    @Override
    public void onResp(BaseResp resp) {
        // Finishing first closes the activity whatever the response type; the rest of the method
        // still runs.
        finish();
        
        int errCode = resp.errCode;
        // Only login responses are handled; any other type just closes the activity.
        if (RETURN_MSG_TYPE_LOGIN == resp.getType()) {
            AuthResponse response = (AuthResponse) resp;
            if (errCode == 0) {
                SdkState.AuthListener listener = SdkState.authListener;
                if (null != listener) {
                    String code = response.code;
                    // Assumes the listener is an AuthorResultForwarder; any other implementation
                    // throws ClassCastException here.
                    AuthorResultForwarder forwarder = (AuthorResultForwarder) listener;
                    // The two bridge flags are checked separately, so one result can be sent both
                    // as a script and as JSON.
                    if (forwarder.bridge.jsSessionEnabled) {
                        // The auth code is passed to the script Base64-encoded
                        String script = String.format(Locale.ROOT, "zsCall.onAuthor(%d, '%s');", errCode,
                                Base64.encodeToString(code.getBytes(), Base64.NO_WRAP));
                        WebBridge.notifyJsCallbacks(forwarder.bridge, script);
                    }
                    if (forwarder.bridge.jsonSessionEnabled) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("errCode", errCode);
                            // Unlike the script path, the JSON message carries the code as plain
                            // text, not Base64.
                            object.put("code", code);
                            WebBridge.notifyCsCallbacks(forwarder.bridge, "onAuthor", object.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A successful login ends here without calling onAuthorResult, and a null listener
                // drops the result.
                return;
            }
            String errMsg = response.errMsg;
            if (TextUtils.isEmpty(errMsg)) {
                // When the response has no message, -2 gets a user-cancelled text and any other
                // code a generic authorization-failed text.
                if (-2 == errCode)
                    errMsg = "用户点击取消并返回";
                else
                    errMsg = "授权失败";
            }
            // Passes the response's own state along with the code and message.
            if (null != SdkState.authListener)
                SdkState.authListener.onAuthorResult(errCode, errMsg, response.state);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // Creates a new provider on each launch instead of reusing SdkState.wechatApi, using
        // whatever SdkState.appId holds at this moment.
        WechatProvider wechatApi = AppUtils.createProvider(this, SdkState.appId, false);
        Intent intent = getIntent();
        ((WeChatApi) wechatApi).handleIntent(intent, this);
    }
    
    /**
     * Response type value that marks a login result.
     */
    protected static final int RETURN_MSG_TYPE_LOGIN = 1;
    
}
