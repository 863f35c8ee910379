/*
 * Puts the stored text on the system clipboard as a plain-text clip labelled "data" when run is
 * called. Because the text is fixed at construction, the Runnable can be posted to another thread
 * and run later.
 */
package com.zalvaza.sdk.adbridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardWriter implements Runnable {
    public final WebBridge bridge;
    public final String text;

    public ClipboardWriter(WebBridge bridge, String text) {
        this.bridge = bridge;
        this.text = text;
    }

    @Override
    public void run() {
        ClipboardManager manager = (ClipboardManager) bridge.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("data", text);
        manager.setPrimaryClip(mClipData);
    }
}
