package com.zalvaza.ad;

import android.view.ViewGroup;

public abstract class ZUViewDP {

    public abstract void load(int mode);
    public abstract void createView(ViewGroup viewGroup);
    public abstract void show(int mode);

    public interface ViewDPListener {
        void loadDataError(String msg);
        void onAdImpression(int adPosition);
        void onContentImpression(int contentPosition);
        void onAdClick();
        void onContentClick();
    }
}
