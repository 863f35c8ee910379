/*
 * Marker type for the context that a path step is applied to; it adds nothing to Expression.
 */
package com.zalvaza.sdk.xpath;

public interface StepContext extends Expression {
}
