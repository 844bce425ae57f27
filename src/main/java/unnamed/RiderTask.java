package unnamed;

/**
 * An untamed animal with a rider runs about at random. Now and then it either accepts a player
 * rider, with a chance that grows with its temper, or throws the rider off and rears.
 */
public final class RiderTask extends AbstractWidget2 {
    private HorseEntity host;
    private double speed;
    private double targetX;
    private double targetY;
    private double targetZ;

    public RiderTask(HorseEntity host, double speed) {
        this.host = host;
        this.speed = speed;
        this.hoverState = 1;
    }

    @Override
    public final boolean isInteractable() {
        if (this.host.hasFlag(2) || this.host.riddenBy == null) {
            return false;
        }
        Vec3 dest = SpawnSearch.findSpawn(this.host, 5, 4);
        if (dest == null) {
            return false;
        }
        this.targetX = dest.x;
        this.targetY = dest.y;
        this.targetZ = dest.z;
        return true;
    }

    @Override
    public final void onUnfocus() {
        this.host.navigator.tryMoveTo(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    @Override
    public final boolean isActivated() {
        return !this.host.navigator.isIdle() && this.host.riddenBy != null;
    }

    @Override
    public final void onRelease() {
        if (this.host.random.nextInt(50) == 0) {
            if (this.host.riddenBy instanceof AbstractPlayer) {
                // Temper 0 to 100 against a roll below 100: a calmer animal is tamed sooner.
                if (this.host.random.nextInt(100) < this.host.moodLevel) {
                    this.host.setDescriptionText(((AbstractPlayer)this.host.riddenBy).getName());
                    this.host.setHorseFlag(2, true);
                    this.host.world.setEntityState(this.host, (byte)7);
                    return;
                }
                this.host.getVariantBits(5);
            }
            this.host.riddenBy.mountEntity((Entity)null);
            this.host.riddenBy = null;
            this.host.updateDescriptionSound();
            this.host.world.setEntityState(this.host, (byte)6);
        }
    }
}
