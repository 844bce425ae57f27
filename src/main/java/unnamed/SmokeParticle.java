package unnamed;

public final class SmokeParticle extends Particle2
{
    private float initialScale;

    public SmokeParticle(final World world, final double posX, final double posY, final double posZ, final double motionX, final double motionY, final double motionZ)
    {
        this(world, posX, posY, posZ, motionX, motionY, motionZ, 1.0F);
    }

    public SmokeParticle(final World world, final double posX, final double posY, final double posZ, final double motionX, final double motionY, final double motionZ, final float scale)
    {
        super(world, posX, posY, posZ, motionX, motionY, motionZ);
        // Keep a tenth of the velocity set by the superclass, then add the given motion on top.
        generator *= 0.10000000149011612;
        lightHolder *= 0.10000000149011612;
        chunkGenerator *= 0.10000000149011612;
        generator = generator + motionX;
        lightHolder = lightHolder + motionY;
        chunkGenerator = chunkGenerator + motionZ;
        // Math.random is in [0, 1), so this one value lies in (0.7, 1.0] and the three fields stay
        // equal.
        final float val = 1.0F - (float)(Math.random() * 0.30000001192092896);
        renderOffsetZ = val;
        settings = val;
        lightingSetup = val;
        colorVariation *= 0.75F;
        colorVariation *= scale;
        initialScale = colorVariation;
        // The lifetime is 8 over a value in [0.2, 1.0), so above 8 and up to 40 ticks, then
        // scaled; scale 0.5 halves it.
        ticks = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        ticks *= scale;
        lockedToTile = false;
    }

    @Override
    public final void updateParticle()
    {
        prevPosX = axisRight;
        prevPosY = axisForward;
        prevPosZ = axisUp;
        if (animFrame++ >= ticks)
        {
            markDead();
        }
        // The frame counts down from 7 as the particle ages; for example, animFrame 5 of ticks 20
        // gives 7 - 40/20 = 5.
        unpack(7 - (animFrame << 3) / ticks);
        // A constant downward pull is applied before the move, then 1% drag on all axes.
        lightHolder -= 0.03;
        move(generator, lightHolder, chunkGenerator);
        generator *= 0.9900000095367432;
        lightHolder *= 0.9900000095367432;
        chunkGenerator *= 0.9900000095367432;
        // When wheelYaw is true, the X and Z motion is damped further.
        if (wheelYaw)
        {
            generator *= 0.699999988079071;
            chunkGenerator *= 0.699999988079071;
        }
    }

    @Override
    public final void renderParticle(final Tessellator tessellator, final float delta, final float xx, final float zz, final float yy, final float xy, final float xz)
    {
        // The size ramps up over the first 1/32 of the lifetime, then holds at initialScale.
        float age = (animFrame + delta) / ticks * 32.0F;
        if (age < 0.0F)
        {
            age = 0.0F;
        }
        if (age > 1.0F)
        {
            age = 1.0F;
        }
        colorVariation = initialScale * age;
        super.renderParticle(tessellator, delta, xx, zz, yy, xy, xz);
    }
}
