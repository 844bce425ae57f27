/*
 * A final StateMarker subclass whose constructor passes its two ints and argument node straight to
 * the superclass; of its own fields, only the enabled flag is public.
 */
package unnamed;

public final class BoundedContainer extends StateMarker
{
   private InventoryHolder inventory;
   private JsonParser2 player;
   private MonsterEggBlock listener;
   private ResourceKey tracker;
   private WorldState stackFactory;
   public boolean enabled;
   private SlotTable slots;

   public BoundedContainer(final int first, final ArgumentNode node, final int second)
   {
      super(first, node, second);
   }
}
