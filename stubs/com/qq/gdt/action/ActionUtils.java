// Stand-in for the GDT user-action SDK's event helpers (com.qq.gdt.action.ActionUtils): kept in GDTAction.actions.
package com.qq.gdt.action;

public class ActionUtils {
    public static void onRegister(String method, boolean isSuccess) {
        GDTAction.actions.add("REGISTER " + method + " " + isSuccess);
    }

    public static void onPurchase(String type, String name, String id, int num, String channel, String currency,
                                  int value, boolean isSuccess) {
        GDTAction.actions.add("PURCHASE " + id + " " + value + " " + isSuccess);
    }
}
