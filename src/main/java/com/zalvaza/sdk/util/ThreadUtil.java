/*
 * Holds a shared thread pool sized from the processor count, plus small helpers for parsing and
 * checking values.
 */
package com.zalvaza.sdk.util;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadUtil {
    public static Context appContext;
    public final static int corePoolSize;
    public final static int maxPoolSize;
    public static ThreadPoolExecutor executor;

    static {
        // With 4 processors, the pool gets 5 core threads and a maximum of 9, and threads above
        // the core count exit after 1 second idle.
        int processors = Runtime.getRuntime().availableProcessors();
        corePoolSize = processors + 1;
        maxPoolSize = 2 * processors + 1;
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
    }

    /**
     * 整形解析,失败时返回默认值
     */
    public static int parseIntOrDefault(String intText, int defaultValue) {
        try {
            // Null or empty input returns the default without parsing. Text that Integer.parseInt
            // rejects, such as "1x", " 12" or a value beyond int range, also returns the default.
            if (null != intText && intText.length() > 0) {
                return Integer.parseInt(intText);
            }
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    public static boolean isTargetCode(int code) {
        return code == 36 || code == 46;
    }

    /**
     * 是否是空值
     */
    public static boolean isEmpty(String str) {
        // Text made only of whitespace counts as non-empty here.
        return str == null || str.length() <= 0;
    }
}
