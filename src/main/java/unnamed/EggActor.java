package unnamed;

/**
 * The egg item: stacks to 16 and is thrown on use, one from the stack unless in creative mode; the
 * thrown egg (SpecOptions) may hatch chicks where it lands.
 */
public final class EggActor extends Actor {
    public EggActor() {
        this.capacity = 16;
        this.behavior = Opcode.fallbackOpcode;
    }

    @Override
    public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
        if (!player.abilities.creativeMode) {
            --stack.count;
        }
        world.playSoundAtEntity(player, "random.bow", 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
        if (!world.isClientSide) {
            world.spawnEntity(new SpecOptions(world, player));
        }
        return stack;
    }
}
