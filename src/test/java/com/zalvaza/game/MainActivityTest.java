package com.zalvaza.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.zalvaza.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void startAsksConsentThenLoadsConfig() throws Exception {
    LocalServer.start();
    int before = LocalServer.received("/api/ad_config/index").size();
    Robolectric.buildActivity(MainActivity.class).setup();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());

    dialog.findViewById(R.id.btn_enter).performClick();
    assertFalse(dialog.isShowing());
    List<String> got = LocalServer.received("/api/ad_config/index");
    for (long end = System.currentTimeMillis() + 20000; got.size() == before && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
      got = LocalServer.received("/api/ad_config/index");
    }
    assertTrue(got.get(got.size() - 1).contains("zsapp01"));
  }
}
