package unnamed;

/**
 * Returns the same stack instance and ignores context.
 */
public final class PassThroughTransformer implements Transformer {
   @Override
   public final ItemStack2 transform(Context context, ItemStack2 stack) {
      return stack;
   }
}
