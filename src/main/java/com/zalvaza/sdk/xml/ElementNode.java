package com.zalvaza.sdk.xml;

import java.io.IOException;
import java.io.Writer;

public class ElementNode extends Node {

   /**
    *  Interned tag name: the walker compares it by reference.
    */
   public String tagName;

   /**
    *  First child node, the others follow through nextSibling.
    */
   public Node firstChild = null;

   public ElementNode(String tagName) {
      this.tagName = tagName.intern();
   }

   @Override
   public void writeText(Writer writer) {
      for (Node child = firstChild; child != null; child = child.nextSibling) {
         child.writeText(writer);
      }
   }

   @Override
   public void writeXml(Writer out) {
      try {
         out.write("<" + tagName + ">");
         for (Node child = firstChild; child != null; child = child.nextSibling) {
            child.writeXml(out);
         }
         out.write("</" + tagName + ">");
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public int textHash() {
      int hash = tagName.hashCode();
      for (Node child = firstChild; child != null; child = child.nextSibling) {
         hash = 31 * hash + child.textHash();
      }
      return hash;
   }

}
