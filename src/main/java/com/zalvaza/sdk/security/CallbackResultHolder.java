/*
 * Static one-shot mailbox: dispatchResult stores the latest code and message, notifies every
 * registered listener, then clears the list, so each listener hears one result.
 */
package com.zalvaza.sdk.security;

import java.util.ArrayList;

public class CallbackResultHolder {
    public static int errorCode = -1;
    public static String errorMessage;
    public static final ArrayList<ResultListener> listeners = new ArrayList<>();
    public static void dispatchResult(int errorCode, String message) {
        CallbackResultHolder.errorCode = errorCode;
        errorMessage = message;
        if (listeners.size() > 0) {
            for (ResultListener listener : listeners) {
                listener.onResult(errorCode, message);
            }
            listeners.clear();
        }
    }
}
