package unnamed;

/**
 * The bottle o' enchanting: glints, and is thrown on use, one from the stack unless in creative
 * mode; it breaks into experience orbs.
 */
public final class ExperienceBottleActor extends Actor {
    public ExperienceBottleActor() {
        this.behavior = Opcode.arrayOpcode;
    }

    @Override
    public final boolean hasEffect(ItemStack2 stack) {
        return true;
    }

    @Override
    public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
        if (!player.abilities.creativeMode) {
            --stack.count;
        }
        world.playSoundAtEntity(player, "random.bow", 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
        if (!world.isClientSide) {
            world.spawnEntity(new ThrownExpBottle(world, player));
        }
        return stack;
    }
}
