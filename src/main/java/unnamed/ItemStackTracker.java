/*
 * An output-only slot that refuses inserted stacks and counts how many items leave it. When a
 * stack is taken, it passes that count to the stack's trackChange and awards the owning player
 * stats according to the item's kind. It then calls subList(i, 1) on every non-empty slot of the
 * second inventory. For items with a container, it hands back a stack of the item's parent.
 */
package unnamed;

public final class ItemStackTracker extends Slot3 {
  private AbstractPlayer owner;
  private int tickCount;
  private Inventory slots;

  public ItemStackTracker(AbstractPlayer playerIn, Inventory craftingInventoryIn, Inventory inventoryIn, int index, int xPosition, int yPosition) {
    super(inventoryIn, index, xPosition, yPosition);
    this.owner = playerIn;
    this.slots = craftingInventoryIn;
  }

  @Override
  public final boolean isItemValid(ItemStack2 stack) {
    return false;
  }

  @Override
  public final ItemStack2 decrStackSize(int amount) {
    if (isEnabled()) {
      // The count is capped at what the stack holds: asking for 64 from a stack of 10 adds 10.
      // Nothing is counted while the slot is disabled.
      this.tickCount += Math.min(amount, getStack().count);
    }

    return super.decrStackSize(amount);
  }

  @Override
  public final void onCrafting(ItemStack2 stack, int amount) {
    tickCount += amount;
    onSlotChange(stack);
  }

  @Override
  public final void onSlotChange(ItemStack2 stack) {
    stack.trackChange(owner.world, owner, tickCount);
    // Reset so the next take counts from zero. onCrafting adds its amount before calling this.
    tickCount = 0;
    if (stack.item == Actor.wrap(Blocks.craftingTable)) {
      owner.addStat(ItemRegistry.spawnBlock, 1);
    }

    if (stack.item instanceof PickaxeItem) {
      owner.addStat(ItemRegistry.plankBlock, 1);
    }

    if (stack.item == Actor.wrap(Blocks.furnace)) {
      owner.addStat(ItemRegistry.glassBlock, 1);
    }

    if (stack.item instanceof HoeItem) {
      owner.addStat(ItemRegistry.breadItem, 1);
    }

    if (stack.item == SymbolRegistry.bread) {
      owner.addStat(ItemRegistry.torchItem, 1);
    }

    if (stack.item == SymbolRegistry.cake) {
      owner.addStat(ItemRegistry.bushBlock, 1);
    }

    // A pickaxe of a material other than wood also got the plankBlock stat above, so it earns
    // both.
    if ((stack.item instanceof PickaxeItem && ((PickaxeItem) stack.item).config != ToolMaterial.wood)) {
      owner.addStat(ItemRegistry.cobbleBlock, 1);
    }

    if (stack.item instanceof WeaponItem) {
      owner.addStat(ItemRegistry.vineBlock, 1);
    }

    if (stack.item == Actor.wrap(Blocks.enchantingTable)) {
      owner.addStat(ItemRegistry.woodBlock, 1);
    }

    if (stack.item == Actor.wrap(Blocks.bookshelf)) {
      owner.addStat(ItemRegistry.clayBlock, 1);
    }

  }

  @Override
  public final void onTake(AbstractPlayer playerIn, ItemStack2 stack) {
    onSlotChange(stack);

    // The loop reads size2() on each pass, so it uses the current size rather than a value
    // captured once.
    for(int i = 0; i < slots.size2(); ++i) {
      ItemStack2 itemstack;
      if ((itemstack = slots.peek(i)) != null) {
        slots.subList(i, 1);
        if (itemstack.item.hasContainer()) {
          ItemStack2 itemstack1 = new ItemStack2(itemstack.item.parent);
          // The parent stack goes to the player's inventory first. If that fails, it fills slot i
          // only when the slot is now empty; otherwise the player drops it.
          if (!owner.inventory.addItem(itemstack1)) {
            if (slots.peek(i) == null) {
              slots.set(i, itemstack1);
            } else {
              owner.dropItem(itemstack1);
            }
          }
        }
      }
    }

  }
}
