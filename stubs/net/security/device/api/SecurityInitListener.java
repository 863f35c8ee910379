// Stand-in for the Alibaba Cloud device security SDK (net.security.device.api): the init result listener (10000 = OK).
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
