// Stand-in for the Kwai (Kuaishou) Turbo attribution SDK (com.kwai.monitor.log): the app's OAID source.
package com.kwai.monitor.log;

public interface OAIDProxy {
    String getOAID();
}
