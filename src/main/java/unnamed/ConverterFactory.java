/*
 * Maps an item stack for a movable; INSTANCE is a PassThroughTransformer.
 */
package unnamed;

public interface ConverterFactory {

    ConverterFactory INSTANCE = new PassThroughTransformer();

    ItemStack2 convert(final Movable movable, final ItemStack2 stack);

}
