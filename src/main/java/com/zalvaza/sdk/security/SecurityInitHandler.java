/*
 * Turns the security SDK's init result into one SecurityResultHolder dispatch. Init code 10000
 * schedules a token read five seconds later on a Timer thread, so listeners are then called on
 * that thread; any other init code is dispatched at once as code minus 10000.
 */
package com.zalvaza.sdk.security;

import java.util.Timer;
import java.util.TimerTask;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecuritySession;

public class SecurityInitHandler implements SecurityInitListener {

    @Override
    public void onInitFinish(int code) {
        if (10000 == code) {
            // 初始化成功，获取安全token
            final long millis = 5000L;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling the timer inside its only task ends its background thread.
                    timer.cancel();
                    // 延迟后获取token值
                    SecuritySession session = SecurityDevice.getInstance().getSession();
                    if (null == session) {
                        // A null session is reported as code 400.
                        SecurityResultHolder.dispatchResult(400, "Ali Security Sdk Inner Error.");
                        return;
                    }
                    int sessionCode = session.code;
                    if (10000 == sessionCode) {
                        // On success the session string itself is passed as the message, with code
                        // 0.
                        SecurityResultHolder.dispatchResult(0, session.session);
                        return;
                    } else {
                        // 代表其他原因获取token失败
                        SecurityResultHolder.dispatchResult(sessionCode, "Ali Security Other Error.");
                        return;
                    }
                }
            }, millis);
        } else {
            // E.g. init code 10005 becomes error code 5.
            SecurityResultHolder.dispatchResult(code - 10000, "Ali Security Unknown Error.");
        }
    }

}
