/*
 * Thread factory that gives each thread it creates the fixed name "app update thread" and
 * otherwise keeps the defaults of new Thread.
 */
package com.zalvaza.sdk.update;

import java.util.concurrent.ThreadFactory;

public class UpdateThreadFactory implements ThreadFactory {

    public UpdateThreadFactory(ApkDownloader downloader) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("app update thread");
        return thread;
    }
}
