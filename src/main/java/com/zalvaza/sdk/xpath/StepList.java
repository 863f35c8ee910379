package com.zalvaza.sdk.xpath;

import java.util.Enumeration;
import java.util.Vector;

public class StepList {
    private final Vector steps = new Vector();

    public void add(Step step) {
        steps.addElement(step);
    }

    public Enumeration elements() {
        return steps.elements();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < steps.size(); i++) {
            if (i > 0) {
                sb.append('/');
            }
            sb.append(steps.elementAt(i));
        }
        return sb.toString();
    }
}
