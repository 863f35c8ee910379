/*
 * Reads the text of the first item on the primary clipboard and reports it to the page on each
 * WebBridge channel that is enabled. For the JS channel, apostrophes are replaced with
 * underscores, the rest is escaped, and the result is wrapped in a zsCall.onClipboardData call.
 * The JSON channel receives the unmodified text under onClipboardData. escapeJs has package
 * visibility here, and ResultCallbackAdapter uses it too.
 */
package com.zalvaza.sdk.adbridge;

import android.content.ClipboardManager;
import android.content.Context;

import java.util.Locale;

public class ClipboardReader implements Runnable {
    public final WebBridge bridge;

    public ClipboardReader(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager) bridge.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Starts empty, so a missing clipboard service or an empty clip still produces a callback
        // carrying "".
        String clip = "";
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            // String.valueOf turns an item whose getText() is null into the four characters
            // "null".
            clip = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
        }
        if (bridge.jsSessionEnabled) {
            String jsStr = String.format(Locale.getDefault(), "zsCall.onClipboardData('%s');", escapeJs(clip.replace("'", "_")));
            WebBridge.notifyJsCallbacks(bridge, jsStr);
        }
        if (bridge.jsonSessionEnabled) {
            WebBridge.notifyCsCallbacks(bridge, "onClipboardData", clip);
        }
    }

    static String escapeJs(String value) {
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
