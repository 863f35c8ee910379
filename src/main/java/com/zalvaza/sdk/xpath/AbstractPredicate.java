package com.zalvaza.sdk.xpath;

public abstract class AbstractPredicate extends AbstractExpression {
    public final String name;

    public AbstractPredicate(String name) {
        this.name = name;
    }

    public String describe(String op) {
        return "[text()" + op + "'" + name + "']";
    }
}
