package com.zalvaza.sdk.xpath;

public abstract class AbstractStep {

    // Resets the walker's results and fills them with the step's nodes.
    public abstract void apply(StepContext ctx);

    // True when the step yields strings rather than nodes.
    public abstract boolean isAtomic();
}
