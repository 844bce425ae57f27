/*
 * A state holder tagged with a class, an index and an offset. toString joins the class's simple
 * name, the index, the offset and the inherited level with string-table separators.
 */
package unnamed;

public final class TypedIndex extends StateHolder8 {
   public int index;
   public int offset;
   public Class type;

   @Override
   public final String toString() {
      return this.type.getSimpleName() + LiteralStrings.literals[408] + this.index + StringTable2.strings[584] + this.offset + LiteralStrings.literals[409] + this.level;
   }

   public TypedIndex(Class type, int level, int index, int offset) {
      super(level);
      this.type = type;
      this.index = index;
      this.offset = offset;
   }
}
