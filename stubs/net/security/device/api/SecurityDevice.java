// Stand-in for the Alibaba Cloud device security SDK (net.security.device.api.SecurityDevice): init succeeds (10000);
// the session token is computed from the app key and the device's ANDROID_ID.
package net.security.device.api;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public class SecurityDevice {
    private static final SecurityDevice instance = new SecurityDevice();
    private String session;

    public static SecurityDevice getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, SecurityInitListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        this.session = sha256(appKey + "|" + androidId);
        listener.onInitFinish(10000);
    }

    public SecuritySession getSession() {
        if (session == null) {
            return null;
        }
        SecuritySession result = new SecuritySession();
        result.code = 10000;
        result.session = session;
        return result;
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
