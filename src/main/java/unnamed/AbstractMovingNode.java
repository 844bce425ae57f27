/*
 * Detects when a creature whose path has stalled is standing beside a wooden door, and tracks when
 * it has walked past that door. isInteractable looks for a door block one level above each early
 * point of the path that is within reach. If none matches, it checks the block above the
 * creature's own position. A match goes in foundPoint, with its coordinates in x, targetY and y.
 * onUnfocus then records the horizontal direction to that door, and onRelease sets finished once
 * the creature has moved past it, which makes isActivated return false.
 */
package unnamed;

public abstract class AbstractMovingNode extends AbstractWidget2 {

    @Override
    public boolean isActivated() {
        return !this.finished;
    }

    @Override
    public boolean isInteractable() {
        if (!this.creature.onGround) {
            return false;
        }
        CreatureEntity entityNPC = this.creature;
        PathNavigator pathfinderGoalTempt;
        if (((pathfinderGoalTempt = entityNPC.navigator).currentPath != null && !pathfinderGoalTempt.currentPath.isFull()) && pathfinderGoalTempt.isStuck) {
            // The scan stops at two points past the path's current index or at its capacity,
            // whichever is smaller; with index 3 and capacity 4 it checks points 0 to 3.
            for (int index = 0; index < Math.min(pathfinderGoalTempt.currentPath.index + 2, pathfinderGoalTempt.currentPath.capacity); ++index) {
                final int i = index;
                final Point3i2[] boxes = pathfinderGoalTempt.currentPath.boxes;
                final Point3i2 point = boxes[i];
                // The field y holds the point's z coordinate, so x and y together give the
                // horizontal position.
                this.x = point.x;
                this.targetY = point.y + 1;
                this.y = point.z;
                if (this.creature.getDistanceTo(this.x, this.creature.posY, this.y) <= 2.25) {
                    this.foundPoint = this.findPoint(this.x, this.targetY, this.y);
                    if (this.foundPoint != null) {
                        return true;
                    }
                }
            }
            this.x = MathHelper.floorToInt(this.creature.posX);
            this.targetY = MathHelper.floorToInt(this.creature.posY + 1.0);
            this.y = MathHelper.floorToInt(this.creature.posZ);
            this.foundPoint = this.findPoint(this.x, this.targetY, this.y);
            if (this.foundPoint != null) {
                return true;
            }
        }
        return false;
    }

    public AbstractMovingNode(CreatureEntity entityNPC) {
        this.creature = entityNPC;
    }

    private DoorBlock findPoint(int blockX, int blockY, int blockZ) {
        Block block;
        if ((block = this.creature.world.getBlockState(blockX, blockY, blockZ)) != Blocks.woodenDoor) {
            return null;
        }
        return (DoorBlock) block;
    }

    @Override
    public void onUnfocus() {
        this.finished = false;
        this.dirX = (float) (this.x + 0.5f - this.creature.posX);
        this.dirY = (float) (this.y + 0.5f - this.creature.posZ);
    }

    @Override
    public void onRelease() {
        float dx = (float) (this.x + 0.5f - this.creature.posX);
        float dy = (float) (this.y + 0.5f - this.creature.posZ);
        // A negative dot product means the creature is now on the far side of the door; a starting
        // direction of (1, 0) and a current one of (-0.2, 0.1) give -0.2, which sets finished.
        float dot = this.dirX * dx + this.dirY * dy;
        if (dot < 0.0f) {
            this.finished = true;
        }
    }

    public int x;
    public int targetY;
    public int y;
    public CreatureEntity creature;
    public DoorBlock foundPoint;
    private boolean finished;
    private DraggableWidget dragWidget;
    private LogContext logContext;
    private float dirX;
    private float dirY;
    private EntityDataPacket packet;
}
