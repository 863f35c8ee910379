// Stand-in for the Reyun WanDun anti-fraud SDK (com.reyun.wandun): the token callback (the vendor's own spelling).
package com.reyun.wandun;

public interface RyInterface {
    void callbak(String result);
}
