/*
 * An output slot that accepts no placed items and turns removed or crafted items into experience.
 * decrStackSize and onCrafting add to pendingCount, and onSlotChange pays that count out. On the
 * server it scales the count by the item's weight from SpriteSource and spawns experience orbs for
 * the result. It then clears the count and awards a stat for two specific items.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class SpreadingMobAction extends Slot3 {
    private Registry registry;

    @Override
    public final boolean isItemValid(ItemStack2 itemStack) {
        return false;
    }

    @Override
    public final void onSlotChange(ItemStack2 itemStack) {
        itemStack.onCrafting(this.player.world, this.player, this.pendingCount);

        if (!this.player.world.isClientSide) {
            int count = this.pendingCount;
            // If no weight entry matches, percent stays 0 and no orbs spawn; a weight of 1 or more
            // leaves the count unscaled.
            float percent = 0.0f;
            Iterator iterator = SpriteSource.getInstance().weights.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (SpriteSource.matchesKey(itemStack, (ItemStack2) entry.getKey())) {
                    percent = (Float) entry.getValue();
                    break;
                }
            }
            if (percent == 0.0f) {
                count = 0;
            } else if (percent < 1.0f) {
                // round the scaled count up with a chance equal to its fractional part
                int a;
                // With count 3 and weight 0.5 the product is 1.5, so a starts at 1 and becomes 2
                // with chance 0.5. A whole-number product has equal floor and ceiling, so no
                // random draw happens.
                if ((a = MathHelper.floorFloatToInt(count * percent)) < MathHelper.ceilFloatToInt(count * percent) && (float) Math.random() < count * percent - a)
                    ++a;
                count = a;
            }
            // Each entity takes XpOrbEntity.getExperienceTier(count) from the remainder. The loop ends only if that
            // value is positive.
            while (count > 0) {
                int c = XpOrbEntity.getExperienceTier(count);
                count -= c;
                this.player.world.spawnEntity(new XpOrbEntity(this.player.world, this.player.posX, this.player.posY + 0.5, this.player.posZ + 0.5, c));
            }
        }

        // Cleared on client and server alike, so a later call never pays for the same items twice.
        this.pendingCount = 0;
        if (itemStack.item == SymbolRegistry.ironIngot)
            this.player.addStat(ItemRegistry.goldOre, 1);

        if (itemStack.item == SymbolRegistry.cookedFish)
            this.player.addStat(ItemRegistry.grassBlock, 1);
    }

    @Override
    public final void onTake(AbstractPlayer entity3, ItemStack2 itemStack) {
        this.onSlotChange(itemStack);
        super.onTake(entity3, itemStack);
    }

    @Override
    public final ItemStack2 decrStackSize(int n) {
        // Counts only the items actually present, and does so before super removes them.
        if (this.getHasStack())
            this.pendingCount += Math.min(n, this.getStack().count);

        return super.decrStackSize(n);
    }

    private int pendingCount;

    public SpreadingMobAction(AbstractPlayer entity3, Inventory iInventory, int n, int n2, int n3) {
        super(iInventory, n, n2, n3);
        this.player = entity3;
    }

    @Override
    public final void onCrafting(ItemStack2 itemStack, int n) {
        this.pendingCount += n;
        this.onSlotChange(itemStack);
    }

    private AbstractPlayer player;

    private MessageCommand messageCommand;
}
