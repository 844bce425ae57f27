package unnamed;

/**
 * A sheep now and then stops to graze for 40 ticks: it eats the tall grass it stands in, or turns
 * the grass block under it into dirt (only where mobs may change blocks), and regrows its wool.
 * Lambs graze twenty times as often.
 */
public final class EatGrassGoal extends AbstractWidget2 {
    private FlyingSwarmer grazer;
    private World world;
    private int eatingTimer;

    public EatGrassGoal(FlyingSwarmer grazer) {
        this.grazer = grazer;
        this.world = grazer.world;
        this.hoverState = 7;
    }

    @Override
    public final boolean isInteractable() {
        if (this.grazer.rand.nextInt(this.grazer.isChild() ? 50 : 1000) != 0) {
            return false;
        }
        int x = MathHelper.floorDouble(this.grazer.posX);
        int y = MathHelper.floorDouble(this.grazer.posY);
        int z = MathHelper.floorDouble(this.grazer.posZ);
        if (this.world.getBlockState(x, y, z) == Blocks.tallGrass && this.world.getBlockMetadata(x, y, z) == 1) {
            return true;
        }
        return this.world.getBlockState(x, y - 1, z) == Blocks.grass;
    }

    @Override
    public final void onUnfocus() {
        this.eatingTimer = 40;
        // Status 10 starts the grazing head animation on clients.
        this.world.setEntityState(this.grazer, (byte)10);
        this.grazer.navigator.currentPath = null;
    }

    @Override
    public final void onClick() {
        this.eatingTimer = 0;
    }

    @Override
    public final boolean isActivated() {
        return this.eatingTimer > 0;
    }

    public final int getEatingTimer() {
        return this.eatingTimer;
    }

    @Override
    public final void onRelease() {
        this.eatingTimer = Math.max(0, this.eatingTimer - 1);
        if (this.eatingTimer == 4) {
            int x = MathHelper.floorDouble(this.grazer.posX);
            int y = MathHelper.floorDouble(this.grazer.posY);
            int z = MathHelper.floorDouble(this.grazer.posZ);
            boolean griefing = this.world.worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454]);
            if (this.world.getBlockState(x, y, z) == Blocks.tallGrass) {
                if (griefing) {
                    this.world.destroyBlock(x, y, z, false);
                }
                this.grazer.tickIdleStatus();
            } else if (this.world.getBlockState(x, y - 1, z) == Blocks.grass) {
                if (griefing) {
                    this.world.playAuxEffect(2001, x, y - 1, z, Block.getIdFromBlock(Blocks.grass));
                    this.world.setBlock(x, y - 1, z, Blocks.dirt, 0, 2);
                }
                this.grazer.tickIdleStatus();
            }
        }
    }
}
