package com.zalvaza.sdk.xpath;

import com.zalvaza.sdk.xml.XmlNodeWalker;

public class SelfStep extends AbstractExpression {
    public static final SelfStep INSTANCE = new SelfStep();

    @Override
    public void test(Expression ctx) {
        ((XmlNodeWalker) ctx).conditions.push(XmlNodeWalker.TRUE_VALUE);
    }

    @Override
    public String toString() {
        return "";
    }
}
