package com.zalvaza.sdk.xml;

import java.util.Enumeration;
import java.util.Vector;

public class NodeSet {

   /**
    *  Selected nodes (or strings), in document order.
    */
   public Vector items = new Vector();

   // The position is not kept: no position predicate exists.
   public void add(Node node, int position) {
      items.addElement(node);
   }

   public void reset() {
      items.removeAllElements();
   }

   public Enumeration elements() {
      return items.elements();
   }

}
