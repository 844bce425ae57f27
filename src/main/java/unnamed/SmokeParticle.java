/*
 * Builds a smoke-like particle whose motion is mostly the given velocity, with a random grey shade
 * and a size and lifetime scaled by scale. Each update ages the particle, marks it dead past
 * maxAge, steps its frame down, then applies gravity and drag and moves it. Rendering grows its
 * size from zero to initialScale early in its life.
 */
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
        this.motionX *= 0.10000000149011612;
        this.motionY *= 0.10000000149011612;
        this.motionZ *= 0.10000000149011612;
        // The particle keeps a tenth of whatever motion Particle2 set, and the constructor's
        // velocity is added on top.
        this.motionX = this.motionX + motionX;
        this.motionY = this.motionY + motionY;
        this.motionZ = this.motionZ + motionZ;
        // Math.random() * 0.3 lies in [0, 0.3), so the grey level lies in (0.7, 1.0].
        final float val = 1.0F - (float)(Math.random() * 0.30000001192092896);
        red = val;
        green = val;
        blue = val;
        particleScale *= 0.75F;
        particleScale *= scale;
        // initialScale is saved so that renderParticle can derive each frame's size from it.
        initialScale = particleScale;
        // The lifetime is 8 over a value in [0.2, 1.0), so above 8 and up to 40 maxAge, then
        // scaled; scale 0.5 halves it.
        maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        // The compound assignment truncates back to int. For example, 15 at scale 0.5 becomes 7.
        maxAge *= scale;
        noClip = false;
    }

    @Override
    public final void updateParticle()
    {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        // Post-increment compares the old age. The particle is marked dead once that age reaches
        // maxAge, yet this tick's update still runs.
        if (this.age++ >= maxAge)
        {
            markDead();
        }
        // The frame counts down from 7 as the particle ages; for example, age 5 of maxAge 20
        // gives 7 - 40/20 = 5.
        setPackedLight(7 - (this.age << 3) / maxAge);
        // Gravity subtracts 0.03 each tick before the move, then drag keeps 99% of every axis.
        motionY -= 0.03;
        move(motionX, motionY, motionZ);
        motionX *= 0.9900000095367432;
        motionY *= 0.9900000095367432;
        motionZ *= 0.9900000095367432;
        // When onGround is true, the X and Z motion is damped further.
        if (onGround)
        {
            motionX *= 0.699999988079071;
            motionZ *= 0.699999988079071;
        }
    }

    @Override
    public final void renderParticle(final Tessellator tessellator, final float delta, final float xx, final float zz, final float yy, final float xy, final float xz)
    {
        // Multiplying by 32 reaches full size after maxAge/32 ticks. For example, with maxAge 32,
        // age 0 with delta 0.5 gives 0.5, and from age 1 the value is clamped to 1.
        float age = (this.age + delta) / maxAge * 32.0F;
        if (age < 0.0F)
        {
            age = 0.0F;
        }
        if (age > 1.0F)
        {
            age = 1.0F;
        }
        particleScale = initialScale * age;
        super.renderParticle(tessellator, delta, xx, zz, yy, xy, xz);
    }
}
