package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

/**
 * Base of the chat text nodes: keeps the children that follow a node's own text, and the style
 * context that the children inherit from.
 */
public abstract class CompositeNode implements ArgumentNode {
   public List children = Lists.newArrayList();
   private JsonNode context;

   @Override
   public ArgumentNode addChild(ArgumentNode child) {
      child.getContext().setParent(this.getContext());
      this.children.add(child);
      return this;
   }

   @Override
   public List getChildren() {
      return this.children;
   }

   @Override
   public ArgumentNode appendText(String text) {
      return this.addChild(new NamedNode(text));
   }

   @Override
   public ArgumentNode setContext(JsonNode context) {
      this.context = context;
      Iterator iterator = this.children.iterator();

      while (iterator.hasNext()) {
         ((ArgumentNode)iterator.next()).getContext().setParent(this.getContext());
      }

      return this;
   }

   /**
    * Made on first use; the children are parented to it then.
    */
   @Override
   public JsonNode getContext() {
      if (this.context == null) {
         this.context = new JsonNode();
         Iterator iterator = this.children.iterator();

         while (iterator.hasNext()) {
            ((ArgumentNode)iterator.next()).getContext().setParent(this.context);
         }
      }

      return this.context;
   }

   @Override
   public Iterator iterator() {
      return Iterators.concat(Iterators.forArray(new ArgumentNode[] {this}), iterateAll(this.children));
   }

   @Override
   public final String getText() {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = this.iterator();

      while (iterator.hasNext()) {
         builder.append(((ArgumentNode)iterator.next()).getName());
      }

      return builder.toString();
   }

   @Override
   public final String describe() {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = this.iterator();

      while (iterator.hasNext()) {
         ArgumentNode node = (ArgumentNode)iterator.next();
         builder.append(node.getContext().describe());
         builder.append(node.getName());
      }

      return builder.toString();
   }

   /**
    * Every node of the given nodes, each followed by its own children, depth first.
    */
   public static Iterator iterateAll(Iterable nodes) {
      return Iterators.concat(Iterators.transform(nodes.iterator(), node -> ((ArgumentNode)node).iterator()));
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof CompositeNode)) {
         return false;
      } else {
         CompositeNode other = (CompositeNode)o;
         return this.children.equals(other.children) && this.getContext().equals(other.getContext());
      }
   }

   @Override
   public int hashCode() {
      return 31 * this.getContext().hashCode() + this.children.hashCode();
   }

   @Override
   public String toString() {
      return this.getClass().getSimpleName() + "{children=" + this.children + ", context=" + this.context + '}';
   }
}
