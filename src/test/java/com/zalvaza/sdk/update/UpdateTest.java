package com.zalvaza.sdk.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.zalvaza.bridge.ZBSdk;
import com.zalvaza.lib.update.service.AppDownloadService;
import com.zalvaza.sdk.CoreTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;

import server.LocalServer;

/** ZBSdk.updateApp(apk name, title, version code, URL, change log, md5, forced): dialog, download, md5, install. */
public class UpdateTest extends CoreTestBase {
    String url, md5;

    @Before
    public void openPage() throws Exception {
        // FileProvider keeps each authority's roots in a static cache; each test has its own external cache dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        startSdk();
        Robolectric.buildActivity(Activity.class).setup();
        url = LocalServer.start() + "/files/game.apk";
        md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk())));
    }

    static byte[] apk() throws Exception {
        return Files.readAllBytes(new File("stubs/server/data/files/game.apk").toPath());
    }

    /** Runs the service the SDK started, as Android would, and returns the activity it then starts (null if none). */
    Intent runDownload() throws Exception {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppDownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(AppDownloadService.class, started).create().startCommand(0, 1);
        waitFor(() -> !UpdateManager.instance.downloading);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void newerVersionAgreedDownloadsAndOpensTheInstaller() throws Exception {
        ZBSdk.updateApp("game", "发现新版本", 2, url, "修复问题", md5, false);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 修复问题", shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
        assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());

        Intent install = runDownload();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.zalvaza.sdk.fileProvider/zs_update/game.apk", install.getData().toString());
        File saved = new File(app.getExternalCacheDir(), "game.apk");
        assertArrayEquals(apk(), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void forcedOffersNoCancelAndSameVersionToastsAndNoTitleDoesNothing() throws Exception {
        ZBSdk.updateApp("game", "发现新版本", 2, url, "", md5, true);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(AppDownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ZBSdk.updateApp("game", "发现新版本", 0, url, "", md5, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        ZBSdk.updateApp("game", "", 2, url, "", md5, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noVersionDownloadsAtOnceFollowingARedirect() throws Exception {
        ZBSdk.updateApp("game", "发现新版本", Integer.MIN_VALUE, url.replace("/files/", "/redirect/"), "", "", false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = runDownload();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(new File(app.getExternalCacheDir(), "game.apk").length() > 0);
    }

    @Test
    public void md5MismatchIsAnErrorAndNothingInstalls() throws Exception {
        ZBSdk.updateApp("game", "发现新版本", Integer.MIN_VALUE, url, "", "0123456789abcdef0123456789abcdef", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(runDownload());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("下载出错", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
    }
}
