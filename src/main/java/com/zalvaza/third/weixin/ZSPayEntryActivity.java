/*
 * Receives a payment result, closes itself and forwards the error code and message to the pay
 * listener's bridge. onCreate and onNewIntent each build a provider for SdkState.appId and give it
 * the current intent, with this activity as the handler. Unlike the login entry, every response is
 * treated as a payment result, with no type check. If no pay listener is set, the result is
 * dropped.
 */
package com.zalvaza.third.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.zalvaza.sdk.adbridge.PayResultForwarder;
import com.zalvaza.sdk.adbridge.WebBridge;
import com.zalvaza.sdk.util.AppUtils;
import com.zalvaza.sdk.core.SdkState;
import com.zalvaza.sdk.message.BaseReq;
import com.zalvaza.sdk.message.BaseResp;
import com.zalvaza.sdk.callback.WeChatApi;
import com.zalvaza.sdk.callback.WechatProvider;
import com.zalvaza.sdk.openapi.WxEventHandler;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ZSPayEntryActivity
    extends Activity
    implements WxEventHandler
{
    @Override
    public void onReq(BaseReq req) { }

    @Override
    public void onResp(BaseResp resp) {
        // Finishing first closes the activity even when no listener is set and nothing is
        // forwarded.
        finish();
        
        SdkState.PayListener listener = SdkState.payListener;
        if (null != listener) {
            int errCode = resp.errCode;
            String errMsg = resp.errMsg;
            // PayListener has no methods, so the listener must be a PayResultForwarder to reach
            // its bridge; any other implementation throws ClassCastException.
            PayResultForwarder forwarder = (PayResultForwarder) listener;
            if (forwarder.bridge.jsSessionEnabled) {
                // Escape the message so it stays inside the single-quoted script literal
                String quoted = errMsg == null ? null : errMsg.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // A null message is formatted as the text null inside the quotes. Example: errCode
                // -1 with message it's becomes zsCall.onPayResult(-1, 'it\'s');
                String script = String.format(Locale.ROOT, "zsCall.onPayResult(%d, '%s');", errCode, quoted);
                WebBridge.notifyJsCallbacks(forwarder.bridge, script);
            }
            if (forwarder.bridge.jsonSessionEnabled) {
                JSONObject object = new JSONObject();
                try {
                    object.put("errCode", errCode);
                    // JSONObject does its own escaping, so the raw message goes in; a null message
                    // leaves the errMsg key out of the object.
                    object.put("errMsg", errMsg);
                    WebBridge.notifyCsCallbacks(forwarder.bridge, "onPayResult", object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        WechatProvider wechatApi = AppUtils.createProvider(this, SdkState.appId, false);
        Intent intent = getIntent();
        ((WeChatApi) wechatApi).handleIntent(intent, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it, then handles it the same way as
        // onCreate.
        setIntent(intent);
        WechatProvider wechatApi = AppUtils.createProvider(this, SdkState.appId, false);
        ((WeChatApi) wechatApi).handleIntent(intent, this);
    }

}
