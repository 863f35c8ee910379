/*
 * Wraps the Bugly crash-report library behind static methods that do nothing until init succeeds.
 * init sets the shared initialized flag once, and every logging, reporting and user-data call
 * checks that flag first. Calls made before init, or after init bailed out, are silently dropped.
 */
package com.zalvaza.third.bugly;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;

public class BuglyAgent
{
    /**
     * Attached to every postException call; no method in this class adds entries to it.
     */
    public static final HashMap<String, String> userData;
    public static boolean initialized;
    
    public static void d(String tag, String message) {
        if (!initialized) return;
        BuglyLog.d(tag, message);
    }
    
    public static void e(String tag, String message) {
        if (!initialized) return;
        BuglyLog.e(tag, message);
    }
    
    public static void i(String tag, String message) {
        if (!initialized) return;
        BuglyLog.i(tag, message);
    }
    
    /**
     * Returns early on an empty or null key, on a second call, or when the CrashReport class
     * cannot be loaded, so the library is set up at most once.
     */
    public static void init(Context context, String appKey, String appChannel, String appVersion, boolean enable) {
        if (TextUtils.isEmpty(appKey)) return;
        if (initialized) return;
        try {
            // Probing for the class at run time lets a build without Bugly skip init instead of
            // failing inside the library calls below.
            Class.forName("com.tencent.bugly.crashreport.CrashReport");
        } catch (Throwable e) { return; }
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(appChannel);
        strategy.setAppVersion(appVersion);
        CrashReport.initCrashReport(context, appKey, enable, strategy);
        // Set only after initCrashReport returns, so an exception there leaves every other method
        // disabled.
        initialized = true;
    }
    
    public static void postException(String type, String error) {
        if (!initialized) return;
        // Sends the fixed number 5 and the label JSError along with the caller's type and error
        // text.
        CrashReport.postException(5, "JSError", type, error, userData);
    }
    
    public static void putUserData(Context context, String key, String value) {
        if (!initialized) return;
        CrashReport.putUserData(context, key, value);
    }
    
    public static void setUserId(String userId) {
        if (!initialized) return;
        // Empty or null ids are ignored, leaving any id already set in place.
        if (TextUtils.isEmpty(userId)) return;
        CrashReport.setUserId(userId);
    }
    
    public static void v(String tag, String message) {
        if (!initialized) return;
        BuglyLog.v(tag, message);
    }
    
    public static void w(String tag, String message) {
        if (!initialized) return;
        BuglyLog.w(tag, message);
    }
    
    static {
        // Runs at class load, before any static method can be called.
        initialized = false;
        userData = new HashMap<String, String>();
    }
}
