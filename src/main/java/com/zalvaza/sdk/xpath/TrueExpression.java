/*
 * Condition that always holds: testing it pushes TRUE onto the walker's conditions stack. Its
 * toString is empty, so it prints nothing in a path.
 */
package com.zalvaza.sdk.xpath;

import com.zalvaza.sdk.xml.XmlNodeWalker;

public class TrueExpression extends AbstractExpression {
    public static final TrueExpression INSTANCE = new TrueExpression();

    @Override
    public void test(Expression ctx) {
        ((XmlNodeWalker) ctx).conditions.push(XmlNodeWalker.TRUE_VALUE);
    }

    @Override
    public String toString() {
        return "";
    }
}
