package unnamed;

/**
 * Where a creature is asked to walk this tick and how fast (a factor of its movement speed).
 * CreatureEntity.updateAITasks turns a pending request into a turn and a walk, then clears it.
 */
public class MoveTarget {
    public CreatureEntity owner;
    public double targetX;
    public double targetY;
    public double targetZ;
    public double speed;
    public boolean isUpdating;

    public MoveTarget(CreatureEntity owner) {
        this.owner = owner;
        this.targetX = owner.posX;
        this.targetY = owner.posY;
        this.targetZ = owner.posZ;
    }
}
