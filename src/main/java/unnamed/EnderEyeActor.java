package unnamed;

/**
 * The eye of ender: set into an empty end portal frame it fills the frame; thrown, it flies off
 * toward the nearest stronghold, if the world has one.
 */
public final class EnderEyeActor extends Actor {
    /** The end portal frame's metadata bit for an eye in it. */
    private static final int EYE = 4;

    public EnderEyeActor() {
        this.behavior = Opcode.arrayOpcode;
    }

    @Override
    public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        int meta = world.getBlockMetadata(x, y, z);
        if (world.getBlockState(x, y, z) != Blocks.endPortalFrame || (meta & EYE) != 0 || !world.canPlayerEdit(player, x, y, z)) {
            return false;
        }
        if (world.isClientSide) {
            return true;
        }
        world.setBlockWithFlags(x, y, z, meta | EYE, 2);
        --stack.count;
        return true;
    }

    @Override
    public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
        RegionEntry hit = rayTraceFromPlayer(world, player, false);
        if (hit != null && hit.kind == HitType.BLOCK && world.getBlockState(hit.x, hit.y, hit.width) == Blocks.endPortalFrame) {
            return stack;
        }
        if (!world.isClientSide) {
            BlockPos4 stronghold = world.chunkProvider.findPosition(world, CommonStrings.strings[353], (int)player.posX, (int)player.posY, (int)player.posZ);
            if (stronghold != null) {
                FloatingEntity eye = new FloatingEntity(world, player.posX, player.posY + 1.62D - (double)player.yOffset, player.posZ);
                eye.moveTowards((double)stronghold.posX, stronghold.posY, (double)stronghold.posZ);
                world.spawnEntity(eye);
                if (!player.abilities.creativeMode) {
                    --stack.count;
                }
            }
        }
        return stack;
    }
}
