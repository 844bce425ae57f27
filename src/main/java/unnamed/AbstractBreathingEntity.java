/*
 * Models a creature that runs out of air on land. Each tick it is alive and out of water, its air
 * drops by one; in water or once dead, air is refilled to 300. It can despawn, spawns only where
 * its bounding box overlaps no entity, and yields 1 to 3 experience.
 */
package unnamed;

public abstract class AbstractBreathingEntity extends PathfindingCreature implements Marker4
{
    private ConfigHolder6 oxygenTracker;

    @Override
    public final void tickEntity()
    {
        // Read before super.tickEntity so the decrement below starts from the earlier value and
        // overrides what the superclass set.
        int air = getAirSupply();
        super.tickEntity();
        if (isEntityAlive() && !isInWater())
        {
            air--;
            setAirSupply(air);
            // Starting from 300, air reaches -20 after 320 dry ticks. Resetting it to 0 then
            // repeats the 2-point hit every 20 ticks.
            if (getAirSupply() == -20)
            {
                setAirSupply(0);
                attackEntityFrom(DamageSource.drown, 2.0F);
            }
        } else
        {
            setAirSupply(300);
        }
    }

    public AbstractBreathingEntity(World world)
    {
        super(world);
    }

    @Override
    public final boolean canDespawn()
    {
        return true;
    }

    @Override
    public final int getTalkInterval()
    {
        return 120;
    }

    @Override
    public boolean canSpawnHere()
    {
        return world.checkNoEntityCollision(boundingBox, (Entity) null);
    }

    @Override
    public final int getExperiencePoints(AbstractPlayer entity)
    {
        return 1 + world.rand.nextInt(3);
    }

    @Override
    public final boolean breathesAir()
    {
        return true;
    }
}
