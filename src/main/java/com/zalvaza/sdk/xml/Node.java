package com.zalvaza.sdk.xml;

import java.io.IOException;
import java.io.Writer;

public abstract class Node {

   /**
    *  Next node under the same parent.
    */
   public Node nextSibling = null;

   public abstract void writeText(Writer writer);

   public abstract void writeXml(Writer out);

   public abstract int textHash();

   @Override
   public int hashCode() {
      return textHash();
   }

   // Writes the text with the five XML special characters escaped.
   static void writeEscaped(Writer out, String text) throws IOException {
      for (int i = 0; i < text.length(); i++) {
         char c = text.charAt(i);
         switch (c) {
            case '&': out.write("&amp;"); break;
            case '<': out.write("&lt;"); break;
            case '>': out.write("&gt;"); break;
            case '"': out.write("&quot;"); break;
            case '\'': out.write("&#39;"); break;
            default: out.write(c);
         }
      }
   }

}
