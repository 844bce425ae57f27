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

    /**
     * Following continues while the navigator has a path, the entity is not sitting, and it is
     * farther away than speed. Both sides of the comparison are squared.
     */
    @Override
    public final boolean shouldContinue()
    {
        if (worldState.hasNoPath())
        {
            return false;
        }

        if (entity.getDistanceSqTo(currentPath) > (double)(speed * speed) && !entity.isSitting())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Restores the swim flag saved by start, and drops the target and the navigator's path.
     */
    @Override
    public final void reset()
    {
        currentPath = null;
        worldState.currentPath = null;
        entity.navigator.allowSwim = canBreakDoors;
    }

    /**
     * The swim flag is saved and turned off while following. Reset puts it back, so start must run
     * before reset.
     */
    @Override
    public final void start()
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

    /**
     * Starts only when there is an owner, the entity is not sitting, and it is at least
     * maxDistance away from the owner. The owner becomes the follow target.
     */
    @Override
    public final boolean shouldStart()
    {
        LivingEntity base1 = entity.getOwner();

        if (base1 == null)
        {
            return false;
        }

        if (entity.isSitting())
        {
            return false;
        }

        if (entity.getDistanceSqTo(base1) < (double)(maxDistance * maxDistance))
        {
            return false;
        }
        else
        {
            currentPath = base1;
            return true;
        }
    }

    @Override
    public final void tick()
    {
        // The entity turns toward the target every tick, even while sitting.
        entity.lookHelper.lookAt(currentPath, 10F, entity.getVerticalFaceSpeed());

        if (!entity.isSitting())
        {
            // Path requests happen at most every 10 ticks. The timer starts at 0, so the first
            // tick requests at once.
            if (--stuckTimer <= 0)
            {
                stuckTimer = 10;

                // Too far behind: move onto a free spot with solid ground around the target
                if (!worldState.tryMoveTo(currentPath, followRange) && !entity.leashed && entity.getDistanceSqTo(currentPath) >= 144D)
                {
                    // This is the corner of a 5x5 grid covering the target's block plus or minus 2
                    // on x and z.
                    int i = MathHelper.floorToInt(currentPath.posX) - 2;
                    int j = MathHelper.floorToInt(currentPath.posZ) - 2;
                    int k = MathHelper.floorToInt(currentPath.boundingBox.minY);

                    label0:

                    for (int l = 0; l <= 4; l++)
                    {
                        for (int i1 = 0; i1 <= 4; i1++)
                        {
                            // Only the 16 outer-ring cells qualify. A cell needs a solid top below
                            // it and free blocks at foot and head height.
                            if ((l < 1 || i1 < 1 || l > 3 || i1 > 3) && World.hasSolidTop(targetPos, i + l, k - 1, j + i1) && !targetPos.getBlockState(i + l, k, j + i1).isSolid() && !targetPos.getBlockState(i + l, k + 1, j + i1).isSolid())
                            {
                                // The entity lands at the block centre with its rotation
                                // unchanged. The first match in scan order wins, and the old path
                                // is cleared.
                                entity.setPositionAndRotation((float)(i + l) + 0.5F, k, (float)(j + i1) + 0.5F, entity.yaw, entity.pitch);
                                worldState.currentPath = null;
                                break label0;
                            }
                        }
                    }
                }
            }
        }
    }
}
