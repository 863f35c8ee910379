package com.zalvaza.lib.update.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.zalvaza.sdk.download.DownloadCallback;
import com.zalvaza.sdk.update.ApkDownloader;
import com.zalvaza.sdk.update.UpdateManager;
import com.zalvaza.sdk.update.UpdateThreadFactory;
import com.zalvaza.sdk.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppDownloadService extends Service implements DownloadCallback {

    private static final String TAG = "AppDownloadService";
    private static final String CHANNEL_ID = "zs_app_update";
    private static final int NOTIFY_ID = 1011;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UpdateManager manager;
    private int lastPercent = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        manager = UpdateManager.instance;
        if (manager.downloading) {
            return START_NOT_STICKY;
        }
        File file = new File(manager.downloadPath, manager.apkName);
        if (file.exists() && !TextUtils.isEmpty(manager.fileMd5) && manager.fileMd5.equalsIgnoreCase(md5(file))) {
            install(file);
            stopSelf();
            return START_NOT_STICKY;
        }
        ApkDownloader downloader = new ApkDownloader(manager.downloadPath);
        downloader.url = manager.downloadUrl;
        downloader.fileName = manager.apkName;
        downloader.callback = this;
        manager.downloading = true;
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(1),
                new UpdateThreadFactory(downloader));
        executor.execute(downloader.deleteAndStart);
        executor.shutdown();
        return START_NOT_STICKY;
    }

    @Override
    public void onStart() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showNotification("开始下载", "可稍后查看下载进度", 0, true);
            }
        });
    }

    @Override
    public void onProgress(final int total, final int progress) {
        final int percent = total > 0 ? (int) (progress * 100L / total) : -1;
        if (total > 0 && percent == lastPercent) {
            return;
        }
        lastPercent = percent;
        handler.post(new Runnable() {
            @Override
            public void run() {
                showNotification("正在下载新版本", total > 0 ? percent + "%" : "", percent, total <= 0);
            }
        });
    }

    @Override
    public void onComplete(final File file) {
        final boolean md5Mismatch = !TextUtils.isEmpty(manager.fileMd5) && !manager.fileMd5.equalsIgnoreCase(md5(file));
        handler.post(new Runnable() {
            @Override
            public void run() {
                manager.downloading = false;
                if (md5Mismatch) {
                    error(new Exception("md5 mismatch: " + file.getName()));
                    return;
                }
                showNotification("下载完成，点击进行安装", file.getName(), -1, false);
                install(file);
                stopSelf();
            }
        });
    }

    @Override
    public void onError(final Exception ex) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                error(ex);
            }
        });
    }

    @Override
    public void cancel() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                manager.downloading = false;
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
                stopSelf();
            }
        });
    }

    private void error(Exception ex) {
        manager.downloading = false;
        Log.e(TAG, "download failed", ex);
        showNotification("下载出错", String.valueOf(ex.getMessage()), -1, false);
        stopSelf();
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(this, AppUtils.fileProviderAuthority, file),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void showNotification(String title, String text, int percent, boolean indeterminate) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(manager.smallIconId).setContentTitle(title).setContentText(text)
                .setProgress(percent < 0 ? 0 : 100, Math.max(percent, 0), indeterminate);
        nm.notify(NOTIFY_ID, builder.build());
    }

    private static String md5(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            byte[] buf = new byte[2048];
            int len;
            while ((len = in.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
            in.close();
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return "";
        }
    }
}
