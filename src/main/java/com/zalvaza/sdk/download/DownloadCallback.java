/*
 * Receives a download's lifecycle: start, byte progress, finished file, error or cancellation.
 */
package com.zalvaza.sdk.download;

import java.io.File;

public interface DownloadCallback {


    void onStart();

    void onProgress(int total, int progress);


    void onComplete(File file);

    void onError(Exception ex);


    void cancel();

}
