/*
 * A self-propelled entity flies each tick along its motion vector while a fixed acceleration
 * pushes it and a friction factor damps it. It ray-traces that step against blocks and nearby
 * collidable entities and passes the nearest hit to the subclass's onHit. Damage from an entity
 * turns it along the attacker's look direction, and a living attacker becomes its leader. On the
 * server it is removed once its leader is dead or its position is unloaded. A block position,
 * target block, aggressive flag and motion are saved and restored through the tag methods.
 */
package unnamed;

import java.util.List;

public abstract class FlockingMob extends Entity
{
    private Block targetBlock;
    private boolean aggressive;

    public FlockingMob(World world)
    {
        super(world);
        PURZ = -1;
        setSize(1F, 1F);
    }

    public FlockingMob(World world, double d, double d1, double d2, double d3, double d4, double d5)
    {
        super(world);
        PURZ = -1;
        setSize(1F, 1F);
        setLocationAndAngles(d, d1, d2, rotationYaw, rotationPitch);
        setPosition(d, d1, d2);
        // The direction is scaled to length 0.1, so (3, 0, 4) becomes an acceleration of (0.06, 0, 0.08).
        double d6 = MathHelper.sqrtToFloat(d3 * d3 + d4 * d4 + d5 * d5);
        // A zero direction makes d6 zero, so each component becomes NaN from the 0/0 division.
        accelerationX = (d3 / d6) * 0.10000000000000001D;
        accelerationY = (d4 / d6) * 0.10000000000000001D;
        accelerationZ = (d5 / d6) * 0.10000000000000001D;
    }

    public FlockingMob(World world, LivingEntity flockleader, double d, double d1, double d2)
    {
        super(world);
        PURZ = -1;
        this.flockLeader = flockleader;
        setSize(1F, 1F);
        // The mob starts at the leader's position and facing, with motion zeroed, so only
        // acceleration moves it at first.
        setLocationAndAngles(flockleader.posX, flockleader.posY, flockleader.posZ, flockleader.rotationYaw, flockleader.rotationPitch);
        setPosition(posX, posY, posZ);
        yOffset = 0.0F;
        motionZ = 0.0D;
        motionY = 0.0D;
        motionX = 0.0D;
        // Each direction component gets Gaussian noise with standard deviation 0.4 before being
        // scaled to length 0.1, so mobs spawned from one leader spread apart.
        double d3 = d + rand.nextGaussian() * 0.40000000000000002D;
        double d5 = d1 + rand.nextGaussian() * 0.40000000000000002D;
        double d7 = d2 + rand.nextGaussian() * 0.40000000000000002D;
        double d9 = MathHelper.sqrtToFloat(d3 * d3 + d5 * d5 + d7 * d7);
        accelerationX = (d3 / d9) * 0.10000000000000001D;
        accelerationY = (d5 / d9) * 0.10000000000000001D;
        accelerationZ = (d7 / d9) * 0.10000000000000001D;
    }

    @Override public final float getEyeHeight()
    {
        return 0.0F;
    }

    public abstract void onHit(RegionEntry e);

    @Override public boolean attackEntityFrom(DamageSource d, float f)
    {
        if (dead)
        {
            return false;
        }
        setBeenAttacked();
        // Damage with no source entity is refused, and so is damage to a dead mob.
        if (d.getEntity() != null)
        {
            Vec3 vec3;
            if ((vec3 = d.getEntity().getLookVec()) != null)
            {
                motionX = vec3.x;
                motionY = vec3.y;
                motionZ = vec3.z;
                // The acceleration is a tenth of the look vector, so the new heading persists on
                // later ticks instead of being damped away by friction.
                accelerationX = motionX * 0.10000000000000001D;
                accelerationY = motionY * 0.10000000000000001D;
                accelerationZ = motionZ * 0.10000000000000001D;
            }
            // A LivingEntity that deals damage becomes this mob's leader.
            if (d.getEntity() instanceof LivingEntity)
            {
                flockLeader = (LivingEntity)d.getEntity();
            }
            // The hit counts as taken whenever there is a source entity, even if it has no look
            // vector.
            return true;
        }
        return false;
    }

    /** overridable */
    @Override public void entityInit()
    {
    }

    @Override public final float getShadowSize()
    {
        return 1F;
    }

    @Override public final float getBrightness(float f)
    {
        return 1F;
    }

    public LivingEntity flockLeader;
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    private BoundingBox bounds;
    private Bounds6 sixBounds;
    private BoxBounds BOX;
    private FloatTag FLOCK_TIMER;
    /**
     * Counts ticks spent outside the aggressive hold; at 25 or more the leader can be hit too.
     */
    private int idleTicks;
    /**
     * Counts ticks of the aggressive hold and ends the mob at 600.
     */
    private int lifeTicks;
    private int PURX;
    private int PURY;
    private int PURZ;
    private ListPickerScreen pickerScreen;
    private SlotContainer GPS;
    private CommodityStorage commodity;
    @Override public final int getBrightnessForRender(float f)
    {
        return 15728880;
    }

    public float getFriction()
    {
        // Motion is multiplied by this every tick after acceleration is added, so with
        // acceleration 0.1 the speed settles near 0.1 * 0.95 / 0.05 = 1.9.
        return 0.95F;
    }

    @Override public final boolean isInRangeToRender(double distance)
    {
        // With a 1 by 1 by 1 box, range is 4 and limit 256, so the argument must be below 65536;
        // it is compared as a squared distance.
        double range = boundingBox.getAverageEdgeLength() * 4D;
        double limit = range * 64D;
        return distance < limit * limit;
    }

    @Override public final void onUpdate()
    {
        // Only the server removes the mob; the int casts truncate the position toward zero.
        if ((!(world.isClientSide)) && ((flockLeader != null && flockLeader.dead) || (!world.isPositionLoaded((int)posX, (int)posY, (int)posZ))))
        {
            setDead();
            return;
        }
        super.onUpdate();
        setFire(1);

        if (aggressive)
        {
            // While the block at the stored position still matches targetBlock, the mob stays put
            // and skips all movement and collision.
            if (world.getBlockState(PURX, PURY, PURZ) == targetBlock)
            {
                lifeTicks++;
                if (lifeTicks == 600)
                {
                    setDead();
                }
                return;
            }
            aggressive = false;
            // Leaving the hold cuts each motion component to a random fraction below 0.2 and
            // restarts both counters.
            motionX *= (double)(rand.nextFloat() * 0.2F);
            motionY *= (double)(rand.nextFloat() * 0.2F);
            motionZ *= (double)(rand.nextFloat() * 0.2F);
            lifeTicks = 0;
            idleTicks = 0;
        }
        else
        {
            idleTicks++;
        }

        Vec3 vec3 = Vec3.of(posX, posY, posZ);
        Vec3 vec31 = Vec3.of(posX + motionX, posY + motionY, posZ + motionZ);
        RegionEntry movingObjectPosition = world.rayTrace(vec3, vec31);

        vec3 = Vec3.of(posX, posY, posZ);
        vec31 = Vec3.of(posX + motionX, posY + motionY, posZ + motionZ);

        // A block hit shortens the traced segment to the hit point, so entities behind the block
        // are not found.
        if (movingObjectPosition != null)
        {
            vec31 = Vec3.of(movingObjectPosition.source.x, movingObjectPosition.source.y, movingObjectPosition.source.z);
        }

        Entity target = null;
        List<?> list = world.getEntitiesWithinBox(this, boundingBox.addCoord(motionX, motionY, motionZ).expand(1.0D, 1.0D, 1.0D), null);
        double d0 = 0.0D;

        for (int l = 0; l < list.size(); ++l)
        {
            Entity entity = (Entity)list.get(l);
            // The leader is skipped until idleTicks reaches 25, so a fresh mob does not hit the
            // entity it spawned from.
            if ((entity.canBeCollidedWith()) && ((!(entity.isEntityEqual(flockLeader))) || (idleTicks >= 25)))
            {
                RegionEntry movingobjectposition = entity.boundingBox.expand(0.30000001192092896D, 0.30000001192092896D, 0.30000001192092896D).rayTrace(vec3, vec31);
                if (movingobjectposition != null)
                {
                    double d1 = vec3.distanceTo(movingobjectposition.source);
                    // d0 of zero means no candidate yet, so the first hit is always taken and
                    // later ones only if closer.
                    if ((d1 < d0) || (d0 == 0.0D))
                    {
                        target = entity;
                        d0 = d1;
                    }
                }
            }
        }

        // A struck entity replaces any block hit, so onHit gets at most one result per tick.
        if (target != null)
        {
            movingObjectPosition = new RegionEntry(target);
        }

        if (movingObjectPosition != null)
        {
            onHit(movingObjectPosition);
        }

        posX += motionX;
        posY += motionY;
        posZ += motionZ;

        float distMoved = MathHelper.sqrtToFloat(motionX * motionX + motionZ * motionZ);
        // Yaw comes from horizontal motion; moving along +X gives atan2(0, 1) = 0, so yaw is 90.
        rotationYaw = (float)((Math.atan2(motionZ, motionX) * 180D) / 3.1415926535897931D) + 90F;
        // Pitch is 0 for level flight, since atan2 of a positive distance and zero vertical motion
        // is 90; the empty loops shift the previous angles by 360 until each difference lies in
        // [-180, 180).
        for (rotationPitch = (float)((Math.atan2(distMoved, motionY) * 180D) / 3.1415926535897931D) - 90F; rotationPitch - prevRotationPitch < -180F; prevRotationPitch -= 360F)
        {
            ;
        }
        for (; rotationPitch - prevRotationPitch >= 180F; prevRotationPitch += 360F)
        {
            ;
        }
        for (; rotationYaw - prevRotationYaw < -180F; prevRotationYaw -= 360F)
        {
            ;
        }
        for (; rotationYaw - prevRotationYaw >= 180F; prevRotationYaw += 360F)
        {
            ;
        }

        // Only a fifth of the turn is applied per tick, smoothing sudden direction changes.
        rotationPitch = prevRotationPitch + (rotationPitch - prevRotationPitch) * 0.2F;
        rotationYaw = prevRotationYaw + (rotationYaw - prevRotationYaw) * 0.2F;
        float f4 = getFriction();

        if (isInWater())
        {
            for (int j1 = 0; j1 < 4; j1++)
            {
                float f6 = 0.25F;
                world.spawnParticle(CommonStrings.literals[140], posX - motionX * (double)f6, posY - motionY * (double)f6, posZ - motionZ * (double)f6, motionX, motionY, motionZ);
            }

            // Water replaces the friction with 0.8, slowing the mob faster.
            f4 = 0.8F;
        }

        // Acceleration is added before friction, so from rest one tick gives 0.1 * 0.95 = 0.095.
        motionX += accelerationX;
        motionY += accelerationY;
        motionZ += accelerationZ;
        motionX *= (double)f4;
        motionY *= (double)f4;
        motionZ *= (double)f4;
        world.spawnParticle(LocalizedStrings.strings[444], posX, posY + 0.5D, posZ, 0.0D, 0.0D, 0.0D);
        setPosition(posX, posY, posZ);
    }

    @Override public void writeEntityToNBT(NbtCompound nbt)
    {
        nbt.setShort(ApiStrings.strings[894], (short)PURX);
        nbt.setShort(ApiStrings.strings[895], (short)PURY);
        nbt.setShort(ApiStrings.strings[896], (short)PURZ);
        // Coordinates are stored as shorts and the block id as a byte, so values outside those
        // ranges wrap.
        nbt.setByte(ApiStrings.strings[897], (byte)Block.getIdFromBlock(targetBlock));
        nbt.setByte(ApiStrings.strings[898], (byte)(aggressive ? 1 : 0));
        nbt.setTag(ApiStrings.strings[899], createDoubleList(new double[] {motionX, motionY, motionZ}));
    }

    @Override public void readEntityFromNBT(NbtCompound nbt)
    {
        PURX = nbt.getShort(ApiStrings.strings[894]);
        PURY = nbt.getShort(ApiStrings.strings[895]);
        PURZ = nbt.getShort(ApiStrings.strings[896]);
        // Masking with 0xff turns the signed byte back into an id from 0 to 255.
        targetBlock = Block.getBlockById(nbt.getByte(ApiStrings.strings[897]) & 0xff);
        aggressive = nbt.getByte(ApiStrings.strings[898]) == 1;

        // If the motion entry is missing or of another tag type, the mob is set dead instead of
        // keeping its old motion.
        if (nbt.hasKey(ApiStrings.strings[899], 9))
        {
            NbtList nbttaglist = nbt.getTagList(ApiStrings.strings[899], 6);
            motionX = nbttaglist.getDouble(0);
            motionY = nbttaglist.getDouble(1);
            motionZ = nbttaglist.getDouble(2);
        }
        else
        {
            setDead();
        }
    }
    
    @Override public boolean canBeCollidedWith()
    {
        return true;
    }


}
