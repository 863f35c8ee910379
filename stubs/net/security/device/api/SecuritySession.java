// Stand-in for the Alibaba Cloud device security SDK (net.security.device.api): a session token and its code.
package net.security.device.api;

public class SecuritySession {
    public int code;
    public String session;
}
