package unnamed;

public final class SimpleEntityHandler extends Actor {
    public SimpleEntityHandler() {
        this.behavior = BehaviorType.stringOpcode;
    }

    @Override
    public final ItemStack2 describeWith(final ItemStack2 stack, final World instance, final AbstractPlayer player) {
        // The stack count is decremented only when canFly is false.
        if (!player.abilities.canFly) {
            stack.count--;
        }

        // The random divisor is in [0.8, 1.2), so pitch falls in (0.333, 0.5].
        instance.playSoundAt(player, MiscStrings.strings[20], 0.5F, 0.4F / (this.random.nextFloat() * 0.4F + 0.8F));

        // Only the server side spawns the entity.
        if (!instance.isRemote) {
            instance.spawnEntityInWorld(new ThrownEntity(instance, player));
        }

        return stack;
    }

    @Override
    public final boolean canAcceptItem(final ItemStack2 stack) {
        // Accepts every stack.
        return true;
    }

    private WorldHandle world;
}
