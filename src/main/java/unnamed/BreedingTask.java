/*
 * An item with a stack capacity of 1 and a 25-point damage budget. Its rewrite method acts only
 * for a player riding a PigEntity whose tameAI is not already flapping and is moving fast enough.
 * In that case it starts a flap on the mount and charges the stack 7 damage. If that charge uses
 * up the stack, rewrite returns a fishingRod stack that carries over the tag.
 */
package unnamed;

public final class BreedingTask extends Actor {
    private SyncPacket2 inventory;
    private EffectHudOverlay tracker;
    private ConditionalPathTask sequence;
    private StatusFormatter spawnRule;
    private SlotActionSwitchMap stack;

    public BreedingTask() {
        behavior = Opcode.textOpcode;
        capacity = 1;
        // With 25 as the budget, the at-least-7-remaining check in rewrite allows three charges:
        // 25, 18 and 11 remaining pass, and 4 fails.
        maxDamage = 25;
    }

    @Override
    public final boolean isFlipped() {
        return true;
    }

    @Override
    public final ItemStack2 rewrite(ItemStack2 itemStack, World world, AbstractPlayer player) {
        if (player.isRiding() && player.ridingEntity instanceof PigEntity) {
            PigEntity mount = (PigEntity) player.ridingEntity;
            // A flap starts only when none is running and currentSpeed is strictly above 30% of
            // maxSpeed; for example, a maxSpeed of 1.0 needs a speed above 0.3.
            if (!mount.tameAI.flapping &&
                    mount.tameAI.currentSpeed > mount.tameAI.maxSpeed * 0.3F) {
                // Only acts when at least 7 uses remain (item.maxDamage minus itemDamage), so the
                // 7-point charge below never overdraws.
                if ((itemStack.item.maxDamage - itemStack.damage) >= 7) {
                    mount.tameAI.flapping = true;
                    mount.tameAI.flapTicks = 0;
                    // nextInt(841) yields 0 to 840, so the duration falls between 140 and 980
                    // inclusive.
                    mount.tameAI.flapDuration =
                            mount.tameAI.mob.rand
                                    .nextInt(841) + 140;
                    itemStack.damageItem(7, player);
                    if (itemStack.count == 0) {
                        ItemStack2 newItemStack = new ItemStack2(SymbolRegistry.fishingRod);
                        newItemStack.tag = itemStack.tag; // keep the used-up stack's tag data
                        return newItemStack;
                    }
                }
            }
        }
        return itemStack;
    }

    @Override
    public final boolean isFull3D() {
        return true;
    }
}
