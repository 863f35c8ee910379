package com.zalvaza.sdk.xpath;

public class Step {
    private final AbstractStep axis;
    private final AbstractExpression test;
    private final boolean recursive;

    public Step(AbstractStep axis, AbstractExpression test, boolean recursive) {
        this.axis = axis;
        this.test = test;
        this.recursive = recursive;
    }

    public AbstractStep getAxis() {
        return axis;
    }

    public AbstractExpression getTest() {
        return test;
    }

    public boolean isRecursive() {
        return recursive;
    }

    @Override
    public String toString() {
        return axis.toString() + test.toString();
    }
}
