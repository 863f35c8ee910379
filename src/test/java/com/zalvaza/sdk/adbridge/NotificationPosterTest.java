package com.zalvaza.sdk.adbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvaza.bridge.ZBSdk;
import com.zalvaza.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationPosterTest {

  @Test
  public void pageNotificationOpensMainActivity() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ZBSdk.onResume(activity);
    NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

    ZBSdk.showNotification(7, "标题", "<b>正文</b>", "打开", "", 1, 0, 3);
    ZBSdk.showNotification(8, "标题", "正文", "", "", 1, 0, 3);
    shadowOf(Looper.getMainLooper()).idle();

    Notification shown = shadowOf(nm).getNotification(7);
    assertEquals(activity.getPackageName(), shown.getChannelId());
    assertEquals("com.zalvaza.game.MainActivity",
        shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    assertTrue((shadowOf(shown.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
    View view = shown.contentView.apply(activity, new FrameLayout(activity));
    assertEquals("标题", ((TextView) view.findViewById(R.id.title)).getText().toString());
    assertEquals("正文", ((TextView) view.findViewById(R.id.des)).getText().toString());
    assertEquals("打开", ((TextView) view.findViewById(R.id.btn)).getText().toString());
    View noButton = shadowOf(nm).getNotification(8).contentView.apply(activity, new FrameLayout(activity));
    assertEquals(View.GONE, noButton.findViewById(R.id.btn).getVisibility());
  }
}
