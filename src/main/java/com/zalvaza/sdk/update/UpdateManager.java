package com.zalvaza.sdk.update;

import android.content.Context;

import com.zalvaza.sdk.config.DownloadConfig;
import com.zalvaza.sdk.dialog.UpdateDialog;

import java.lang.ref.SoftReference;

public class UpdateManager {


    public static UpdateManager instance;
    public  String title = "";
    public String message = "";
    public boolean forceUpdate = false;
    public int versionCode =-1;
    public DownloadConfig config;
    public String apkPath = "";
    public String md5 = "";
    public String changelog = "";
    public String apkUrl = "";

    public UpdateDialog updateDialog;
    public int lastVersion = Integer.MIN_VALUE;
    public String downloadUrl;
    public static SoftReference<Context> appContext;
    public boolean showing = false;

    public static UpdateManager getInstance(Context context) {
        appContext = new SoftReference<>(context);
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
