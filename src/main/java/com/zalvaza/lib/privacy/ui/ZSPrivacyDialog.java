/*
 * Modal consent dialog that back presses and outside taps cannot cancel, so the user must press
 * one of its two buttons. It finds two key phrases in the tips string, colors them blue and sets
 * them to 18dp. Each phrase becomes a link that opens PrivacyPolicyActivity with its own title and
 * URL. Each button dismisses the dialog and then reports the choice to the listener. The window is
 * 70% of the screen wide, with full height in landscape and wrapped height in portrait.
 */
package com.zalvaza.lib.privacy.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvaza.lib.privacy.activity.PrivacyPolicyActivity;
import com.zalvaza.sdk.R;
import com.zalvaza.sdk.util.AppUtils;

public class ZSPrivacyDialog extends Dialog {

  /**
   * Receives the user's choice: exactly one of these runs per button press, after the dialog is
   * dismissed.
   */
  public interface PrivacyListener {
    void onAgree();
    void onNotAgree();
  }

  public ZSPrivacyDialog(@NonNull final Context context, final String userAgreementUrl, final String privacyPolicyUrl, final PrivacyListener listener) {
    super(context, R.style.PrivacyThemeDialog);
    setContentView(R.layout.zs_dialog_privacy);

    setCancelable(false);
    setCanceledOnTouchOutside(false);

    TextView tv=this.findViewById(R.id.tv_privacy_tips);
    String tips = getContext().getResources().getString(R.string.zs_privacy_tips);
    String key1 = getContext().getResources().getString(R.string.zs_privacy_tips_key1);
    String key2 = getContext().getResources().getString(R.string.zs_privacy_tips_key2);
    // Both key phrases must occur in the tips string, because indexOf returns -1 otherwise and
    // setSpan rejects a negative start. Only the first occurrence of each phrase is styled and
    // linked.
    int index1 = tips.indexOf(key1);
    int index2 = tips.indexOf(key2);

    SpannableString spannableString=new SpannableString(tips);
    spannableString.setSpan(
        new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorBlue)),
        index1,
        index1 + key1.length(),
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    spannableString.setSpan(
        new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorBlue)),
        index2,
        index2 + key2.length(),
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    // With dip set to true, AbsoluteSizeSpan reads 18 as density-independent pixels, not raw
    // pixels.
    spannableString.setSpan(
        new AbsoluteSizeSpan(18, true),
        index1,
        index1 + key1.length(),
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    spannableString.setSpan(
        new AbsoluteSizeSpan(18, true),
        index2,
        index2 + key2.length(),
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


    // Tapping the first phrase opens the policy page with the user agreement URL and a fixed
    // Chinese title, not a string resource.
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", userAgreementUrl);
        context.startActivity(intent);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        // Underlines are removed, so each link is marked only by the blue color set above.
        ds.setUnderlineText(false);
      }
    }, index1, index1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        intent.putExtra("title", "隐私政策");
        intent.putExtra("url", privacyPolicyUrl);
        context.startActivity(intent);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
      }
    }, index2, index2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    // A transparent highlight hides the background LinkMovementMethod draws on a pressed span. The
    // movement method itself is what makes the ClickableSpans respond to taps.
    tv.setHighlightColor(Color.TRANSPARENT);
    tv.setMovementMethod(LinkMovementMethod.getInstance());
    tv.setText(spannableString);

    findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        listener.onNotAgree();
      }
    });
    findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        listener.onAgree();
      }
    });

    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.gravity = Gravity.CENTER;
    // For example, a screen width of 1080 gives (int)(1080 * 0.7f) = 756.
    lp.width = (int) (AppUtils.getScreenWidth(context) * 0.7f);
    if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
      lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    }else {
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }
    // setAttributes is what applies the changed gravity and size to the window.
    getWindow().setAttributes(lp);
  }
}
