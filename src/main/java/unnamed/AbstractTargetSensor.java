/*
 * Decides whether a pathfinding creature may choose a candidate as its attack target, and whether
 * it should keep its current one. isValidTarget filters candidates in a fixed order, and the first
 * failed check rejects. It can also test whether the target is reachable and cache that answer in
 * pathState, refreshed only when cooldown runs out. isActivated re-checks the held target on every
 * call: it must be alive, within follow range, seen within the last 60 calls and not a
 * creative-mode player. onUnfocus clears the shared counters, and onClick drops the target.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractTargetSensor extends AbstractWidget2

{

    /**
     * Counted down once per isValidTarget call that gets to the reachability step; isWithinReach
     * sets it to 10–14.
     */
    private int cooldown;

    private int ticksUnseen;

    /**
     * 0 means reachability is unknown, 1 reachable, 2 unreachable.
     */
    private int pathState;

    public PathfindingCreature navigator;

    private boolean checkSight;

    private boolean rememberTargets;

    /**
     * Falls back to 16 blocks when the creature has no FOLLOW_RANGE attribute instance.
     */
    public final double getRange()

    {

        PlayerList iattributeinstance;

        if ((iattributeinstance = navigator.getAttributeInstance(AttributeRegistry.FOLLOW_RANGE)) == null)

        {

            return 16D;

        }

        return iattributeinstance.getValue();

    }

    /**
     * True when the computed path ends within 1.5 blocks of the entity's column. The integer
     * squared offset must be at most 2.25: dx=1, dz=1 gives 2 and passes, while dx=2, dz=0 gives 4
     * and fails.
     */
    private boolean isWithinReach(LivingEntity entity)

    {

        // Set before pathing, so a missing path or endpoint also delays the next attempt by 10–14
        // calls.
        cooldown = 10 + navigator.random.nextInt(5);

        BoundingBoxSet pathentity;

        if ((pathentity = navigator.navigator.computePathTo(entity)) == null)

        {

            return false;

        }

        Point3i2 point;

        if ((point = pathentity.getLast()) == null)

        {

            return false;

        }

        int i = point.x - MathHelper.floorToInt(entity.posX);

        int j = point.z - MathHelper.floorToInt(entity.posZ);

        if ((i * i) + (j * j) <= 2.25D)

        {

            return true;

        }

        return false;

    }

    public final boolean isValidTarget(LivingEntity entity, boolean canAttack)

    {

        if (entity == null)

        {

            return false;

        }

        if (entity == navigator)

        {

            return false;

        }

        if (!entity.isAlive())

        {

            return false;

        }

        if (!navigator.canAttackClass(entity.getClass()))

        {

            return false;

        }

        // A navigator with non-empty text spares entities with equal text and its own source; only
        // otherwise are players that take no damage skipped.
        if (navigator instanceof TextProvider && StringUtils.isNotEmpty(((TextProvider)navigator).getText()))

        {

            if (entity instanceof TextProvider)

            {

                if (((TextProvider)navigator).getText().equals(((TextProvider)entity).getText()))

                {

                    return false;

                }

            }

            if (entity == ((TextProvider)navigator).getSource())

            {

                return false;

            }

        }

        else

        {

            if (entity instanceof AbstractPlayer)

            {

                if (((AbstractPlayer)entity).abilities.invulnerable)

                {

                    return false;

                }

            }

        }

        // Pathability is tested on the block that contains the entity's floored position.
        if (!navigator.isPathable(MathHelper.floorToInt(entity.posX), MathHelper.floorToInt(entity.posY), MathHelper.floorToInt(entity.posZ)))

        {

            return false;

        }

        if (checkSight)

        {

            if (!navigator.canEntityBeSeen(entity))

            {

                return false;

            }

        }

        if (rememberTargets)

        {

            // The decrement comes before the test, so the starting cooldown of 0 becomes -1 and
            // forces a path check on the first call.
            if (--cooldown <= 0)

            {

                pathState = 0;

            }

            if (pathState == 0)

            {

                pathState = isWithinReach(entity) ? 1 : 2;

            }

            // A cached 1 accepts without pathing again; a cached 2 rejects every candidate until
            // the cooldown expires.
            if (pathState != 2)

            {

                return true;

            }

            return false;

        }

        else

        {

            return true;

        }

    }

    public AbstractTargetSensor(PathfindingCreature entity, boolean sightCheck)

    {

        this(entity, sightCheck, false);

    }

    public AbstractTargetSensor(PathfindingCreature entity, boolean sightCheck, boolean rememberTarget)

    {

        navigator = entity;

        checkSight = sightCheck;

        rememberTargets = rememberTarget;

    }

    /**
     * Resets the counters so the next validation recomputes reachability and the sight timer
     * starts fresh.
     */
    @Override
    public void onUnfocus()

    {

        pathState = 0;

        cooldown = 0;

        ticksUnseen = 0;

    }

    @Override
    public final void onClick()

    {

        navigator.setAttackTarget(null);

    }

    @Override
    public final boolean isActivated()

    {

        LivingEntity entity;

        if ((entity = navigator.attackTarget) == null)

        {

            return false;

        }

        if (!entity.isAlive())

        {

            return false;

        }

        double d = getRange();

        // Squared values avoid a square root: with the default range of 16, the limit is a squared
        // distance of 256.
        if (navigator.distanceSqTo(entity) > d * d)

        {

            return false;

        }

        if (checkSight)

        {

            if (navigator.canEntityBeSeen(entity))

            {

                ticksUnseen = 0;

            }

            else

            {

                // Counts consecutive unseen calls; the 61st drops the target, and any sighting
                // resets the count.
                ticksUnseen++;

                if (ticksUnseen > 60)

                {

                    return false;

                }

            }

        }

        PlayerInteractor entityplayermp;

        // A server player in creative mode is not kept as a target.
        if (entity instanceof ServerPlayer && (entityplayermp = ((ServerPlayer)entity).interactionManager).isCreative())

        {

            return false;

        }

        else

        {

            return true;

        }

    }

}
