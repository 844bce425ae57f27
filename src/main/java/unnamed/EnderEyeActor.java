package unnamed;

/**
 * The eye of ender: set into an empty end portal frame it fills the frame, and the eye that fills
 * a ring of twelve frames facing in opens the portal inside; thrown, it flies off toward the
 * nearest stronghold, if the world has one.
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
        int facing = meta & 3;
        // The ring's 3x3 middle is centred two steps in front of the frame, at most one to its side
        // (the direction tables step x by DY and z by DX).
        for (int offset = -1; offset <= 1; ++offset) {
            int midX = x + 2 * DirectionTables.DY[facing] + offset * DirectionTables.DX[facing];
            int midZ = z + 2 * DirectionTables.DX[facing] - offset * DirectionTables.DY[facing];
            if (isRingFull(world, midX, y, midZ)) {
                for (int i = -1; i <= 1; ++i) {
                    for (int j = -1; j <= 1; ++j) {
                        world.setBlock(midX + i, y, midZ + j, Blocks.endPortal, 0, 2);
                    }
                }
                break;
            }
        }
        return true;
    }

    /** Whether the twelve frames round the 3x3 middle at x, z each face it and hold an eye. */
    private static boolean isRingFull(World world, int x, int y, int z) {
        for (int facing = 0; facing < 4; ++facing) {
            for (int side = -1; side <= 1; ++side) {
                int frameX = x - 2 * DirectionTables.DY[facing] + side * DirectionTables.DX[facing];
                int frameZ = z - 2 * DirectionTables.DX[facing] - side * DirectionTables.DY[facing];
                if (world.getBlockState(frameX, y, frameZ) != Blocks.endPortalFrame || world.getBlockMetadata(frameX, y, frameZ) != (facing | EYE)) {
                    return false;
                }
            }
        }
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
