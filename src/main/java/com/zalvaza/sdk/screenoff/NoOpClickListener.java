/*
 * Click handler that does nothing; the activity argument is accepted but not kept.
 */
package com.zalvaza.sdk.screenoff;

import android.view.View;

import com.zalvaza.lib.activity.ZSScreenOffActivity;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(ZSScreenOffActivity activity) {
    }

    @Override
    public void onClick(View view) {

    }
}
