package com.zalvaza.sdk.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zalvaza.sdk.xpath.PathException;
import com.zalvaza.sdk.xpath.Step;
import com.zalvaza.sdk.xpath.StepList;
import com.zalvaza.sdk.xpath.TextNotEquals;
import com.zalvaza.sdk.xpath.TextStep;
import com.zalvaza.sdk.xpath.ThisNodeStep;
import com.zalvaza.sdk.xpath.TrueExpression;

import org.junit.Test;

import java.io.StringWriter;
import java.util.Arrays;

public class XmlNodeWalkerTest {

  // <doc>hello<a/>world</doc>
  private static ElementNode doc() {
    ElementNode doc = new ElementNode("doc");
    doc.firstChild = new TextNode("hello");
    doc.firstChild.nextSibling = new ElementNode("a");
    doc.firstChild.nextSibling.nextSibling = new TextNode("world");
    return doc;
  }

  // .[text()!='value']/text()
  private static StepList steps(String value) {
    StepList steps = new StepList();
    steps.add(new Step(ThisNodeStep.INSTANCE, new TextNotEquals(value), false));
    steps.add(new Step(TextStep.INSTANCE, TrueExpression.INSTANCE, false));
    return steps;
  }

  @Test
  public void walkSelectsTextOfMatchingRoot() {
    assertEquals(Arrays.asList("hello", "world"), new XmlNodeWalker(steps("hello"), doc()).nodes);
    ElementNode single = new ElementNode("doc");
    single.firstChild = new TextNode("hello");
    assertTrue(new XmlNodeWalker(steps("hello"), single).nodes.isEmpty());
    PathException e = assertThrows(PathException.class, () -> new XmlNodeWalker(steps("x"), new TextNode("x")));
    assertEquals("Cannot test attribute of document in \".[text()!='x']/text()\"", e.getMessage());
  }

  @Test
  public void textIsEscapedWhenShortCdataWhenLong() {
    StringWriter out = new StringWriter();
    new TextNode("a<b & \"c\" 'd'>").writeXml(out);
    assertEquals("a&lt;b &amp; &quot;c&quot; &#39;d&#39;&gt;", out.toString());
    String longText = new String(new char[50]).replace('\0', '<');
    out = new StringWriter();
    new TextNode(longText).writeXml(out);
    assertEquals("<![CDATA[" + longText + "]]>", out.toString());
    out = new StringWriter();
    new TextNode(longText + "]]>x").writeXml(out);
    assertEquals("<![CDATA[" + longText + "]]]]><![CDATA[>x]]>", out.toString());
    assertEquals(new TextNode("x"), new TextNode("x"));
  }
}
