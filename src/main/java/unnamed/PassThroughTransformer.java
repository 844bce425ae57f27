/*
 * Returns the given stack itself and ignores the context.
 */
package unnamed;

public final class PassThroughTransformer implements ConverterFactory {
   @Override
   public final ItemStack2 convert(Movable context, ItemStack2 stack) {
      return stack;
   }
}
