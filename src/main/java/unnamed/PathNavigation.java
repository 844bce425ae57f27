/*
 * A task that keeps an entity close to its leader. isInteractable starts it when a leader exists,
 * flag bit 0 is clear and the leader is at least maxDistance away. isActivated keeps it going
 * while the navigator is busy and the leader is beyond speed. onUnfocus saves and turns off
 * swimming, and onRelease runs each tick to face the leader and re-path every 10 ticks. When
 * pathing fails far from the target, onRelease moves the entity next to it.
 */
package unnamed;

public final class PathNavigation extends AbstractWidget2
{
    private PathNavigator worldState;
    private EntityBase entity;
    private LivingEntity currentPath;
    private World targetPos;
    private float maxDistance;
    private float speed;
    private boolean canBreakDoors;
    private int stuckTimer;
    private Angles entityData;
    private MruFileManager pathFinder;
    private RandomChoiceEntry pathEntity;
    private DelegatingHolder pathOptions;
    private double followRange;

    @Override
    public final boolean isActivated()
    {
        if (worldState.isIdle())
        {
            return false;
        }

        // Compares squared distances: with speed 2 the task continues while distanceSq is above 4.
        if (entity.distanceSqTo(currentPath) > (double)(speed * speed) && !entity.hasFlagBit0())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Restores the swim flag saved by onUnfocus, and drops the target and the navigator's path.
     */
    @Override
    public final void onClick()
    {
        currentPath = null;
        worldState.currentPath = null;
        entity.navigator.allowSwim = canBreakDoors;
    }

    /**
     * The swim flag is saved and turned off while following. onClick puts it back, so onUnfocus must run
     * before onClick.
     */
    @Override
    public final void onUnfocus()
    {
        stuckTimer = 0;
        canBreakDoors = entity.navigator.allowSwim;
        entity.navigator.allowSwim = false;
    }

    public PathNavigation(EntityBase entity, double d, float f, float f1)
    {
        this.entity = entity;
        targetPos = entity.world;
        worldState = entity.navigator;
        followRange = d;
        maxDistance = f;
        speed = f1;
        hoverState = 3;
    }

    @Override
    public final boolean isInteractable()
    {
        LivingEntity base1 = entity.getLeader();

        if (base1 == null)
        {
            return false;
        }

        if (entity.hasFlagBit0())
        {
            return false;
        }

        // With maxDistance 10 the task starts only at distanceSq of 100 or more.
        if (entity.distanceSqTo(base1) < (double)(maxDistance * maxDistance))
        {
            return false;
        }
        else
        {
            // The leader becomes the target that onRelease follows and onClick clears.
            currentPath = base1;
            return true;
        }
    }

    @Override
    public final void onRelease()
    {
        entity.lookControl.copyFrom(currentPath, 10F, (float)entity.getVerticalFaceSpeed());

        if (!entity.hasFlagBit0())
        {
            // onUnfocus sets the timer to 0, so the first tick re-paths at once. Re-pathing then
            // happens every 10 ticks. The move below needs a failed path, no leash and a distance
            // of at least 12 blocks, since 144 is 12 squared.
            if (--stuckTimer <= 0)
            {
                stuckTimer = 10;

                // Too far behind: move onto a free spot with solid ground around the target
                if (!worldState.tryNavigateTo(currentPath, followRange) && !entity.isLeashed && entity.distanceSqTo(currentPath) >= 144D)
                {
                    // Subtracting 2 places the 5 by 5 scan from offsets -2 to +2 around the
                    // target's block column.
                    int i = MathHelper.floorToInt(currentPath.posX) - 2;
                    int j = MathHelper.floorToInt(currentPath.posZ) - 2;
                    int k = MathHelper.floorToInt(currentPath.boundingBox.minY);

                    label0:

                    for (int l = 0; l <= 4; l++)
                    {
                        for (int i1 = 0; i1 <= 4; i1++)
                        {
                            // Skips the inner 3 by 3 around the target, so only the outer ring is
                            // tried. A spot needs a solid top below it and two non-solid blocks
                            // for body and head.
                            if ((l < 1 || i1 < 1 || l > 3 || i1 > 3) && World.hasSolidTop(targetPos, i + l, k - 1, j + i1) && !targetPos.getBlockState(i + l, k, j + i1).isSolid() && !targetPos.getBlockState(i + l, k + 1, j + i1).isSolid())
                            {
                                // The 0.5 offsets centre the entity in the block, and its rotation
                                // is kept.
                                entity.setLocationAndAngles((float)(i + l) + 0.5F, k, (float)(j + i1) + 0.5F, entity.rotationYaw, entity.rotationPitch);
                                // Drops the old path, which no longer fits the new position.
                                worldState.currentPath = null;
                                // The first spot found wins, scanning along x first and then z.
                                break label0;
                            }
                        }
                    }
                }
            }
        }
    }
}
