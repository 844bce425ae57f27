package unnamed;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The anvil's container: an item, a second item and the result, above the player's inventory.
 * The result mends the item with its repair material, or joins the durability of a second item of
 * its kind, takes over the second item's enchantments where they fit, and carries the name typed
 * in. Taking it (FireSpreadTask) costs the levels in cost and spends materialCost of the second
 * slot.
 */
public final class NameContainer extends Container {
   /** NameEditScreen shows "too expensive" from this many levels on, outside creative. */
   private static final int TOO_EXPENSIVE = 40;
   /** Each repair material item mends this share of the full durability. */
   private static final int MATERIAL_SHARE = 3;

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
      // The three slots at the quarter points of the panel, below NameEditScreen's name field.
      this.addSlot(new Slot3(this.inputSlots, 0, 35, 45));
      this.addSlot(new Slot3(this.inputSlots, 1, 79, 45));
      this.addSlot(new FireSpreadTask(this, this.outputSlot, 2, 123, 45, world, x, y, z));

      // The player's inventory where the other containers (ContainerDispenser) put it.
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

   /** An input inventory reports its change (DeferredTask.reverse): recompute the output. */
   public final void onReversed(DeferredTask inventory) {
      this.onInventoryChanged(inventory);
   }

   @Override
   public final void onInventoryChanged(Inventory inventory) {
      super.onInventoryChanged(inventory);
      if (inventory == this.inputSlots) {
         this.updateRepairOutput();
      }
   }

   /**
    * Works out the result and its cost from the two input slots and the name typed in: a level
    * per material item used, two for joining two worn items, one per enchantment level gained,
    * one for a new name, on top of the work already done on both items.
    */
   public final void updateRepairOutput() {
      ItemStack2 input = this.inputSlots.peek(0);
      ItemStack2 other = this.inputSlots.peek(1);
      this.cost = 0;
      this.materialCost = 0;
      if (input == null) {
         this.outputSlot.set(0, null);
         return;
      }

      ItemStack2 result = input.copy();
      Map enchantments = EnchantmentHelper.readEnchantments(result);
      int work = 0;
      if (other != null) {
         if (result.isDamageable() && result.item.canRepairWith(input, other)) {
            int share = Math.max(1, result.getMaxDamage() / MATERIAL_SHARE);
            while (result.damage > 0 && this.materialCost < other.count) {
               result.damage = Math.max(0, result.damage - share);
               ++this.materialCost;
               ++work;
            }
         } else if (other.item == result.item || other.item == SymbolRegistry.enchantedBook) {
            if (other.item == result.item && result.isDamageable() && result.damage > 0) {
               int left = result.getMaxDamage() - result.damage + other.getMaxDamage() - other.damage;
               result.damage = Math.max(0, result.getMaxDamage() - left);
               work += 2;
            }
            work += mergeEnchantments(enchantments, EnchantmentHelper.readEnchantments(other), input);
         }
      }

      if (StringUtils.isBlank(this.itemName) ? input.hasDisplayName() : !this.itemName.equals(input.getDisplayName())) {
         if (StringUtils.isBlank(this.itemName)) {
            result.removeDisplayName();
         } else {
            result.setDisplayName(this.itemName);
         }
         ++work;
      }

      this.cost = work <= 0 ? 0 : work + input.getRepairCost() + (other == null ? 0 : other.getRepairCost());
      if (work <= 0 || this.cost >= TOO_EXPENSIVE && !this.player.abilities.creativeMode) {
         result = null;
      } else {
         EnchantmentHelper.writeEnchantments(enchantments, result);
      }

      this.outputSlot.set(0, result);
      this.detectAndSendChanges();
   }

   /**
    * Adds each enchantment of added that fits the item and goes with those already on it, at the
    * higher of the two levels. Returns the levels gained.
    */
   private int mergeEnchantments(Map enchantments, Map added, ItemStack2 input) {
      int gained = 0;
      Iterator ids = added.keySet().iterator();
      while (ids.hasNext()) {
         Integer id = (Integer)ids.next();
         Enchantment enchantment = Enchantment.enchantments[id.intValue()];
         if (enchantment == null || !enchantment.canApply(input) && input.item != SymbolRegistry.enchantedBook) {
            continue;
         }
         boolean fits = true;
         Iterator present = enchantments.keySet().iterator();
         while (present.hasNext()) {
            Integer presentId = (Integer)present.next();
            if (!presentId.equals(id) && !enchantment.canApplyTogether(Enchantment.enchantments[presentId.intValue()])) {
               fits = false;
            }
         }
         int current = enchantments.containsKey(id) ? ((Integer)enchantments.get(id)).intValue() : 0;
         int level = ((Integer)added.get(id)).intValue();
         if (fits && level > current) {
            enchantments.put(id, Integer.valueOf(level));
            gained += level - current;
         }
      }
      return gained;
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
