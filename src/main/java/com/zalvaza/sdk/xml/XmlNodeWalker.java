package com.zalvaza.sdk.xml;

import com.zalvaza.sdk.xpath.AbstractExpression;
import com.zalvaza.sdk.xpath.Step;
import com.zalvaza.sdk.xpath.StepContext;
import com.zalvaza.sdk.xpath.StepList;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Runs the whole step list inside the constructor. After the last step, nodes holds the nodes that
 * passed that step's test.
 */
public class XmlNodeWalker implements StepContext {

   /**
    *  Boolean value true.
    */
   public static final Boolean TRUE_VALUE = new Boolean(true);

   /**
    *  Boolean value false.
    */
   public static final Boolean FALSE_VALUE = new Boolean(false);

   /**
    *  Results accumulator.
    */
   public final NodeSet results = new NodeSet();

   /**
    *  Current step nodes.
    */
   public Vector nodes = new Vector();

   /**
    *  Current step descendants.
    */
   public Enumeration children = null;

   /**
    *  Current descendant.
    */
   public Object current = null;

   /**
    *  Truth values stack.
    */
   public final BooleanStack conditions = new BooleanStack();

   /**
    *  Selection steps to evaluate.
    */
   public StepList sequence;

   /**
    *  Root node the walk starts from.
    */
   public Node root;

   /**
    *  Flag indicating if the current step is recursive.
    */
   public boolean recursive;

   /**
    *  Evaluates the given selection steps starting from the
    *  root node.
    *
    *  @param sequence list of selection steps to evaluate
    *  @param root Document or Element node.
    */
   public XmlNodeWalker(StepList sequence, Node root) {
      this.sequence = sequence;
      this.root = root;

      // Start with the root node as the only context node.
      nodes = new Vector(1);
      // The first step's axis sees the root as its only context node.
      nodes.addElement(this.root);

      // Iterate through steps.
      for (Enumeration steps = sequence.elements(); steps.hasMoreElements();) {

         // Handle a selection step.
         Step step = (Step)steps.nextElement();

         // Let the step's axis collect matching nodes into the results.
         this.recursive = step.isRecursive();
         // children is null while the axis runs; afterwards it enumerates what the axis collected
         // into results.
         this.children = null;
         step.getAxis().apply(this);
         this.children = this.results.elements();
         // The previous step's nodes are cleared only after the axis has run, then refilled below
         // with the children that pass the test.
         this.nodes.removeAllElements();

         // Handle test expression.  Evaluate it for all results.
         AbstractExpression test = step.getTest();

         for (; this.children.hasMoreElements();) {

            // Fetch next child.
            this.current = this.children.nextElement();

            // Evaluate conditions.  Maintain result on stack per child.
            test.evaluate(this);

            // Append truthful children to step nodes.
            if (this.conditions.pop())
               this.nodes.addElement(current);
         }
      }
   }

   /**
    *  Adds all child elements of the given parent to the results,
    *  numbered by their position, descending into them when the
    *  current step is recursive.
    *
    *  @param parent parent whose child elements are collected
    */
   public final void collectElements(ElementNode parent) {
      // Positions count element children only, starting at 1, and restart at 1 inside each nested
      // parent. With recursion, descendants are added right after their parent, in document order.
      int position = 0;
      for (Node node = parent.firstChild;
           (node != null);
           node = node.nextSibling) {
         if (node instanceof ElementNode) {
            position++;
            this.results.add(node, position);
            if (this.recursive) {
               this.collectElements((ElementNode)node);
            }
         }
      }
   }

   /**
    *  Adds the child elements of the given parent that carry the
    *  given tag name to the results, numbered by their position
    *  among the matches, descending into all child elements when
    *  the current step is recursive.
    *
    *  @param parent parent to apply the name filter
    *  @param name tag name to match
    */
   public final void collectElementsNamed(ElementNode parent, String name) {
      int position = 0;
      for (Node node = parent.firstChild;
           (node != null);
           node = node.nextSibling) {
         if (node instanceof ElementNode) {
            ElementNode element = (ElementNode)node;
            // Names are compared by reference, so a match requires name and tagName to be the same
            // String instance.
            if (element.tagName == name) {
               // Only matching siblings advance the position, so the first match is 1 even when
               // other elements come before it.
               position++;
               this.results.add(element, position);
            }

            // Recursion descends into every child element, matching or not, so matches nested
            // under non-matching elements are still found.
            if (this.recursive) {
               this.collectElementsNamed(element, name);
            }
         }
      }
   }

   /**
    *  Linked stack of truth values.
    */
   public static class BooleanStack {

      /**
       *  Head stack entry.
       */
      public StackEntry head = null;

      public BooleanStack() {}

      /**
       *  Pushes truth value onto the stack.
       *
       *  @param value truth value to push
       */
      public void push(Boolean value) {
         // The new entry links to the old head, so push and pop take constant time.
         this.head = new StackEntry(value,this.head);
      }

      /**
       *  Pops value off the stack.
       *
       *  @return boolean truth value
       */
      public Boolean pop() {
         // An empty stack has a null head, so pop then throws NullPointerException; each pop needs
         // an earlier push.
         StackEntry entry = this.head;
         Boolean value = entry.value;
         this.head = entry.next;
         return value;
      }

      // Stack list entry.
      public static class StackEntry {

         // Entry value.
         public final Boolean value;

         // Link pointer.
         public final StackEntry next;

         // Creates new stack entry.
         public StackEntry(Boolean value,StackEntry entry) {
            this.value = value;
            this.next = entry;
         }

      }

   }

}
