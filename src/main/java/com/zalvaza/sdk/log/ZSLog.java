/*
 * A tagged wrapper over android.util.Log. Debug output depends on debugEnabled, and the other
 * three levels depend on logEnabled. Each message is prefixed with the class, method and line of
 * the code that called the logger.
 */
package com.zalvaza.sdk.log;

import android.util.Log;

public class ZSLog {

    public final String tag;

    public boolean logEnabled;
    public boolean debugEnabled;

    public ZSLog(String tag,boolean logEnabled,boolean debugEnabled) {
        // The tag is prefixed, so a logger built with "Banner" writes under ZS_SDK_Banner.
        this.tag = "ZS_SDK_"+tag;
        this.logEnabled = logEnabled;
        this.debugEnabled = debugEnabled;
    }


    public static String callerInfo() {
        String info = "";
        Exception e = new Exception();
        // Index 2 skips callerInfo itself and the logging method, naming that method's caller;
        // calling callerInfo directly would name one frame too far up.
        info = info + "Clz->" + e.getStackTrace()[2].getClassName() + "\n";
        info = info + "Method->" + e.getStackTrace()[2].getMethodName() + "\n";
        info = info + "Line->" + e.getStackTrace()[2].getLineNumber();
        return info;
    }

    public void debug(String format,Object... args) {
        if (debugEnabled) {
            // With no args the format is logged verbatim, so a literal '%' in it is not parsed;
            // with args, a malformed pattern throws from String.format.
            String msg = args.length == 0 ? format : String.format(format,args);
            Log.d(tag, callerInfo() + "\n" + msg);
        }
    }

    public void error(String format,Object... args) {
        if (logEnabled) {
            String msg = args.length == 0 ? format : String.format(format,args);
            Log.e(tag, callerInfo() + "\n" + msg);
        }
    }

    public void log(String format,Object... args) {
        if (logEnabled) {
            String msg = args.length == 0 ? format : String.format(format,args);
            Log.d(tag,callerInfo() + "\n" + msg);
        }
    }

    public void info(String format,Object... args) {
        if (logEnabled) {
            String msg = args.length == 0 ? format : String.format(format,args);
            Log.d(tag,callerInfo() + "\n" + msg);
        }
    }
}
