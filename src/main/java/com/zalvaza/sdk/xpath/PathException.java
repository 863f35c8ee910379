package com.zalvaza.sdk.xpath;

public class PathException extends Exception {
    public PathException(StepList steps, String msg) {
        super(msg + " in \"" + steps + "\"");
    }
}
