// Stand-in for the GDT user-action SDK's action names (com.qq.gdt.action.ActionType).
package com.qq.gdt.action;

public class ActionType {
    public static final String START_APP = "START_APP";
}
