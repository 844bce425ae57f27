package unnamed;

/**
 * Walks toward the attack target while it is within the given distance, by way of a random spot
 * on the target's side.
 */
public final class ApproachTask extends AbstractWidget2 {
    private PathfindingCreature creature;
    private LivingEntity target;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;
    private float maxDistance;

    public ApproachTask(PathfindingCreature creature, double speed, float maxDistance) {
        this.creature = creature;
        this.speed = speed;
        this.maxDistance = maxDistance;
        this.hoverState = 1;
    }

    @Override
    public final boolean isInteractable() {
        this.target = this.creature.attackTarget;
        if (this.target == null) {
            return false;
        }
        if (this.target.distanceSqTo(this.creature) > (double)(this.maxDistance * this.maxDistance)) {
            return false;
        }
        Vec3 spot = SpawnSearch.findSpawn(this.creature, 16, 7, Vec3.of(this.target.posX, this.target.posY, this.target.posZ));
        if (spot == null) {
            return false;
        }
        this.targetX = spot.x;
        this.targetY = spot.y;
        this.targetZ = spot.z;
        return true;
    }

    @Override
    public final boolean isActivated() {
        return !this.creature.navigator.isIdle() && this.target.isEntityAlive() && this.target.distanceSqTo(this.creature) < (double)(this.maxDistance * this.maxDistance);
    }

    @Override
    public final void onClick() {
        this.target = null;
    }

    @Override
    public final void onUnfocus() {
        this.creature.navigator.tryMoveTo(this.targetX, this.targetY, this.targetZ, this.speed);
    }
}
