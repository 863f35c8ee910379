package com.zalvaza.lib.privacy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zalvaza.lib.privacy.ui.ZSPrivacyDialog;
import com.zalvaza.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

  @Test
  public void policyLinkOpensPageWithTitleAndUrl() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    ZSPrivacyDialog dialog = new ZSPrivacyDialog(host, "https://a.test/user", "https://a.test/policy", null);
    TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
    Spanned text = (Spanned) tips.getText();
    ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
    assertEquals(2, links.length);
    links[1].onClick(tips);

    Intent intent = shadowOf(host).getNextStartedActivity();
    ActivityController<PrivacyPolicyActivity> page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup();
    PrivacyPolicyActivity activity = page.get();
    assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.text_privacy_title)).getText().toString());
    assertEquals("https://a.test/policy", shadowOf(activity.webView).getLastLoadedUrl());
    assertEquals(activity.webView, activity.container.getChildAt(0));

    page.destroy();
    assertEquals(0, activity.container.getChildCount());
  }
}
