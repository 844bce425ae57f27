/*
 * Item that, when used outside creative mode, removes one from the stack and plays a sound with a
 * random pitch, and on the server spawns a ParticleEntity built from the player.
 */
package unnamed;

public final class EnderPearlItem extends Actor {
    private TimedLogger tickSource;
    private EntityStore entityStore;

    public EnderPearlItem() {
        capacity = 16;
        behavior = Opcode.arrayOpcode;
    }

    @Override
    public final ItemStack2 normalize(ItemStack2 stack,
            World world, AbstractPlayer player) {
        if (player.abilities.creativeMode) {
            return stack;
        }
        stack.count--;
        // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33 and 0.5.
        world.playSound(player,
                ApiStrings.table[20], 0.5F,
                0.4F / (random.nextFloat() * 0.4F + 0.8F));
        if (!world.isClientSide) {
            world.spawnEntity(new ParticleEntity(
                    world, player));
        }
        return stack;
    }
}
