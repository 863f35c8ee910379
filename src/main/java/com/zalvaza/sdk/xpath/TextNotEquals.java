/*
 * Predicate that compares the text children of the walker's current element with a fixed value and
 * pushes the outcome onto the walker's conditions stack. An element with no text children pushes
 * FALSE. A current node that is not an ElementNode throws PathException with the walker's
 * sequence.
 */
package com.zalvaza.sdk.xpath;

import com.zalvaza.sdk.xml.ElementNode;
import com.zalvaza.sdk.xml.Node;
import com.zalvaza.sdk.xml.TextNode;
import com.zalvaza.sdk.xml.XmlNodeWalker;

import lombok.SneakyThrows;

public class TextNotEquals extends AbstractPredicate {
    public TextNotEquals(String value) {
        super(value);
    }

    // Pushes TRUE as soon as one text child differs from the expected value, otherwise FALSE.
    @Override
    @SneakyThrows
    public void test(Expression ctx) {
        XmlNodeWalker doc = (XmlNodeWalker) ctx;
        Object node = doc.current;
        if (node instanceof ElementNode) {
            Node child = ((ElementNode) node).firstChild;
            while (child != null) {
                // The comparison is exact, with no trimming: with value "a", children "a" and "b"
                // push TRUE at "b", while "a" and "a" push FALSE.
                if (child instanceof TextNode && !((TextNode) child).buffer.toString().equals(value)) {
                    doc.conditions.push(XmlNodeWalker.TRUE_VALUE);
                    return;
                }
                child = child.nextSibling;
            }
            doc.conditions.push(XmlNodeWalker.FALSE_VALUE);
            return;
        }
        throw new PathException(doc.sequence, "Cannot test attribute of document");
    }

    @Override
    public String toString() {
        return describe("!=");
    }
}
