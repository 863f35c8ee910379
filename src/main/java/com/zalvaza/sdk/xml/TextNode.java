/*
 * Holds a text node's content in a StringBuffer and writes it either as plain text or as XML,
 * choosing escaping or a CDATA section by length. equals and textHash both work on the buffer's
 * string, so they agree for nodes with identical text.
 */
package com.zalvaza.sdk.xml;

import java.io.IOException;
import java.io.Writer;

public class TextNode extends Node {

   public StringBuffer buffer;

   public TextNode(String text) {
      this.buffer = new StringBuffer(text);
   }

   @Override
   public void writeText(Writer writer) {
      try {
         writer.write(buffer.toString());
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public void writeXml(Writer out) {
      try {
         String text = buffer.toString();

         // Short text is escaped, longer text goes into a CDATA section.
         if (text.length() < 50) {
            writeEscaped(out, text);
         } else {
            out.write("<![CDATA[");
            // Each "]]>" inside the text is split across two sections, so a]]>b becomes
            // <![CDATA[a]]]]><![CDATA[>b]]> and the section never ends early.
            out.write(text.replace("]]>", "]]]]><![CDATA[>"));
            out.write("]]>");
         }
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public Object clone() {
      // Copies the text into a new buffer, so edits to one node's buffer do not affect the clone.
      return new TextNode(buffer.toString());
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if (!(o instanceof TextNode)) {
         return false;
      }

      TextNode other = (TextNode)o;
      return this.buffer.toString().equals(other.buffer.toString());
   }

   @Override
   public int textHash() {
      return buffer.toString().hashCode();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
