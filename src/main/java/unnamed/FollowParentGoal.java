package unnamed;

/**
 * A tamed, standing cat now and then walks to a nearby unused chest, lit furnace or bed foot
 * within 8 blocks on its own level, and sits on it for 1200 to 3600 ticks. It gives up after 60
 * ticks of not getting there.
 */
public final class FollowParentGoal extends AbstractWidget2 {
    private final OcelotEntity cat;
    private final double speed;
    private int currentTick;
    private int maxSittingTicks;
    private int notReachedTicks;
    private int blockX;
    private int blockY;
    private int blockZ;

    public FollowParentGoal(OcelotEntity cat, double speed) {
        this.cat = cat;
        this.speed = speed;
        this.hoverState = 5;
    }

    @Override
    public final boolean isInteractable() {
        return this.cat.hasFlagBit2() && !this.cat.hasFlagBit0() && this.cat.rand.nextDouble() <= 0.006500000134110451D && this.findSitSpot();
    }

    @Override
    public final boolean isActivated() {
        return this.currentTick <= this.maxSittingTicks && this.notReachedTicks <= 60 && this.isSittable(this.cat.world, this.blockX, this.blockY, this.blockZ);
    }

    @Override
    public final void onUnfocus() {
        this.cat.navigator.tryMoveTo((double)((float)this.blockX) + 0.5D, (double)(this.blockY + 1), (double)((float)this.blockZ) + 0.5D, this.speed);
        this.currentTick = 0;
        this.notReachedTicks = 0;
        this.maxSittingTicks = this.cat.rand.nextInt(this.cat.rand.nextInt(1200) + 1200) + 1200;
        this.cat.dataWatcherHolder.hasTarget = false;
    }

    @Override
    public final void onClick() {
        this.cat.setFlagBit0(false);
    }

    @Override
    public final void onRelease() {
        ++this.currentTick;
        this.cat.dataWatcherHolder.hasTarget = false;
        if (this.cat.distanceToSquaredOf((double)this.blockX, (double)(this.blockY + 1), (double)this.blockZ) > 1.0D) {
            this.cat.setFlagBit0(false);
            this.cat.navigator.tryMoveTo((double)((float)this.blockX) + 0.5D, (double)(this.blockY + 1), (double)((float)this.blockZ) + 0.5D, this.speed);
            ++this.notReachedTicks;
        } else if (!this.cat.hasFlagBit0()) {
            this.cat.setFlagBit0(true);
        } else {
            --this.notReachedTicks;
        }
    }

    /**
     * Picks the nearest sittable block with air above, within 8 blocks on the cat's level.
     */
    private boolean findSitSpot() {
        int y = (int)this.cat.posY;
        double best = 2.147483647E9D;
        for (int x = (int)this.cat.posX - 8; (double)x < this.cat.posX + 8.0D; ++x) {
            for (int z = (int)this.cat.posZ - 8; (double)z < this.cat.posZ + 8.0D; ++z) {
                if (this.isSittable(this.cat.world, x, y, z) && this.cat.world.isAirBlock(x, y + 1, z)) {
                    double distance = this.cat.distanceToSquaredOf((double)x, (double)y, (double)z);
                    if (distance < best) {
                        this.blockX = x;
                        this.blockY = y;
                        this.blockZ = z;
                        best = distance;
                    }
                }
            }
        }
        return best < 2.147483647E9D;
    }

    /**
     * A chest nobody has open, a lit furnace, or the foot half of a bed.
     */
    private boolean isSittable(World world, int x, int y, int z) {
        Block block = world.getBlockState(x, y, z);
        int meta = world.getBlockMetadata(x, y, z);
        if (block == Blocks.chest) {
            BlockEntity tile = world.getTileEntity(x, y, z);
            return tile instanceof ChestState && ((ChestState)tile).viewerCount < 1;
        }
        return block == Blocks.litFurnace || block == Blocks.bed && (meta & 8) == 0;
    }
}
