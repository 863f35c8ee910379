/*
 * Forwards a login result map to the page. The JS channel gets only gameUUID and an integer
 * attribute, which defaults to 0 when the key is absent, in a zsCall.onSdkLoginResult call. The
 * JSON channel gets the whole map, serialized with fastjson, under onSdkLoginResult.
 */
package com.zalvaza.sdk.adbridge;

import com.alibaba.fastjson.JSON;
import com.zalvaza.sdk.ZSSdk;

import java.util.Locale;
import java.util.Map;

public class LoginResultForwarder implements ZSSdk.OnLoginListener {
    public final WebBridge bridge;

    public LoginResultForwarder(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onLogin(Map<String, Object> userInfoMap) {
        String uuid = (String) userInfoMap.get("gameUUID");
        int attribute = 0;
        if (userInfoMap.containsKey("attribute")) {
            // The cast needs the value to be an Integer; a Long throws ClassCastException, and a
            // null value throws NullPointerException when it is unboxed.
            attribute = (Integer) userInfoMap.get("attribute");
        }
        if (bridge.jsSessionEnabled) {
            // When gameUUID is missing, escapeJs returns null and %s prints it as the text null
            // inside the quotes.
            String jsStr = String.format(Locale.ROOT, "zsCall.onSdkLoginResult('%s', %d);", escapeJs(uuid), attribute);
            WebBridge.notifyJsCallbacks(bridge, jsStr);
        }
        if (bridge.jsonSessionEnabled) {
            WebBridge.notifyCsCallbacks(bridge, "onSdkLoginResult", JSON.toJSONString(userInfoMap));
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
