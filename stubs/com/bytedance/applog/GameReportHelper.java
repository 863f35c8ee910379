// Stand-in for the ByteDance AppLog (Ocean Engine attribution) SDK (com.bytedance.applog.GameReportHelper): its game
// events go into AppLog.events.
package com.bytedance.applog;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.events.add("register method=" + method + " is_success=" + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.events.add("login method=" + method + " is_success=" + isSuccess);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        AppLog.events.add("purchase type=" + contentType + " name=" + contentName + " id=" + contentId
                + " num=" + contentNumber + " channel=" + paymentChannel + " currency=" + currency
                + " is_success=" + isSuccess + " amount=" + currencyAmount);
    }
}
