package com.zalvaza.lib.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import com.zalvaza.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ZSScreenOffActivityTest.NoWallpaper.class)
public class ZSScreenOffActivityTest {

  // Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class, so it cannot load at SDK 35.
  @Implements(WallpaperManager.class)
  public static class NoWallpaper {
    @Implementation
    protected Drawable getDrawable() {
      return null;
    }
  }

  @Test
  public void messageTapIsSwallowedCloseFinishes() {
    ZSScreenOffActivity activity = Robolectric.buildActivity(ZSScreenOffActivity.class).setup().get();
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
    activity.findViewById(R.id.message_layout).performClick();
    assertFalse(activity.isFinishing());
    activity.findViewById(R.id.close_iv).performClick();
    assertTrue(activity.isFinishing());
  }
}
