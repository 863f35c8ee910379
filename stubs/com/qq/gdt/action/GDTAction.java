// Stand-in for the GDT (Tencent) user-action attribution SDK (com.qq.gdt.action.GDTAction): reports nothing,
// keeps every call it is given in the public list `actions` so a run or a test can see it.
package com.qq.gdt.action;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GDTAction {
    public static final List<String> actions = Collections.synchronizedList(new ArrayList<String>());

    public static void init(Context context, String actionSetId, String secretKey) {
        actions.add("init " + actionSetId);
    }

    public static void logAction(String actionType) {
        actions.add(actionType);
    }
}
