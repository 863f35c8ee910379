package com.zalvaza.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.zalvaza.bridge.ZBSdk;
import com.zalvaza.bridge.listener.JSEvalCallback;
import com.zalvaza.sdk.R;
import com.zalvaza.sdk.ZSConfig;
import com.zalvaza.sdk.ZSSdk;
import com.zalvaza.third.ThirdSDK;

/**
 * 游戏主页面：启动 SDK，页面通过 ZBSdk 调用 SDK
 */
public class MainActivity extends Activity {

  public static final String USER_AGREEMENT_URL = "https://apkadmin.qwpo2018.com/agreement.html";
  public static final String PRIVACY_POLICY_URL = "https://apkadmin.qwpo2018.com/privacy.html";

  public WebView webView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ThirdSDK.onCreate(this);

    // appId 和 channel 取自 manifest 的 ZS_APP_ID / ZS_APP_CHANNEL
    ZSConfig config = new ZSConfig.Builder()
        .setAppName(getString(R.string.app_name))
        .setDebug(true)
        .setPrivacy(true)
        .build();
    ZSSdk.init(getApplication(), config);
    ZSSdk.initSdks();

    webView = new WebView(this);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.addJavascriptInterface(ZBSdk.INSTANCE, "ZBSdk");
    setContentView(webView);
    ZBSdk.onJSEvent(new JSEvalCallback() {
      @Override
      public void onCallJS(final String json) {
        webView.post(new Runnable() {
          @Override
          public void run() {
            webView.evaluateJavascript(json, null);
          }
        });
      }
    });

    ZSSdk.showPrivacyDialog(this, USER_AGREEMENT_URL, PRIVACY_POLICY_URL, new ZSSdk.OnPolicyResult() {
      @Override
      public void onAgree() {
      }

      @Override
      public void onDisAgree() {
        finish();
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    ThirdSDK.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    ThirdSDK.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ThirdSDK.onDestroy();
  }
}
