/*
 * Turns AdReportManager report callbacks into a single onRequestResult notification. Success is
 * reported as code 0 with the result passed through String.valueOf; a failure keeps its own code
 * and message. Both reach the JS channel as an escaped string argument and the JSON channel as an
 * object with code and data fields.
 */
package com.zalvaza.sdk.adbridge;

import com.zalvaza.sdk.http.AdReportManager;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultCallbackAdapter implements AdReportManager.ReportCallback {
    public final WebBridge bridge;

    public ResultCallbackAdapter(WebBridge bridge) {
        this.bridge = bridge;
    }


    @Override
    public void onSuccess(Object o) {
        // A null result arrives at the page as the string "null".
        onRequestResult(0, String.valueOf(o));
    }


    @Override
    public void fail(int code, String message) {
        onRequestResult(code, message);
    }

    private void onRequestResult(int code, String data) {
        if (bridge.jsSessionEnabled) {
            // Uses ClipboardReader's escaping, which returns null for null input; String.format
            // then prints that as null.
            String jsStr = String.format(Locale.ROOT, "zsCall.onRequestResult(%d, '%s');", code, ClipboardReader.escapeJs(data));
            WebBridge.notifyJsCallbacks(bridge, jsStr);
        }
        if (bridge.jsonSessionEnabled) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("code", code);
                jo.put("data", data);
                WebBridge.notifyCsCallbacks(bridge, "onRequestResult", jo.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
