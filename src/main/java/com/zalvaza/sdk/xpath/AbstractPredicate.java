package com.zalvaza.sdk.xpath;

public abstract class AbstractPredicate extends AbstractExpression {
    public final String value;

    public AbstractPredicate(String value) {
        this.value = value;
    }

    public String describe(String op) {
        return "[text()" + op + "'" + value + "']";
    }
}
