package unnamed;

import java.util.List;

/**
 * Runs from the nearest visible entity of a class that comes within the given distance: to a spot
 * away from it, at the far speed, and at the near speed once it is within 7 blocks. A tamed
 * creature does not run from players.
 */
public final class AvoidEntityGoal extends AbstractWidget2 {
    private PathfindingCreature creature;
    /** Takes the living entities the creature can see. */
    private final ConditionalMatcher selector = new ConditionalMatcher(this);
    private Class avoidClass;
    private float distance;
    private double farSpeed;
    private double nearSpeed;
    private Entity closest;
    private BoundingBoxSet path;

    /** The creature the goal moves, for its selector. */
    public static PathfindingCreature getActor(AvoidEntityGoal goal) {
        return goal.creature;
    }

    public AvoidEntityGoal(PathfindingCreature creature, Class avoidClass, float distance, double farSpeed, double nearSpeed) {
        this.creature = creature;
        this.avoidClass = avoidClass;
        this.distance = distance;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
        this.hoverState = 1;
    }

    @Override
    public final boolean isInteractable() {
        if (this.avoidClass == AbstractPlayer.class) {
            if (this.creature instanceof EntityBase && ((EntityBase)this.creature).hasFlagBit2()) {
                return false;
            }
            this.closest = this.creature.world.findEntityNear(this.creature, (double)this.distance);
            if (this.closest == null) {
                return false;
            }
        } else {
            List list = this.creature.world.getEntitiesOfClass(this.avoidClass, this.creature.boundingBox.expand((double)this.distance, 3.0D, (double)this.distance), this.selector);
            if (list.isEmpty()) {
                return false;
            }
            this.closest = (Entity)list.get(0);
        }
        Vec3 spot = SpawnSearch.findSpawnAwayFrom(this.creature, 16, 7, Vec3.of(this.closest.posX, this.closest.posY, this.closest.posZ));
        if (spot == null) {
            return false;
        }
        // A spot nearer to the entity than the creature already is would not help.
        if (this.closest.getDistanceTo(spot.x, spot.y, spot.z) < this.closest.distanceSqTo(this.creature)) {
            return false;
        }
        this.path = this.creature.navigator.computePath(spot.x, spot.y, spot.z);
        if (this.path == null) {
            return false;
        }
        Point3i2 end = this.path.getLast();
        return end != null && end.x == (int)spot.x && end.y == (int)spot.y && end.z == (int)spot.z;
    }

    @Override
    public final boolean isActivated() {
        return !this.creature.navigator.isIdle();
    }

    @Override
    public final void onUnfocus() {
        this.creature.navigator.setPath(this.path, this.farSpeed);
    }

    @Override
    public final void onClick() {
        this.closest = null;
    }

    @Override
    public final void onRelease() {
        if (this.creature.distanceSqTo(this.closest) < 49.0D) {
            this.creature.navigator.speed = this.nearSpeed;
        } else {
            this.creature.navigator.speed = this.farSpeed;
        }
    }
}
