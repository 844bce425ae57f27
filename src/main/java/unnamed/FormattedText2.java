/*
 * Turns a template string into a list of parts, made of literal text nodes and argument nodes,
 * which getName concatenates and iterator visits before the ordinary children. refresh rebuilds
 * that list lazily whenever TextureData.timestamp() differs from the last value seen. It parses
 * the sanitize output first and the sanitizeFallback output if that fails. Arguments that are
 * ArgumentNode instances have their context parented to this node's context, and any other
 * argument becomes a NamedNode of its text when a placeholder refers to it. copy, equals and
 * hashCode work on the template, the args array and the inherited state.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormattedText2 extends CompositeNode {
   private NonInteractiveTile tile;
   /**
    * Timestamp of the last parse; it is -1 until the first refresh, and setContext re-parents
    * parts only once it has moved past -1.
    */
   private long lastUpdate;
   public String template;
   private AccountLoginButton anchor;
   public Object[] args;
   /**
    * parseTemplate reads group 1 as an optional 1-based argument position and group 2 as the
    * placeholder type.
    */
   private static Pattern placeholderPattern = Pattern.compile(StringTable2.strings[906]);
   private RandomStrollGoal walker;
   private List parts;
   /**
    * Guards the timestamp check and the clearing of parts; parsing itself happens after this block
    * is left.
    */
   private Object lock = new Object();

   @Override
   public final ArgumentNode copy() {
      FormattedText2 self = this;
      Object[] copiedArgs = new Object[this.args.length];

      // Node arguments are copied deeply; any other argument is shared by reference.
      for(int i = 0; i < self.args.length; ++i) {
         if (self.args[i] instanceof ArgumentNode) {
            copiedArgs[i] = ((ArgumentNode)self.args[i]).copy();
         } else {
            copiedArgs[i] = self.args[i];
         }
      }

      FormattedText2 result;
      (result = new FormattedText2(self.template, copiedArgs)).setContext(self.getContext().duplicate());
      FormattedText2 source = self;
      Iterator childIterator = self.children.iterator();

      // Children are copied after construction because the constructor only takes the template and
      // the arguments.
      while(childIterator.hasNext()) {
         ArgumentNode child = (ArgumentNode)childIterator.next();
         result.addChild(child.copy());
      }

      return result;
   }

   private ArgumentNode getChild(int i) {
      if (i >= this.args.length) {
         throw new FormattedArgumentException(this, i);
      } else {
         Object arg;
         Object node;
         // A node argument is returned as the same instance on every parse; any other value is
         // wrapped in a new NamedNode, with null replaced by a table string.
         if ((arg = this.args[i]) instanceof ArgumentNode) {
            node = arg;
         } else {
            ((ArgumentNode)(node = new NamedNode(arg == null ? StringTable2.strings[292] : arg.toString()))).getContext().setParent(this.getContext());
         }

         return (ArgumentNode)node;
      }
   }

   @Override
   public int hashCode() {
      int hash;
      return (hash = (super.hashCode() * 31 + this.template.hashCode()) * 31 + Arrays.hashCode(this.args));
   }

   @Override
   public final String getName() {
      this.refresh();
      StringBuilder builder = new StringBuilder();
      Iterator partIterator = this.parts.iterator();

      while(partIterator.hasNext()) {
         ArgumentNode part = (ArgumentNode)partIterator.next();
         builder.append(part.getName());
      }

      return builder.toString();
   }

   // Re-parses the template whenever the timestamp changes; falls back to the alternative source on failure.
   private synchronized void refresh() {
      synchronized(this.lock) {
         long now;
         if ((now = TextureData.timestamp()) == this.lastUpdate) {
            return;
         }

         this.lastUpdate = now;
         this.parts.clear();
      }

      // lastUpdate is already set, so if both parses fail, later calls with the same timestamp
      // return early with parts empty; the first parse's exception is rethrown, not the
      // fallback's.
      try {
         this.parseTemplate(TextureData.sanitize(this.template));
      } catch (FormattedArgumentException e) {
         // Drops the parts added before the first parse failed, so the fallback starts from an
         // empty list.
         this.parts.clear();

         try {
            this.parseTemplate(TextureData.sanitizeFallback(this.template));
         } catch (FormattedArgumentException fallbackError) {
            throw e;
         }
      }
   }

   @Override
   public String toString() {
      return StringTable2.strings[902] + this.template + '\'' + StringTable2.strings[903] + Arrays.toString(this.args) + StringTable2.strings[904] + this.children + StringTable2.strings[905] + this.getContext() + '}';
   }

   @Override
   public final ArgumentNode setContext(JsonNode context) {
      super.setContext(context);
      Object[] args;
      int length = (args = this.args).length;

      for(int i = 0; i < length; ++i) {
         Object arg;
         if ((arg = args[i]) instanceof ArgumentNode) {
            ((ArgumentNode)arg).getContext().setParent(this.getContext());
         }
      }

      // Parts exist only after a parse, so the new context is pushed to them as parent only then.
      if (this.lastUpdate > -1L) {
         Iterator partIterator = this.parts.iterator();

         while(partIterator.hasNext()) {
            ArgumentNode part = (ArgumentNode)partIterator.next();
            part.getContext().setParent(context);
         }
      }

      return this;
   }

   @Override
   public Iterator iterator() {
      this.refresh();
      return Iterators.concat(iterateAll(this.parts), iterateAll(this.children));
   }

   public FormattedText2(String template, Object... args) {
      this.lastUpdate = -1L;
      this.parts = Lists.newArrayList();
      this.template = template;
      this.args = args;
      Object[] argArray = args;
      int length = args.length;

      for(int i = 0; i < length; ++i) {
         Object arg;
         if ((arg = argArray[i]) instanceof ArgumentNode) {
            ((ArgumentNode)arg).getContext().setParent(this.getContext());
         }
      }

   }

   private void parseTemplate(String text) {
      Matcher matcher = placeholderPattern.matcher(text);
      int nextArg = 0;
      int position = 0;

      try {
         int end;
         for(; matcher.find(position); position = end) {
            int start = matcher.start();
            end = matcher.end();
            if (start > position) {
               // Literal text goes through String.format with no arguments, so a leftover format
               // specifier throws IllegalFormatException, which becomes a
               // FormattedArgumentException below.
               NamedNode node = new NamedNode(String.format(text.substring(position, start)));
               node.getContext().setParent(this.getContext());
               this.parts.add(node);
            }

            String type = matcher.group(2);
            String token = text.substring(start, end);
            // One type and token pair yields the type string as literal text; any type other than
            // the one that takes an argument throws.
            if (StringTable2.strings[124].equals(type) && StringTable2.strings[899].equals(token)) {
               NamedNode node = new NamedNode(StringTable2.strings[124]);
               node.getContext().setParent(this.getContext());
               this.parts.add(node);
            } else {
               if (!StringTable2.strings[900].equals(type)) {
                  throw new FormattedArgumentException(this, StringTable2.strings[901] + token + StringTable2.strings[356]);
               }

               String indexText;
               int index;
               // Explicit positions are 1-based and do not advance nextArg, so the placeholders
               // implicit, explicit 1, implicit resolve to indices 0, 0 and 1.
               if ((indexText = matcher.group(1)) != null) {
                  index = Integer.parseInt(indexText) - 1;
               } else {
                  index = nextArg;
                  ++nextArg;
               }

               int argIndex = index;
               this.parts.add(this.getChild(argIndex));
            }
         }

         if (position < text.length()) {
            NamedNode node;
            (node = new NamedNode(String.format(text.substring(position)))).getContext().setParent(this.getContext());
            this.parts.add(node);
         }
      } catch (IllegalFormatException e) {
         throw new FormattedArgumentException(this, e);
      }
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof FormattedText2)) {
         return false;
      } else {
         FormattedText2 other = (FormattedText2)o;
         // Arrays.equals compares the arguments element by element, in line with the
         // Arrays.hashCode call in hashCode.
         if (Arrays.equals(this.args, other.args) && this.template.equals(other.template) && super.equals(o)) {
            return true;
         } else {
            return false;
         }
      }
   }
}
