/*
 * Callback contract for slot swaps, general changes and item changes from a source node.
 */
package unnamed;

public interface PacketHandler
{
    void onSlotSwap(final ConnectionState2 first, final ConnectionState2 second);
    
    void onChanged();
    
    void onItemChanged(final ArgumentNode source);
}
