/*
 * Drops or passes on one item per activation. The dispenser block entity picks a slot, and the
 * metadata facing chooses the neighbouring block. If that block has an inventory, a single item is
 * offered to it. Otherwise the stack goes through the block's one converter. The leftover stack is
 * written back into the same slot.
 */
package unnamed;

public final class DropperBlock extends DispenserBlock {
   private NullWriter window;
   private ConverterFactory emptyState = new ParticleSpawner4();
   private TrackingContainer slots;
   private HostResolverThread cursor;
   private SliderMenuItem listener;

   @Override
   public final void clickSlot(World world, int x, int y, int z) {
      BlockPointer source = new BlockPointer(world, x, y, z);
      DispenserBlockEntity inventory;
      if((inventory = (DispenserBlockEntity)source.getRenderer()) != null) {
         int slot;
         // A negative index means no slot was found, so the block plays aux effect 1001 and stops.
         if((slot = inventory.findRandomEmptySlot()) < 0) {
            world.playAuxEffect(1001, x, y, z, 0);
            return;
         }

         ItemStack2 stack = inventory.slots[slot];
         // the low three metadata bits hold the facing
         int facing = world.getBlockMetadata(x, y, z) & 7;
         Inventory target;
         ItemStack2 remaining;
         // The facing indexes the offset tables to find the neighbouring block.
         if((target = HopperBlockEntity.findInventoryAt(world, x + FaceOffsets.xOffsets[facing], y + FaceOffsets.yOffsets[facing], z + FaceOffsets.zOffsets[facing])) != null) {
            // Only a one-item split copy is offered. A null return means it was fully accepted, so
            // one item is taken off a copy of the slot's stack.
            if(HopperBlockEntity.insertIntoInventory(target, stack.copy().split(1), FaceOffsets.oppositeFaces[facing]) == null) {
               remaining = stack.copy();
               // Taking the last item empties the slot instead of leaving a stack with count zero.
               if(--remaining.count == 0) {
                  remaining = null;
               }
            } else {
               // The target refused the item, so the slot keeps an unchanged copy.
               remaining = stack.copy();
            }
         } else {
            // With no inventory in front, the converter returns the leftover. A count of zero is
            // stored as an empty slot.
            remaining = this.emptyState.convert(source, stack);
            if(remaining != null && remaining.count == 0) {
               remaining = null;
            }
         }

         inventory.set(slot, remaining);
      }

   }

   @Override
   public final ConverterFactory getWindowFor(ItemStack2 stack) {
      // Every stack is handled by the same converter instance.
      return this.emptyState;
   }

   @Override
   public final BlockEntity createSlot(int index) {
      return new NamedOption();
   }

   @Override
   public final void readFrom(LayerResolver registry) {
      this.topIcon = registry.resolveByName(ApiStrings.strings[166]);
      this.sideIcon = registry.resolveByName(ApiStrings.strings[167]);
      this.frontIcon = registry.resolveByName(this.getTextureName() + ApiStrings.strings[168]);
      this.frontAltIcon = registry.resolveByName(this.getTextureName() + ApiStrings.strings[169]);
   }
}
