/*
 * A particle whose position is recomputed each tick from its spawn point rather than stepped by
 * its motion. It starts one motion vector away from that point, swings slightly past, then returns
 * to it over a 40 to 49 tick life. Over that life it grows from zero to its rolled size, gets
 * brighter and turns opaque. updateParticle, render, getBrightnessForRender and getAlpha each
 * derive their effect from the ratio age/maxAge.
 */
package unnamed;

public final class EffectParticle extends Particle2
{
    private double startX;
    private double startY;
    private double startZ;
    private float scale;

    public EffectParticle(World world, double x, double y, double z,
            double motionX, double motionY, double motionZ)
    {
        super(world, x, y, z, motionX, motionY, motionZ);
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
        this.posX = x;
        this.startX = x;
        this.posY = y;
        this.startY = y;
        this.posZ = z;
        this.startZ = z;
        // shade is in [0.4, 1.0); scale and particleScale share one roll in [0.5, 0.7).
        float shade = this.rand.nextFloat() * 0.6F + 0.4F;
        this.scale = this.particleScale = this.rand.nextFloat() * 0.2F + 0.5F;
        this.red = this.green = this.blue = shade * 1.0F;
        // green and blue start equal to shade and are then scaled down to 30% and
        // 90% of it.
        this.green *= 0.3F;
        this.blue *= 0.9F;
        // Lifetime is 40 plus 0 to 9, so 40 to 49 ticks.
        this.maxAge = (int)(Math.random() * 10.0D) + 40;
        this.noClip = true;
        // Initial packed light is an int from 0 to 7.
        this.setPackedLight((int)(Math.random() * 8.0D));
    }

    @Override
    public final void updateParticle()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        float progress = (float)this.age / (float)this.maxAge;
        // offset is 1 + p - 2p², for example 1 at p=0, 1.125 at p=0.25, 1 at p=0.5 and 0 at p=1.
        // The particle therefore ends on its start point.
        float offset = 1.0F - (-progress + progress * progress * 2.0F);
        this.posX = this.startX + this.motionX * offset;
        // An extra lift falls from 1 to 0 over the life, on top of the motion term.
        this.posY = this.startY + this.motionY * offset + (1.0F - progress);
        this.posZ = this.startZ + this.motionZ * offset;

        // age is compared before it is incremented, so the particle ticks with ages 0 to maxAge
        // and dies on the last of these.
        if(this.age++ >= this.maxAge)
            this.setDead();
    }

    @Override
    public final void render(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, 
            float rotationYZ, float rotationXY, float rotationXZ)
    {
        // fade becomes 1 - (1 - t)², with t including partialTicks. For example, t=0 gives size 0
        // and t=0.5 gives 0.75 of scale.
        float fade = 1.0F - ((float)this.age + partialTicks) / (float)this.maxAge;
        fade = 1.0F - fade * fade;
        this.particleScale = this.scale * fade;
        super.render(tessellator, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    @Override
    public final int getBrightnessForRender(float partialTicks)
    {
        int packed = super.getBrightnessForRender(partialTicks);
        float fade = (float)this.age / (float)this.maxAge;
        fade *= fade;
        fade *= fade;
        // The low byte is kept, and bits 16 to 23 are raised by up to 240 as (age/maxAge)⁴ grows,
        // then capped at 240. For example, half life adds 0.0625 * 240 = 15.
        int low = packed & 255;
        int high = packed >> 16 & 255;
        high += (int)(fade * 15.0F * 16.0F);

        if(high > 240)
            high = 240;

        return low | high << 16;
    }

    @Override
    public final float getAlpha(float partialTicks)
    {
        float alpha = super.getAlpha(partialTicks);
        float fade = (float)this.age / (float)this.maxAge;
        fade *= fade;
        fade *= fade;
        alpha = alpha * (1.0F - fade);
        // Blends alpha toward 1 by f = (age/maxAge)⁴. For example, alpha 0.5 at half life gives
        // 0.5 * 0.9375 + 0.0625 = 0.53125.
        return alpha + fade;
    }
}
