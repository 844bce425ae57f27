/*
 * Tiny white particle that drifts upward and slows each update. It dies once the block at its
 * position is not liquid material, or once its age counter runs out.
 */
package unnamed;

public final class ParticleSpark extends Particle2
{
    private ConnectionSecurity texture;

    private BreedingTask world;

    private RenderPass renderPass;

    public ParticleSpark(World worldIn, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        super(worldIn, x, y, z, motionX, motionY, motionZ);
        this.red = 1.0F;
        this.green = 1.0F;
        this.blue = 1.0F;
        this.setPackedLight(32);
        this.setSize(0.02F, 0.02F);
        this.gravity *= this.random.nextFloat() * 0.6F + 0.2F;
        // Motion is about a fifth of the given velocity plus random jitter of up to 0.02 either
        // way on each axis.
        this.motionX = motionX * 0.20000000298023224D + (double)((float)(Math.random() * 2.0D - 1.0D) * 0.02F);
        this.motionY = motionY * 0.20000000298023224D + (double)((float)(Math.random() * 2.0D - 1.0D) * 0.02F);
        this.motionZ = motionZ * 0.20000000298023224D + (double)((float)(Math.random() * 2.0D - 1.0D) * 0.02F);
        // Eight divided by a value in [0.2, 1.0) gives a lifetime from 8 up to 40 updates.
        this.age = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
    }

    @Override
    public final void updateParticle()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.motionY += 0.002D;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.8500000238418579D;
        this.motionY *= 0.8500000238418579D;
        this.motionZ *= 0.8500000238418579D;
        // super.world is needed because this class declares its own world field of another type,
        // which hides the inherited one.
        Block block;

        // the particle dies once it leaves blocks of the liquid material
        if((block = super.world.getBlockState(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.posY), MathHelper.floorToInt(this.posZ))).material != Block2.liquidMaterial)
        {
            this.setDead();
        }

        // Because of the post-decrement, a particle starting with age 8 is killed on its ninth
        // update.
        if(this.age-- <= 0)
        {
            this.setDead();
        }
    }
}
