// Stand-in for the Pangle DP draw-widget parameters (com.bytedance.sdk.dp.DPWidgetDrawParams): keeps the draw listener.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    IDPDrawListener drawListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams bottomOffset(int offset) {
        return this;
    }

    public DPWidgetDrawParams searchLayoutLeftMargin(int margin) {
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        return this;
    }

    public DPWidgetDrawParams progressBarStyle(int style) {
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.drawListener = listener;
        return this;
    }

    public DPWidgetDrawParams adListener(IDPAdListener listener) {
        return this;
    }
}
