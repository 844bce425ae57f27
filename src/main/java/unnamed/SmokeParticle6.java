/*
 * A tiny white particle rises with a random initial speed, then falls under gravity with 0.98 drag
 * per tick. It dies when its age runs out, often on landing, or when it ends up below the surface
 * height of its block.
 */
package unnamed;

public class SmokeParticle6 extends Particle2
{
    private MipmapTexture renderer;
    
    @Override
    public final void updateParticle() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.motionY -= this.gravity;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9800000190734863;
        this.motionY *= 0.9800000190734863;
        this.motionZ *= 0.9800000190734863;
        // The age is compared before it is decremented, so age 0 still dies this tick. The rest of
        // the update still runs afterwards.
        if (this.age-- <= 0) {
            this.die();
        }
        if (this.onGround) {
            // Each tick on the ground has a 50% chance of death, and horizontal motion is cut to
            // 0.7 either way.
            if (Math.random() < 0.5) {
                this.die();
            }
            this.motionX *= 0.699999988079071;
            this.motionZ *= 0.699999988079071;
        }
        final Block block = this.world.getBlockState(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.posY), MathHelper.floorToInt(this.posZ));
        final Block2 blockState = block.material;
        if (blockState.isTransparent() || blockState.isFullCube()) {
            // For example, at posY 64.3 in a block whose metadata gives height 0.25, the limit is
            // 64.75, so the particle dies.
            final double floor = MathHelper.floorToInt(this.posY) + 1 - SnowLayer.getSnowHeight(this.world.getBlockMetadata(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.posY), MathHelper.floorToInt(this.posZ)));
            if (this.posY < floor) {
                this.die();
            }
        }
    }
    
    public SmokeParticle6(final World world, final double x, final double y, final double z) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.motionX *= 0.30000001192092896;
        float motionY = (float)Math.random();
        // The initial vertical speed is between 0.1 and 0.3.
        this.motionY = (motionY * 0.2f + 0.1f);
        this.motionZ *= 0.30000001192092896;
        this.red = 1.0f;
        this.green = 1.0f;
        this.blue = 1.0f;
        this.setPackedLight(19 + this.random.nextInt(4));
        this.setSize(0.01f, 0.01f);
        this.gravity = 0.06f;
        // Dividing 8 by a value in [0.2, 1.0) and truncating gives a lifetime of 8 to 40 ticks.
        this.age = (int)(8.0 / (Math.random() * 0.8 + 0.2));
    }
}
