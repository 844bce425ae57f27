/*
 * Supplies a fixed ValueKind array as an ArrayTransformer: transform ignores its expressions and
 * returns the array reference given at construction.
 */
package unnamed;

public final class ArrayHolder implements ArrayTransformer {

   public ArrayHolder(ValueKind[] elements) {
      this.elements = elements;
   }

   @Override
   public final ValueKind[] transform(Expression[] expressions) {
      return this.elements;
   }

   private ResourceLoader loader;
   private ShadowRenderer parser;
   private ValueKind[] elements;
   private CacheStore cache;
   private Feature scope;
}
