/*
 * Path step for text(). It replaces the walker's results with the string of every text child of
 * each element in doc.nodes, in node order and then in child order, and nodes that are not
 * elements add nothing. isAtomic returns true for this step.
 */
package com.zalvaza.sdk.xpath;

import com.zalvaza.sdk.xml.ElementNode;
import com.zalvaza.sdk.xml.Node;
import com.zalvaza.sdk.xml.TextNode;
import com.zalvaza.sdk.xml.XmlNodeWalker;

import java.util.Enumeration;
import java.util.Vector;

public class TextStep extends AbstractStep {
    public static final TextStep INSTANCE = new TextStep();

    @Override
    public void apply(StepContext ctx) {
        XmlNodeWalker doc = (XmlNodeWalker) ctx;
        Vector nodes = doc.nodes;
        // Results are cleared first, so nothing from an earlier step remains, and an empty node
        // list leaves them empty.
        doc.results.reset();
        Enumeration enu = nodes.elements();
        while (enu.hasMoreElements()) {
            Object node = enu.nextElement();
            if (node instanceof ElementNode) {
                for (Node child = ((ElementNode) node).firstChild; child != null; child = child.nextSibling) {
                    if (child instanceof TextNode) {
                        doc.results.items.addElement(((TextNode) child).buffer.toString());
                    }
                }
            }
        }
    }

    @Override
    public boolean isAtomic() {
        return true;
    }

    @Override
    public String toString() {
        return "text()";
    }
}
