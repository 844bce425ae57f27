/*
 * A tiny falling particle, coloured by which of two materials it was made for, is removed when its
 * countdown ends, when the endPoint kind lands, or when it sinks below the surface of its block.
 * Each m_ call saves the previous position, sets the colour, applies gravity and drag, moves, then
 * checks ground and block contact.
 */
package unnamed;

public final class BouncingProjectile extends Particle2
{
	@Override
	public final float getBrightness(float f)
	{
        // Only the endPoint kind uses the parent's brightness; the other is always fully bright.
        if(color == Block2.endPoint)
		{
			return super.getBrightness(f);
		} else
		{
			return 1.0F;
		}
    }

    public BouncingProjectile(World world1, double d, double d1, double d2, Block2 blockmaterialholder)
    {
        super(world1, d, d1, d2, 0.0D, 0.0D, 0.0D);
        motionZ = 0.0D;
        motionY = 0.0D;
        motionX = 0.0D;
        if(blockmaterialholder == Block2.endPoint)
        {
            red = 0.0F;
            green = 0.0F;
            blue = 1.0F;
        } else
        {
            red = 1.0F;
            green = 0.0F;
            blue = 0.0F;
        }
        setTextureIndex(113);
        setSize(0.01F, 0.01F);
        gravity = 0.06F;
        color = blockmaterialholder;
        lifetime = 40;
        // age is the tick countdown to removal: 64 divided by a factor in [0.2, 1.0), so roughly
        // 64 to 320 ticks.
        age = (int)(64D / (Math.random() * 0.80000000000000004D + 0.20000000000000001D));
        motionZ = 0.0D;
        motionY = 0.0D;
        motionX = 0.0D;
    }

    @Override
    public final void m_()
    {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        Block block;
        Block2 material;
        if(color == Block2.endPoint)
        {
            red = 0.2F;
            green = 0.3F;
            blue = 1.0F;
        } else
        {
            red = 1.0F;
            // Green and blue fade as lifetime counts down: at 40 they are 1.0 and 0.5, at 0 they
            // are about 0.29 and 0.083.
            green = 16.0F / ((40 - lifetime) + 16);
            blue = 4.0F / ((40 - lifetime) + 8);
        }
        motionY -= gravity;
        // While lifetime is positive, motion is cut to 2% each tick so the drop almost hangs;
        // after that it falls with texture 112.
        if(lifetime-- > 0)
        {
            motionX *= 0.02D;
            motionY *= 0.02D;
            motionZ *= 0.02D;
            setTextureIndex(113);
        } else
        {
            setTextureIndex(112);
        }
        moveEntity(motionX, motionY, motionZ);
        motionX *= 0.98000001907348633D;
        motionY *= 0.98000001907348633D;
        motionZ *= 0.98000001907348633D;
        if(age-- <= 0)
        {
            setDead();
        }
        if(onGround)
        {
            if(color == Block2.endPoint)
            {
                setDead();
                world.spawnParticle(CommonStrings.literals[282], posX, posY, posZ, 0.0D, 0.0D, 0.0D);
            } else
            {
                setTextureIndex(114);
            }
            motionX *= 0.69999998807907104D;
            motionZ *= 0.69999998807907104D;
        }
        // Remove the drop once it ends up inside a block whose material matches either check
        if((material = (block = world.getBlockState(MathHelper.floorToInt(posX), MathHelper.floorToInt(posY), MathHelper.floorToInt(posZ))).material).isTransparent() || material.isFullCube())
        {
            // d is the top of the cell minus the snow-layer height for its metadata, so the drop
            // is removed only below that surface.
            double d = (double)(MathHelper.floorToInt(posY) + 1) - SnowLayer.getSnowHeight(world.getBlockMetadata(MathHelper.floorToInt(posX), MathHelper.floorToInt(posY), MathHelper.floorToInt(posZ)));
            if(posY < d)
            {
                setDead();
            }
        }
    }

    @Override
    public final int getLightColor(float f)
    {
        if(color == Block2.endPoint)
		{
			return super.getLightColor(f);
		} else
		{
			// The non-endPoint kind returns a fixed light value instead of the parent's.
			return 257;
		}
    }

    private Block2 color;
    private int lifetime;
    private SmokeParticle2 shape;

}
