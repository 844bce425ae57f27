package unnamed;

public final class ParticleSpark extends Particle2
{
    private ConnectionSecurity texture;

    private BreedingTask world;

    private RenderPass renderPass;

    public ParticleSpark(World worldIn, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        super(worldIn, x, y, z, motionX, motionY, motionZ);
        this.particleRed = 1.0F;
        this.particleGreen = 1.0F;
        this.particleBlue = 1.0F;
        this.setPackedLight(32);
        this.setSize(0.02F, 0.02F);
        // Gravity is scaled by a factor between 0.2 and 0.8.
        this.gravity *= this.random.nextFloat() * 0.6F + 0.2F;
        // Speed is 20% of the given motion plus a random jitter of up to ±0.02.
        this.velocityX = motionX * 0.20000000298023224D + (double)((float)(Math.random() * 2.0D - 1.0D) * 0.02F);
        this.velocityY = motionY * 0.20000000298023224D + (double)((float)(Math.random() * 2.0D - 1.0D) * 0.02F);
        this.velocityZ = motionZ * 0.20000000298023224D + (double)((float)(Math.random() * 2.0D - 1.0D) * 0.02F);
        // Lifetime ranges from 8/1.0 = 8 up to 8/0.2 = 40 updates.
        this.age = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
    }

    @Override
    public final void updateParticle()
    {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        // Upward drift is added before moving. Damping by 0.85 comes after.
        this.velocityY += 0.002D;
        this.move(this.velocityX, this.velocityY, this.velocityZ);
        this.velocityX *= 0.8500000238418579D;
        this.velocityY *= 0.8500000238418579D;
        this.velocityZ *= 0.8500000238418579D;
        Block block;

        // the particle dies once it leaves blocks of the liquid material
        if((block = this.blockAccess.getBlockState(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.posY), MathHelper.floorToInt(this.posZ))).material != Block2.liquidMaterial)
        {
            this.setDead();
        }

        // Post-decrement compares the value from before this update.
        if(this.age-- <= 0)
        {
            this.setDead();
        }
    }
}
