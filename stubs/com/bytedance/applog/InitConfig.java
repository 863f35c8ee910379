// Stand-in for the ByteDance AppLog (Ocean Engine attribution) SDK (com.bytedance.applog): its init settings.
package com.bytedance.applog;

public class InitConfig {
    public final String aid;
    public final String channel;
    public ILogger logger;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public InitConfig setLogger(ILogger logger) {
        this.logger = logger;
        return this;
    }
}
