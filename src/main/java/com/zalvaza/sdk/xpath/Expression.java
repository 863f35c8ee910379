package com.zalvaza.sdk.xpath;

public interface Expression {
}
