/*
 * Receives download progress as a single percentage value.
 */
package com.zalvaza.sdk.download;

public interface ProgressListener {

    void onPercent(int percent);

}
