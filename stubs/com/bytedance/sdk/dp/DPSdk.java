// Stand-in for the Pangle DP short-video SDK (com.bytedance.sdk.dp, not served by any registry here): init reports
// success on the main thread; the draw widget is a Fragment with a red view whose resume counts as its video playing.
package com.bytedance.sdk.dp;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class DPSdk {

    public static void init(Context context, String configName, final DPSdkConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                config.initListener.onInitComplete(true);
            }
        });
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createDraw(DPWidgetDrawParams params) {
                final DrawFragment fragment = new DrawFragment();
                fragment.params = params;
                return new IDPWidget() {
                    @Override
                    public Fragment getFragment2() {
                        return fragment;
                    }
                };
            }
        };
    }

    public static class DrawFragment extends Fragment {
        DPWidgetDrawParams params;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = new View(inflater.getContext());
            view.setBackgroundColor(0xFFE53935);
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (params != null && params.drawListener != null) {
                params.drawListener.onDPVideoPlay(new HashMap<String, Object>());
            }
        }
    }
}
