package unnamed;

import java.util.List;

/**
 * Something thrown by hand: it flies on a slight arc, skipping its thrower for its first five
 * ticks in the air, and calls onImpact on the first block or entity in its way. Stuck in a block
 * it vanishes after 1200 ticks.
 */
public abstract class BaseEffectEntity extends Entity {
    private int tileX = -1;
    private int tileY = -1;
    private int tileZ = -1;
    private Block inTile;
    public int throwableShake;
    private LivingEntity thrower;
    private String throwerName;
    private int ticksInGround;
    private int ticksInAir;

    public BaseEffectEntity(World world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    /**
     * Starts at the thrower's eyes, a little to the side, and flies where the thrower looks.
     */
    public BaseEffectEntity(World world, LivingEntity thrower) {
        super(world);
        this.thrower = thrower;
        this.setSize(0.25F, 0.25F);
        this.setLocationAndAngles(thrower.posX, thrower.posY + (double)thrower.getEyeHeight(), thrower.posZ, thrower.rotationYaw, thrower.rotationPitch);
        this.posX -= (double)(MathHelper.cosFloat(this.rotationYaw / 180.0F * (float)Math.PI) * 0.16F);
        this.posY -= 0.10000000149011612D;
        this.posZ -= (double)(MathHelper.sinFloat(this.rotationYaw / 180.0F * (float)Math.PI) * 0.16F);
        this.setPosition(this.posX, this.posY, this.posZ);
        this.yOffset = 0.0F;
        float speed = 0.4F;
        this.motionX = (double)(-MathHelper.sinFloat(this.rotationYaw / 180.0F * (float)Math.PI) * MathHelper.cosFloat(this.rotationPitch / 180.0F * (float)Math.PI) * speed);
        this.motionZ = (double)(MathHelper.cosFloat(this.rotationYaw / 180.0F * (float)Math.PI) * MathHelper.cosFloat(this.rotationPitch / 180.0F * (float)Math.PI) * speed);
        this.motionY = (double)(-MathHelper.sinFloat((this.rotationPitch + this.getPitchOffset()) / 180.0F * (float)Math.PI) * speed);
        this.setThrowableHeading(this.motionX, this.motionY, this.motionZ, this.getSpeed(), 1.0F);
    }

    public BaseEffectEntity(World world, double x, double y, double z) {
        super(world);
        this.ticksInGround = 0;
        this.setSize(0.25F, 0.25F);
        this.setPosition(x, y, z);
        this.yOffset = 0.0F;
    }

    @Override
    public void entityInit() {
    }

    /** How fast it leaves the hand. */
    public float getSpeed() {
        return 1.5F;
    }

    /** Degrees added to the thrower's pitch for the upward part of the throw. */
    public float getPitchOffset() {
        return 0.0F;
    }

    /** Speed lost downward each tick. */
    public float getGravity() {
        return 0.03F;
    }

    public abstract void onImpact(RegionEntry hit);

    /**
     * Sends it along the given direction at the given speed, scattered by the inaccuracy.
     */
    public void setThrowableHeading(double x, double y, double z, float speed, float inaccuracy) {
        float length = MathHelper.sqrtToFloat(x * x + y * y + z * z);
        x /= (double)length;
        y /= (double)length;
        z /= (double)length;
        x += this.rand.nextGaussian() * 0.007499999832361937D * (double)inaccuracy;
        y += this.rand.nextGaussian() * 0.007499999832361937D * (double)inaccuracy;
        z += this.rand.nextGaussian() * 0.007499999832361937D * (double)inaccuracy;
        x *= (double)speed;
        y *= (double)speed;
        z *= (double)speed;
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
        float horizontal = MathHelper.sqrtToFloat(x * x + z * z);
        this.prevRotationYaw = this.rotationYaw = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
        this.prevRotationPitch = this.rotationPitch = (float)(Math.atan2(y, (double)horizontal) * 180.0D / Math.PI);
        this.ticksInGround = 0;
    }

    @Override
    public void onUpdate() {
        this.lastTickX = this.posX;
        this.lastTickY = this.posY;
        this.lastTickZ = this.posZ;
        super.onUpdate();
        if (this.throwableShake > 0) {
            --this.throwableShake;
        }
        if (this.inGround) {
            if (this.world.getBlockState(this.tileX, this.tileY, this.tileZ) == this.inTile) {
                ++this.ticksInGround;
                if (this.ticksInGround == 1200) {
                    this.setDead();
                }
                return;
            }
            // The block it stuck in is gone: it falls free again, slowed at random.
            this.inGround = false;
            this.motionX *= (double)(this.rand.nextFloat() * 0.2F);
            this.motionY *= (double)(this.rand.nextFloat() * 0.2F);
            this.motionZ *= (double)(this.rand.nextFloat() * 0.2F);
            this.ticksInGround = 0;
            this.ticksInAir = 0;
        } else {
            ++this.ticksInAir;
        }

        Vec3 from = Vec3.of(this.posX, this.posY, this.posZ);
        Vec3 to = Vec3.of(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        RegionEntry hit = this.world.rayTrace(from, to);
        from = Vec3.of(this.posX, this.posY, this.posZ);
        to = Vec3.of(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        if (hit != null) {
            to = Vec3.of(hit.source.x, hit.source.y, hit.source.z);
        }

        if (!this.world.isClientSide) {
            Entity nearest = null;
            List list = this.world.getEntitiesWithinBox(this, this.boundingBox.addCoord(this.motionX, this.motionY, this.motionZ).expand(1.0D, 1.0D, 1.0D));
            double nearestDistance = 0.0D;
            LivingEntity thrower = this.getThrower();
            for (int i = 0; i < list.size(); ++i) {
                Entity entity = (Entity)list.get(i);
                if (entity.canBeCollidedWith() && (entity != thrower || this.ticksInAir >= 5)) {
                    RegionEntry entityHit = entity.boundingBox.expand(0.30000001192092896D, 0.30000001192092896D, 0.30000001192092896D).rayTrace(from, to);
                    if (entityHit != null) {
                        double distance = from.distanceTo(entityHit.source);
                        if (distance < nearestDistance || nearestDistance == 0.0D) {
                            nearest = entity;
                            nearestDistance = distance;
                        }
                    }
                }
            }
            if (nearest != null) {
                hit = new RegionEntry(nearest);
            }
        }

        if (hit != null) {
            if (hit.kind == HitType.BLOCK && this.world.getBlockState(hit.x, hit.y, hit.width) == Blocks.portal) {
                this.setInPortal();
            } else {
                this.onImpact(hit);
            }
        }

        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        float horizontal = MathHelper.sqrtToFloat(this.motionX * this.motionX + this.motionZ * this.motionZ);
        this.rotationYaw = (float)(Math.atan2(this.motionX, this.motionZ) * 180.0D / Math.PI);
        // The previous angles are moved by whole turns so the blend below turns the short way.
        for (this.rotationPitch = (float)(Math.atan2(this.motionY, (double)horizontal) * 180.0D / Math.PI); this.rotationPitch - this.prevRotationPitch < -180.0F; this.prevRotationPitch -= 360.0F) {
        }
        while (this.rotationPitch - this.prevRotationPitch >= 180.0F) {
            this.prevRotationPitch += 360.0F;
        }
        while (this.rotationYaw - this.prevRotationYaw < -180.0F) {
            this.prevRotationYaw -= 360.0F;
        }
        while (this.rotationYaw - this.prevRotationYaw >= 180.0F) {
            this.prevRotationYaw += 360.0F;
        }
        this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
        this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;

        float drag = 0.99F;
        float gravity = this.getGravity();
        if (this.isInWater()) {
            for (int i = 0; i < 4; ++i) {
                float back = 0.25F;
                this.world.spawnParticle("bubble", this.posX - this.motionX * (double)back, this.posY - this.motionY * (double)back, this.posZ - this.motionZ * (double)back, this.motionX, this.motionY, this.motionZ);
            }
            drag = 0.8F;
        }
        this.motionX *= (double)drag;
        this.motionY *= (double)drag;
        this.motionZ *= (double)drag;
        this.motionY -= (double)gravity;
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        tag.setShort("xTile", (short)this.tileX);
        tag.setShort("yTile", (short)this.tileY);
        tag.setShort("zTile", (short)this.tileZ);
        tag.setByte("inTile", (byte)Block.getIdFromBlock(this.inTile));
        tag.setByte("shake", (byte)this.throwableShake);
        tag.setByte("inGround", (byte)(this.inGround ? 1 : 0));
        if ((this.throwerName == null || this.throwerName.length() == 0) && this.thrower instanceof AbstractPlayer) {
            this.throwerName = this.thrower.getEntityName();
        }
        tag.setString("ownerName", this.throwerName == null ? "" : this.throwerName);
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        this.tileX = tag.getShort("xTile");
        this.tileY = tag.getShort("yTile");
        this.tileZ = tag.getShort("zTile");
        this.inTile = Block.getById(tag.getByte("inTile") & 255);
        this.throwableShake = tag.getByte("shake") & 255;
        this.inGround = tag.getByte("inGround") == 1;
        this.throwerName = tag.getString("ownerName");
        if (this.throwerName != null && this.throwerName.length() == 0) {
            this.throwerName = null;
        }
    }

    /**
     * Whoever threw it; after loading, looked up again among the players by the saved name.
     */
    public LivingEntity getThrower() {
        if (this.thrower == null && this.throwerName != null && this.throwerName.length() > 0) {
            this.thrower = this.world.getPlayerByName(this.throwerName);
        }
        return this.thrower;
    }
}
