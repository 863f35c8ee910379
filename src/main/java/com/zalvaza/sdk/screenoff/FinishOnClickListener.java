/*
 * Click handler that closes the given screen-off activity whenever the view it is set on is
 * clicked.
 */
package com.zalvaza.sdk.screenoff;

import android.view.View;

import com.zalvaza.lib.activity.ZSScreenOffActivity;

public class FinishOnClickListener implements View.OnClickListener {

    public final ZSScreenOffActivity activity;

    public FinishOnClickListener(ZSScreenOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
