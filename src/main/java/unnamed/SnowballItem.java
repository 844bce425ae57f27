package unnamed;

public final class SnowballItem extends Actor {
    public SnowballItem() {
        this.behavior = Opcode.stringOpcode;
    }

    @Override
    public final ItemStack2 normalize(final ItemStack2 stack, final World instance, final AbstractPlayer player) {
        // The stack count is decremented only outside creative mode.
        if (!player.abilities.creativeMode) {
            stack.count--;
        }

        // The random divisor is in [0.8, 1.2), so pitch falls in (0.333, 0.5].
        instance.playSoundAtEntity(player, MiscStrings.strings[20], 0.5F, 0.4F / (this.random.nextFloat() * 0.4F + 0.8F));

        // Only the server side spawns the entity.
        if (!instance.isClientSide) {
            instance.spawnEntity(new ThrownSnowball(instance, player));
        }

        return stack;
    }

    public final boolean canAcceptItem(final ItemStack2 stack) {
        // Accepts every stack.
        return true;
    }

    private WorldHandle world;
}
