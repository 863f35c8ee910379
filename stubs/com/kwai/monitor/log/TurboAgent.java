// Stand-in for the Kwai (Kuaishou) Turbo attribution SDK (com.kwai.monitor.log.TurboAgent): reports nothing,
// keeps every call it is given in the public list `events` so a run or a test can see it.
package com.kwai.monitor.log;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TurboAgent {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void init(TurboConfig config) {
        events.add("init appId=" + config.appId + " appName=" + config.appName + " channel=" + config.appChannel
                + " oaid=" + (config.oaidProxy == null ? null : config.oaidProxy.getOAID()));
    }

    public static void onAppActive() {
        events.add("onAppActive");
    }

    public static void onRegister() {
        events.add("onRegister");
    }

    public static void onPay(double amount) {
        events.add("onPay " + amount);
    }

    public static void onNextDayStay() {
        events.add("onNextDayStay");
    }

    public static void onWeekStay() {
        events.add("onWeekStay");
    }

    public static void onPageResume(Activity activity) {
        events.add("onPageResume " + activity.getClass().getName());
    }

    public static void onPagePause(Activity activity) {
        events.add("onPagePause " + activity.getClass().getName());
    }
}
