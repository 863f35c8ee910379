package com.zalvaza.sdk.xpath;

public abstract class AbstractExpression {

    // Pushes the test's truth value onto the walker's conditions.
    public abstract void test(Expression ctx);

    public void evaluate(Expression ctx) {
        test(ctx);
    }
}
