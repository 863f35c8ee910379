/*
 * Plain holder that describes a launch target: package, class, action, content, intent flags,
 * extras bundle and launch mode. flags starts at -1 and launchMode at 2, and toString leaves out
 * targetAction and launchMode.
 */
package com.zalvaza.sdk.jump;

import android.os.Bundle;

public class JumpInfo {
    public String targetPkgName;
    public String targetClassName;
    public String content;
    public String targetAction;
    public int flags = -1;
    public Bundle bundle;
    public int launchMode = 2;

    @Override
    public String toString() {
        return "targetPkgName:" + targetPkgName +
                ", targetClassName:" + targetClassName +
                ", content:" + content +
                ", flags:" + flags +
                ", bundle:" + bundle;
    }
}
