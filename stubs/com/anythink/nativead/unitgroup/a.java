// Stand-in for the TopOn native material base (com.anythink.nativead.unitgroup.a, an obfuscated name in the real SDK):
// its media view is a orange placeholder View.
package com.anythink.nativead.unitgroup;

import android.content.Context;
import android.view.View;

public class a {
    private final Context context;

    public a(Context context) {
        this.context = context;
    }

    public View getAdMediaView(Object... args) {
        View view = new View(context);
        view.setBackgroundColor(0xFFFB8C00);
        return view;
    }
}
