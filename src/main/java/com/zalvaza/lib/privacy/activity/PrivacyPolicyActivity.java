/*
 * Shows a titled page that loads a URL in a WebView, with both title and url read from intent
 * extras, so callers must supply an extras bundle. The WebView is built in code from the
 * application context and added to a container, so onDestroy can detach it and then destroy it.
 */
package com.zalvaza.lib.privacy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvaza.sdk.R;

public class PrivacyPolicyActivity extends Activity {

  public FrameLayout container;
  public WebView webView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.zs_activity_privacy_policy);

    Bundle bundle = getIntent().getExtras();
    String title = bundle.getString("title");
    String url = bundle.getString("url");

    container = findViewById(R.id.web_view_container);
    webView = new WebView(getApplicationContext());
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    webView.setLayoutParams(layoutParams);
    // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs to
    // an external browser.
    webView.setWebViewClient(new WebViewClient());
    container.addView(webView);

    TextView textTitle = findViewById(R.id.text_privacy_title);
    textTitle.setText(title);
    webView.loadUrl(url);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The view is removed from its parent first, because destroy is meant for a WebView that is
    // already detached from the view hierarchy.
    container.removeAllViews();
    webView.destroy();
  }
}
