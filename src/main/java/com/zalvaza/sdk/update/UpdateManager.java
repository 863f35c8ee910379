/*
 * Process-wide holder for app update settings and state, created lazily by getInstance with
 * double-checked locking.
 */
package com.zalvaza.sdk.update;

import android.content.Context;

import com.zalvaza.sdk.config.DownloadConfig;
import com.zalvaza.sdk.dialog.UpdateDialog;

import java.lang.ref.SoftReference;

public class UpdateManager {


    public static UpdateManager instance;
    public  String title = "";
    public String apkName = "";
    public boolean showLatestToast = false;
    public int smallIconId =-1;
    public DownloadConfig downloadConfig;
    public String downloadPath = "";
    public String fileMd5 = "";
    public String changeLog = "";
    public String apkUrl = "";

    public UpdateDialog updateDialog;
    /**
     * Starts at Integer.MIN_VALUE, so any version assigned later compares greater.
     */
    public int apkVersion = Integer.MIN_VALUE;
    public String downloadUrl;
    public static SoftReference<Context> contextRef;
    public boolean downloading = false;

    public static UpdateManager getInstance(Context context) {
        // Replaced on every call, even when the instance already exists, and held softly so the
        // system may clear it under memory pressure.
        contextRef = new SoftReference<>(context);
        if (instance == null) {
            synchronized(UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }

        return instance;
    }

}
