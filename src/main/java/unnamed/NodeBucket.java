/*
 * Holds a type code and an array of children, and can select the children whose index equals a
 * given value, keeping their order.
 */
package unnamed;

import java.util.ArrayList;

public final class NodeBucket {
   public int type;
   private PendingTexture owner;
   public IndexedValue[] children;

   public final IndexedValue[] childrenOfType(int wantedType) {
      ArrayList list = new ArrayList();

      for(int i = 0; i < this.children.length; ++i) {
         IndexedValue child = this.children[i];
         // Matches on each child's index field, not on this bucket's type.
         if(child.index == wantedType) {
            list.add(child);
         }
      }

      // With no match this returns an empty array, not null.
      return (IndexedValue[])list.toArray(new IndexedValue[list.size()]);
   }

   @Override
   public final String toString() {
      return DisplayStrings.literals[415] + this.type + LocalizedStrings.table[763] + ConfigFlags.arrayToString(this.children);
   }

   public NodeBucket(int type, IndexedValue[] children) {
      this.type = type;
      this.children = children;
   }
}
