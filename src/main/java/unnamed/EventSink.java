/*
 * An inventory that reacts to typed item events and reports indices per type.
 */
package unnamed;

public interface EventSink extends Inventory {
    boolean onEvent(
            int type, ItemStack2 stack);
    boolean onEventWithCount(
            int type, ItemStack2 stack, int count);
    int[] getIndices(int type);
}
