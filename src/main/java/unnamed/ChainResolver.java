/*
 * Grid recipe that accepts exactly one writtenBook together with one or more writableBook stacks,
 * in any slots and with nothing else present. matches and getResultFor run the same slot scan, so
 * they agree on which grids qualify, and getResultFor builds the output from the single
 * writtenBook it found.
 */
package unnamed;

public final class ChainResolver implements Matcher2 {
   private ResultSlot resultSlot;
   private CraftingContainer container;
   private RecipeOutput output;
   private ItemPool itemPool;

   // One HEAD item plus at least one LINK item gives that many plus one HEAD items with the same tag.
   @Override
   public final ItemStack2 getResultFor(ItemSlotArray grid) {
      int linkCount = 0;
      ItemStack2 head = null;

      int index;
      ItemStack2 stack;
      // Empty slots are skipped, while a second writtenBook or any item that is neither kind
      // rejects the whole grid at once.
      for(index = 0; index < grid.items.length; ++index) {
         if((stack = grid.getAt(index)) != null) {
            if(stack.item == SymbolRegistry.writtenBook) {
               if(head != null) {
                  return null;
               }

               head = stack;
            } else {
               if(stack.item != SymbolRegistry.writableBook) {
                  return null;
               }

               ++linkCount;
            }
         }
      }

      if(head != null && linkCount > 0) {
         // linkCount counts slots, not stack sizes, so one head plus two writableBook slots gives
         // a stack of 3.
         stack = new ItemStack2(SymbolRegistry.writtenBook, linkCount + 1);
         // The result takes the head's tag, and its display name when it has one.
         stack.tag = (NbtCompound)head.tag.copy();
         if(head.hasDisplayName()) {
            stack.setDisplayName(head.getDisplayName());
         }

         return stack;
      } else {
         return null;
      }
   }

   @Override
   public final boolean matches(ItemSlotArray grid, World world) {
      int linkCount = 0;
      ItemStack2 head = null;

      int index;
      ItemStack2 stack;
      for(index = 0; index < grid.items.length; ++index) {
         if((stack = grid.getAt(index)) != null) {
            if(stack.item == SymbolRegistry.writtenBook) {
               if(head != null) {
                  return false;
               }

               head = stack;
            } else {
               if(stack.item != SymbolRegistry.writableBook) {
                  return false;
               }

               ++linkCount;
            }
         }
      }

      return head != null && linkCount > 0;
   }

   @Override
   public final int getSize() {
      // The recipe works on a nine-slot grid.
      return 9;
   }

   @Override
   public final ItemStack2 getResult() {
      // There is no fixed output, and a result exists only through getResultFor on a concrete
      // grid.
      return null;
   }
}
