package unnamed;

/**
 * The glass bottle: used while looking at water, it fills one bottle from the stack with water.
 */
public final class BottleActor extends Actor {
    public BottleActor() {
        this.behavior = Opcode.fallbackOpcode;
    }

    @Override
    public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
        RegionEntry hit = rayTraceFromPlayer(world, player, true);
        if (hit == null || hit.kind != HitType.BLOCK) {
            return stack;
        }
        int x = hit.x;
        int y = hit.y;
        int z = hit.width;
        if (!world.canPlayerEdit(player, x, y, z) || !player.canAcceptItem(stack)) {
            return stack;
        }
        if (world.getBlockState(x, y, z).mapColor == Block2.water) {
            --stack.count;
            if (stack.count <= 0) {
                return new ItemStack2(SymbolRegistry.potion);
            }
            if (!player.inventory.addItem(new ItemStack2(SymbolRegistry.potion))) {
                player.dropItemStack(new ItemStack2(SymbolRegistry.potion, 1, 0), 0.0F);
            }
        }
        return stack;
    }
}
