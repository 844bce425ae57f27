/*
 * A thrown entity with its own pitch offset, speed and gravity; on impact it plays an effect,
 * bursts into experience orbs and removes itself, all only on the server side.
 */
package unnamed;

public class ThrownExpBottle extends ThrowableEntity
{
    public ThrownExpBottle(World world)
    {
        super(world);
    }

    public ThrownExpBottle(World world, LivingEntity mob)
    {
        super(world, mob);
    }

    public ThrownExpBottle(World world, double X, double Y, double Z)
    {
        super(world, X, Y, Z);
    }

    @Override
    public final float getPitchOffset()
    {
        return -20F;
    }

    @Override
    public final float getSpeed()
    {
        return 0.7F;
    }

    @Override
    public final float getGravity()
    {
        return 0.07F;
    }

    @Override
    public final void onImpact(RegionEntry hit)
    {
        // This class's own field named world hides the entity's world.
        World level = super.world;
        if(!level.isClientSide)
        {
            level.playAuxEffect(2002, (int)Math.round(posX), (int)Math.round(posY), (int)Math.round(posZ), 0);
            // Total experience is 3 plus two draws of 0 to 4, so it falls between 3 and 11.
            int i = 3 + level.rand.nextInt(5) + level.rand.nextInt(5);
            // Splits the total into orbs: each pass takes the tier returned for what remains,
            // spawns one orb of that size and subtracts it.
            while(i > 0)
            {
                int j = XpOrbEntity.getExperienceTier(i);
                i -= j;
                level.addEntity(new XpOrbEntity(level, posX, posY, posZ, j));
            }
            setDead();
        }
    }

    private WorldInfoHolder infoHolder;
    private WorldStorage world;
}
