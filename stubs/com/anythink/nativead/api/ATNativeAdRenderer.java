// Stand-in for the TopOn native renderer (com.anythink.nativead.api.ATNativeAdRenderer).
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.unitgroup.a;

public interface ATNativeAdRenderer<T extends a> {
    View createView(Context context, int networkFirmId);

    void renderAdView(View view, T material);
}
