/*
 * A short-lived textured quad entity that moves, ages and dies. onUpdate runs down a chain of
 * overridable forwarding methods to tick, which saves the previous position, ages the particle,
 * applies gravity, moves with the entity's collision and damps motion. render runs down a similar
 * chain to renderParticle, which places the quad between the previous and current position and
 * subtracts the static interpPos offsets shared by every particle. The layer from getRenderLayer,
 * 0 unless a subclass overrides a step, decides whether setTextureIndex or setIcon may be called;
 * the other throws.
 */
package unnamed;

public class Particle2 extends Entity
{
    /**
     * tick marks the particle dead once age has reached this value; the constructor picks 4 to 40
     * ticks.
     */
    public int maxAge;
    private AngleSet angleSet;
    /**
     * Column in the 16-wide sheet; renderParticle divides it by 16 to get the left U.
     */
    public int textureIndexX;
    public float alpha = 1.0F;
    /**
     * Static, so one origin for all particles; renderParticle subtracts it from each interpolated
     * position.
     */
    public static double interpPosZ;
    public float particleScale;
    public float textureJitterX;
    public static double interpPosX;
    private ParticleTexture texture;
    public float blue;
    /**
     * When set, its U and V bounds replace the sheet cell in renderParticle; setIcon allows it
     * only on layers 1 and 2.
     */
    public FloatStatsProvider icon;
    public int textureIndexY;
    public float green;
    private ParticleState counter;
    public static double interpPosY;
    public float red;
    public int age;
    /**
     * Scales the 0.04 downward pull tick applies each tick; the float default of 0 gives no pull.
     */
    public float gravity;
    public float textureJitterY;

    @Override
    public final boolean isAlive()
    {
        return false;
    }

    /**
     * Horizontal motion is scaled directly, vertical motion around 0.1, keeping the constructor's
     * upward bias: motionY 0.3 with factor 0.5 becomes 0.2 * 0.5 + 0.1 = 0.2. Returns this so
     * calls chain.
     */
    public final Particle2 scaleMotion(float factor)
    {
        this.motionX *= (double)factor;
        this.motionY = (this.motionY - 0.10000000149011612D) * factor + 0.10000000149011612D;
        this.motionZ *= (double)factor;
        return this;
    }

    @Override
    public final void writeEntityToNBT(NbtCompound tag) {}

    /**
     * The default runs through getFXLayer to getParticleScale, which gives 0; a subclass can
     * override any of the three to change the layer.
     */
    public int getRenderLayer()
    {
        return this.getFXLayer();
    }

    /**
     * The layer the particle is drawn in: 0 the particle sheet, 1 the block atlas, 2 the item
     * atlas, 3 drawn by the particle itself.
     */
    public final int getLayer()
    {
        return this.getRenderLayer();
    }

    @Override
    public int getBrightnessForRender(float partialTicks)
    {
        // getLightColor calls the Entity version, not this one, so overriding getLightColor
        // changes the reported brightness without recursing.
        return this.getLightColor(partialTicks);
    }

    /**
     * The packed lightmap coordinates the particle is drawn with: those of its place by default.
     */
    public int getLightColor(float partialTicks)
    {
        return super.getBrightnessForRender(partialTicks);
    }

    public int getFXLayer()
    {
        return this.getParticleScale();
    }

    public int getParticleScale()
    {
        return 0;
    }

    /**
     * One tick of the particle, as the particle manager runs it; each name hands on to the next
     * and tick moves and ages the particle.
     */
    public void updateParticle()
    {
        this.m_();
    }

    public void m_()
    {
        this.update();
    }

    public void update()
    {
        this.tick();
    }

    @Override
    public void onUpdate()
    {
        // Overriding any step of the chain replaces every step after it for that subclass.
        this.updateParticle();
    }

    /**
     * Draws the particle's quad; each name hands on to the next and renderParticle draws.
     */
    public void render(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
    {
        this.renderParticles(tessellator, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
    }

    public void renderParticles(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
    {
        this.renderParticle(tessellator, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
    }

    /**
     * The layer is read at call time, so a subclass has to report layer 1 or 2 before an icon can
     * be set.
     */
    public final void setIcon(FloatStatsProvider icon)
    {
        if (this.getRenderLayer() != 1 && this.getRenderLayer() != 2)
        {
            throw new RuntimeException(ApiStrings.strings[432]);
        }
        else
        {
            this.icon = icon;
        }
    }

    public final void setColor(float red, float green, float blue)
    {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * The particle sheet cell, under the name the particles use.
     */
    public final void setPackedLight(int index)
    {
        this.setTextureIndex(index);
    }

    public final void markDead()
    {
        this.setDead();
    }

    /**
     * The names the particles use for setDead and moveEntity.
     */
    public final void kill()
    {
        this.setDead();
    }

    public final void remove()
    {
        this.setDead();
    }

    public final void die()
    {
        this.setDead();
    }

    public final void move(double dx, double dy, double dz)
    {
        this.moveEntity(dx, dy, dz);
    }

    /**
     * The alpha the particle is drawn with at this point between ticks.
     */
    public float getAlpha(float partialTicks)
    {
        return this.alpha;
    }

    public final void nextTextureIndexX()
    {
        ++this.textureIndexX;
    }

    /** The same as nextTextureIndexX, under the name the splash particle calls. */
    public final void initialize()
    {
        this.nextTextureIndexX();
    }

    @Override
    public final boolean isInWater()
    {
        return false;
    }

    /**
     * Only valid on layer 0; index 35 gives column 3, row 2.
     */
    public final void setTextureIndex(int index)
    {
        if (this.getRenderLayer() != 0)
        {
            throw new RuntimeException(ApiStrings.strings[433]);
        }
        else
        {
            // the texture sheet is a 16 x 16 grid
            this.textureIndexX = index % 16;
            this.textureIndexY = index / 16;
        }
    }

    @Override
    public String toString()
    {
        // Class name, position, colour, alpha and age joined with separators from the string
        // tables.
        return this.getClass().getSimpleName() + ApiStrings.strings[434] + this.posX + LocalizedStrings.strings[4] + this.posY + LocalizedStrings.strings[4] + this.posZ + ApiStrings.strings[435] + this.red + LocalizedStrings.strings[4] + this.green + LocalizedStrings.strings[4] + this.blue + LocalizedStrings.strings[4] + this.alpha + ApiStrings.strings[436] + this.age;
    }

    public Particle2(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
    {
        this(world, x, y, z);
        // Each axis gets up to 0.4 of random spread on top of the given velocity before the vector
        // is normalised.
        this.motionX = velocityX + (float)(Math.random() * 2.0D - 1.0D) * 0.4F;
        this.motionY = velocityY + (float)(Math.random() * 2.0D - 1.0D) * 0.4F;
        this.motionZ = velocityZ + (float)(Math.random() * 2.0D - 1.0D) * 0.4F;
        // Speed is 0.15 to 0.45; after the 0.4 factor below, the final length is 0.06 to 0.18
        // before the 0.1 added to Y.
        float speed = (float)(Math.random() + Math.random() + 1.0D) * 0.15F;
        float length;
        length = MathHelper.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
        this.motionX = this.motionX / (double)length * (double)speed * 0.4000000059604645D;
        this.motionY = this.motionY / (double)length * (double)speed * 0.4000000059604645D + 0.10000000149011612D;
        this.motionZ = this.motionZ / (double)length * (double)speed * 0.4000000059604645D;
    }

    public Particle2(World world, double x, double y, double z)
    {
        super(world);
        this.setSize(0.2F, 0.2F);
        // Half the height, so the 0.2 box is centred on the given point.
        this.yOffset = this.height / 2.0F;
        this.setPosition(x, y, z);
        // Setting lastTick to the spawn point keeps the first frame from drawing a jump from the
        // origin.
        this.lastTickX = x;
        this.lastTickY = y;
        this.lastTickZ = z;
        this.blue = 1.0F;
        this.green = 1.0F;
        this.red = 1.0F;
        this.textureJitterX = this.rand.nextFloat() * 3.0F;
        this.textureJitterY = this.rand.nextFloat() * 3.0F;
        // Gives 1 up to but not including 2, so the quad's half-size is 0.1 to 0.2.
        this.particleScale = (this.rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
        // A random value of 0 gives 4 / 0.1 = 40 ticks; values near 1 give about 4.
        this.maxAge = (int)(4.0F / (this.rand.nextFloat() * 0.9F + 0.1F));
        this.age = 0;
    }

    public void renderParticle(Tessellator drawer, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
    {
        float minU = (float)this.textureIndexX / 16.0F;
        // The width is just under 1/16 (0.0625), so maxU stays short of the next cell's edge.
        float maxU = minU + 0.0624375F;
        float minV = (float)this.textureIndexY / 16.0F;
        float maxV = minV + 0.0624375F;
        float scale = 0.1F * this.particleScale;

        // an assigned icon replaces the grid-based texture coordinates
        if (this.icon != null)
        {
            minU = this.icon.getMinU();
            maxU = this.icon.getMaxU();
            minV = this.icon.getMinV();
            maxV = this.icon.getMaxV();
        }

        // Blends prev and current by partialTicks: prevPosX 10, posX 11 and partialTicks 0.25 give
        // 10.25, less interpPosX.
        float x = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - interpPosX);
        float y = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - interpPosY);
        float z = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - interpPosZ);
        drawer.setColor(this.red, this.green, this.blue, this.getAlpha(partialTicks));
        // Corners are the centre plus or minus the two camera axes times scale; the UVs run maxU
        // maxV, maxU minV, minU minV, minU maxV around the quad.
        drawer.addVertexUV((double)(x - rotationX * scale - rotationYZ * scale), (double)(y - rotationXZ * scale), (double)(z - rotationZ * scale - rotationXY * scale), (double)maxU, (double)maxV);
        drawer.addVertexUV((double)(x - rotationX * scale + rotationYZ * scale), (double)(y + rotationXZ * scale), (double)(z - rotationZ * scale + rotationXY * scale), (double)maxU, (double)minV);
        drawer.addVertexUV((double)(x + rotationX * scale + rotationYZ * scale), (double)(y + rotationXZ * scale), (double)(z + rotationZ * scale + rotationXY * scale), (double)minU, (double)minV);
        drawer.addVertexUV((double)(x + rotationX * scale - rotationYZ * scale), (double)(y - rotationXZ * scale), (double)(z + rotationZ * scale - rotationXY * scale), (double)minU, (double)maxV);
    }

    public void tick()
    {
        // Saved before moving so renderParticle interpolates from where this tick started.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;

        // The old age is compared, so with maxAge 4 the particle is marked dead on its fifth tick
        // and still moves during that tick.
        if (this.age++ >= this.maxAge)
        {
            this.setDead();
        }

        this.motionY -= 0.04D * (double)this.gravity;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        // 2 percent drag each tick on all axes, applied after the move.
        this.motionX *= 0.9800000190734863D;
        this.motionY *= 0.9800000190734863D;
        this.motionZ *= 0.9800000190734863D;

        // onGround as left by moveEntity; ground contact takes a further 30 percent off horizontal
        // motion.
        if (this.onGround)
        {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }
    }

    @Override
    public final void readEntityFromNBT(NbtCompound tag) {}

    @Override
    public final void entityInit()
    {}
}
