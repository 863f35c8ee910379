// Stand-in for the ByteDance AppLog (Ocean Engine attribution) SDK (com.bytedance.applog): its log sink.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
