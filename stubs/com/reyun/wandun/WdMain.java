// Stand-in for the Reyun WanDun anti-fraud SDK (com.reyun.wandun.WdMain): init succeeds; cc() answers a token
// computed from the app's oid and the device's ANDROID_ID.
package com.reyun.wandun;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public class WdMain {
    private static final WdMain instance = new WdMain();
    private String token;
    private RyInterface callback;

    public static WdMain getInstance() {
        return instance;
    }

    public void init(Context context, String channel, String oid, RyInterface callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        this.token = sha256(oid + "|" + androidId);
        this.callback = callback;
    }

    public void cc() {
        if (callback != null) {
            callback.callbak(token);
        }
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
