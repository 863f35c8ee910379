/*
 * Activity that can appear over the lock screen, wakes the screen and keeps it on, and draws the
 * system wallpaper behind its message layout. It attaches one listener to the message area and one
 * to the close icon.
 */
package com.zalvaza.lib.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.zalvaza.sdk.R;
import com.zalvaza.sdk.screenoff.FinishOnClickListener;
import com.zalvaza.sdk.screenoff.NoOpClickListener;

/**
 * 在锁屏上显示的页面
 */
public class ZSScreenOffActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    //使用系统壁纸作为背景
    window.setBackgroundDrawable(WallpaperManager.getInstance(this).getDrawable());
    setContentView(R.layout.zs_activity_message);

    findViewById(R.id.message_layout).setOnClickListener(new NoOpClickListener(this));
    findViewById(R.id.close_iv).setOnClickListener(new FinishOnClickListener(this));
  }

  /**
   * Only calls super, so a new intent delivered to a running instance does not change what is
   * shown.
   */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }
}
