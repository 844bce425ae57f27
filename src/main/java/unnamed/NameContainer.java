package unnamed;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The anvil's container: an item, a second item and the result, above the player's inventory.
 * The result repairs the item with its material or with a second item of its kind, carries the
 * second item's enchantments over, and renames it; taking it costs the experience levels in
 * cost and spends materialCost items of the second slot.
 */
public final class NameContainer extends Container {
   private final Inventory outputSlot = new SingleSlotQueue();
   private final SlotContainer2 inputSlots;
   private final World world;
   private final int x;
   private final int y;
   private final int z;
   /** Experience levels the result costs; 0 leaves the result out of reach. */
   public int cost;
   private int materialCost;
   private String itemName;
   private final AbstractPlayer player;

   public NameContainer(PlayerInventory playerInventory, World world, int x, int y, int z, AbstractPlayer player) {
      this.inputSlots = new SlotContainer2(null, true, 2);
      this.inputSlots.addListener(new Tickable() {
         @Override
         public void tick() {
            NameContainer.this.onInventoryChanged(NameContainer.this.inputSlots);
         }
      });
      this.world = world;
      this.x = x;
      this.y = y;
      this.z = z;
      this.player = player;
      this.addSlot(new Slot3(this.inputSlots, 0, 27, 47));
      this.addSlot(new Slot3(this.inputSlots, 1, 76, 47));
      this.addSlot(new FireSpreadTask(this, this.outputSlot, 2, 134, 47, world, x, y, z));

      for (int row = 0; row < 3; ++row) {
         for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot3(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
         }
      }

      for (int column = 0; column < 9; ++column) {
         this.addSlot(new Slot3(playerInventory, column, 8 + column * 18, 142));
      }
   }

   /**
    * The two input slots.
    */
   public static Inventory getItems(NameContainer container) {
      return container.inputSlots;
   }

   /**
    * How many items of the second slot the result uses up.
    */
   public static int getCount(NameContainer container) {
      return container.materialCost;
   }

   @Override
   public final void onInventoryChanged(Inventory inventory) {
      super.onInventoryChanged(inventory);
      if (inventory == this.inputSlots) {
         this.updateRepairOutput();
      }
   }

   /**
    * Works out the result and its cost from the two input slots and the name typed in.
    */
   public final void updateRepairOutput() {
      ItemStack2 input = this.inputSlots.peek(0);
      this.cost = 0;
      int work = 0;
      int renameCost = 0;
      if (input == null) {
         this.outputSlot.set(0, null);
         this.cost = 0;
         return;
      }

      ItemStack2 result = input.copy();
      ItemStack2 other = this.inputSlots.peek(1);
      Map enchantments = EnchantmentHelper.readEnchantments(result);
      boolean book = false;
      int baseCost = input.getRepairCost() + (other == null ? 0 : other.getRepairCost());
      this.materialCost = 0;
      if (other != null) {
         book = other.item == SymbolRegistry.enchantedBook && SymbolRegistry.enchantedBook.getItemList(other).size() > 0;
         if (result.isDamageable() && result.item.canRepairWith(input, other)) {
            // Each material item mends a quarter of the full durability.
            int repair = Math.min(result.damage, result.getMaxDamage() / 4);
            if (repair <= 0) {
               this.outputSlot.set(0, null);
               this.cost = 0;
               return;
            }

            int used;
            for (used = 0; repair > 0 && used < other.count; ++used) {
               result.damage -= repair;
               work += Math.max(1, repair / 100) + enchantments.size();
               repair = Math.min(result.damage, result.getMaxDamage() / 4);
            }

            this.materialCost = used;
         } else {
            if (!book && (result.item != other.item || !result.isDamageable())) {
               this.outputSlot.set(0, null);
               this.cost = 0;
               return;
            }

            if (result.isDamageable() && !book) {
               // Two worn items of one kind join their durability, plus a bonus of 12 percent.
               int left = input.getMaxDamage() - input.damage;
               int right = other.getMaxDamage() - other.damage;
               int bonus = right + result.getMaxDamage() * 12 / 100;
               int damage = result.getMaxDamage() - (left + bonus);
               if (damage < 0) {
                  damage = 0;
               }

               if (damage < result.damage) {
                  result.damage = damage;
                  work += Math.max(1, bonus / 100);
               }
            }

            Map added = EnchantmentHelper.readEnchantments(other);
            Iterator ids = added.keySet().iterator();

            while (ids.hasNext()) {
               int id = ((Integer)ids.next()).intValue();
               Enchantment enchantment = Enchantment.enchantments[id];
               int current = enchantments.containsKey(Integer.valueOf(id)) ? ((Integer)enchantments.get(Integer.valueOf(id))).intValue() : 0;
               int level = ((Integer)added.get(Integer.valueOf(id))).intValue();
               // Two equal levels make the next one; otherwise the higher stays.
               level = current == level ? level + 1 : Math.max(level, current);
               int gained = level - current;
               boolean applies = enchantment.canApply(input);
               if (this.player.abilities.creativeMode || input.item == SymbolRegistry.enchantedBook) {
                  applies = true;
               }

               Iterator present = enchantments.keySet().iterator();

               while (present.hasNext()) {
                  int presentId = ((Integer)present.next()).intValue();
                  if (presentId != id && !enchantment.isIncompatible(Enchantment.enchantments[presentId])) {
                     applies = false;
                     work += gained;
                  }
               }

               if (applies) {
                  if (level > enchantment.getMinLevel()) {
                     level = enchantment.getMinLevel();
                  }

                  enchantments.put(Integer.valueOf(id), Integer.valueOf(level));
                  int rate = rarityCost(enchantment);
                  if (book) {
                     rate = Math.max(1, rate / 2);
                  }

                  work += rate * gained;
               }
            }
         }
      }

      if (StringUtils.isBlank(this.itemName)) {
         if (input.hasDisplayName()) {
            renameCost = input.isDamageable() ? 7 : input.count * 5;
            work += renameCost;
            result.removeDisplayName();
         }
      } else if (!this.itemName.equals(input.getDisplayName())) {
         renameCost = input.isDamageable() ? 7 : input.count * 5;
         work += renameCost;
         if (input.hasDisplayName()) {
            baseCost += renameCost / 2;
         }

         result.setDisplayName(this.itemName);
      }

      // Every enchantment the result keeps adds to the base cost, rarer ones more.
      int count = 0;
      Iterator ids = enchantments.keySet().iterator();

      while (ids.hasNext()) {
         int id = ((Integer)ids.next()).intValue();
         Enchantment enchantment = Enchantment.enchantments[id];
         int level = ((Integer)enchantments.get(Integer.valueOf(id))).intValue();
         int rate = rarityCost(enchantment);
         if (book) {
            rate = Math.max(1, rate / 2);
         }

         ++count;
         baseCost += count + level * rate;
      }

      if (book) {
         baseCost = Math.max(1, baseCost / 2);
      }

      this.cost = baseCost + work;
      if (work <= 0) {
         result = null;
      }

      // A plain rename never costs more than 39 levels.
      if (renameCost == work && renameCost > 0 && this.cost >= 40) {
         this.cost = 39;
      }

      if (this.cost >= 40 && !this.player.abilities.creativeMode) {
         result = null;
      }

      if (result != null) {
         EnchantmentHelper.writeEnchantments(enchantments, result);
      }

      this.outputSlot.set(0, result);
      this.detectAndSendChanges();
   }

   /**
    * Levels per enchantment level, by how common the enchantment is.
    */
   private static int rarityCost(Enchantment enchantment) {
      switch (enchantment.level) {
         case 1:
            return 8;
         case 2:
            return 4;
         case 5:
            return 2;
         case 10:
            return 1;
         default:
            return 0;
      }
   }

   @Override
   public final void updateProgressBar(int id, int value) {
      if (id == 0) {
         this.cost = value;
      }
   }

   /**
    * The inputs go back to the player when the screen closes.
    */
   @Override
   public final void onContainerClosed(AbstractPlayer player) {
      super.onContainerClosed(player);
      if (!this.world.isClientSide) {
         for (int slot = 0; slot < this.inputSlots.size2(); ++slot) {
            ItemStack2 stack = this.inputSlots.get(slot);
            if (stack != null) {
               player.entityDropItem(stack, 0.0F);
            }
         }
      }
   }

   @Override
   public final boolean canInteractWith(AbstractPlayer player) {
      return this.world.getBlockState(this.x, this.y, this.z) != Blocks.anvil ? false : player.distanceToSquaredOf((double)this.x + 0.5D, (double)this.y + 0.5D, (double)this.z + 0.5D) <= 64.0D;
   }

   /**
    * Shift-click: the result goes to the inventory, the inputs to the inventory, and inventory
    * items to the inputs.
    */
   @Override
   public final ItemStack2 transferStackInSlot(AbstractPlayer player, int index) {
      ItemStack2 moved = null;
      Slot3 slot = (Slot3)this.slots.get(index);
      if (slot != null && slot.getHasStack()) {
         ItemStack2 stack = slot.getStack();
         moved = stack.copy();
         if (index == 2) {
            if (!this.mergeItemStack(stack, 3, 39, true)) {
               return null;
            }

            slot.onSlotChange(stack);
         } else if (index != 0 && index != 1) {
            if (index >= 3 && index < 39 && !this.mergeItemStack(stack, 0, 2, false)) {
               return null;
            }
         } else if (!this.mergeItemStack(stack, 3, 39, false)) {
            return null;
         }

         if (stack.count == 0) {
            slot.putStack(null);
         } else {
            slot.markDirty();
         }

         if (stack.count == moved.count) {
            return null;
         }

         slot.onTake(player, stack);
      }

      return moved;
   }

   /**
    * Takes the name typed in and updates the result with it.
    */
   public final void updateItemName(String name) {
      this.itemName = name;
      if (this.getSlot(2).getHasStack()) {
         ItemStack2 result = this.getSlot(2).getStack();
         if (StringUtils.isBlank(name)) {
            result.removeDisplayName();
         } else {
            result.setDisplayName(this.itemName);
         }
      }

      this.updateRepairOutput();
   }
}
