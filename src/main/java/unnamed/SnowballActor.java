package unnamed;

/**
 * The snowball item: stacks to 16 and is thrown on use, one from the stack unless in creative
 * mode.
 */
public final class SnowballActor extends Actor {
    public SnowballActor() {
        this.capacity = 16;
        this.behavior = Opcode.arrayOpcode;
    }

    @Override
    public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
        if (!player.abilities.creativeMode) {
            --stack.count;
        }
        world.playSoundAtEntity(player, "random.bow", 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
        if (!world.isClientSide) {
            world.spawnEntity(new ThrownSnowball(world, player));
        }
        return stack;
    }
}
