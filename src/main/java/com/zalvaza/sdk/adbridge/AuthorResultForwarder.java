/*
 * Relays an authorization result from SdkState to whichever web channels the shared WebBridge has
 * switched on. With jsSessionEnabled, the code and the escaped message are formatted into a
 * zsCall.onAuthor script and passed to notifyJsCallbacks. With jsonSessionEnabled, they are packed
 * into a JSON object and sent under the name onAuthor through notifyCsCallbacks. The two flags are
 * checked independently, so one result can go out on both channels, on one, or on neither.
 */
package com.zalvaza.sdk.adbridge;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.zalvaza.sdk.core.SdkState;

public class AuthorResultForwarder implements SdkState.AuthListener {
    public final WebBridge bridge;

    public AuthorResultForwarder(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onAuthorResult(int errCode, String errMsg, String state) {
        if (bridge.jsSessionEnabled) {
            // Locale.ROOT keeps %d in plain ASCII digits whatever the device locale is.
            String jsStr = String.format(Locale.ROOT, "zsCall.onAuthor(%d, '%s');", errCode, escapeJs(errMsg));
            WebBridge.notifyJsCallbacks(bridge, jsStr);
        }
        if (bridge.jsonSessionEnabled) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("errCode", errCode);
                // With a null errMsg, JSONObject.put removes the key, so the message then carries
                // only errCode.
                jo.put("errMsg", errMsg);
                WebBridge.notifyCsCallbacks(bridge, "onAuthor", jo.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
