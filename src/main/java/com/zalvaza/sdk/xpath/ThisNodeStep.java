/*
 * Path step for "." that resets the walker's results to hold only the root node, added with 1. One
 * shared INSTANCE serves every path.
 */
package com.zalvaza.sdk.xpath;

import com.zalvaza.sdk.xml.XmlNodeWalker;

public class ThisNodeStep extends AbstractStep {
    public static final ThisNodeStep INSTANCE = new ThisNodeStep();

    @Override
    public void apply(StepContext ctx) {
        XmlNodeWalker doc = (XmlNodeWalker) ctx;
        doc.results.reset();
        doc.results.add(doc.root, 1);
    }

    @Override
    public boolean isAtomic() {
        return false;
    }

    @Override
    public String toString() {
        return ".";
    }
}
