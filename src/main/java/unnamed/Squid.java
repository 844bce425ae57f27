package unnamed;

/**
 * The squid: swims in random straight spurts, pulsing its tentacles, and sinks helplessly out of
 * water. It drops 1 to 3 ink sacs (more with looting).
 */
public class Squid extends AbstractBreathingEntity {
    public float bodyPitch;
    public float prevBodyPitch;
    public float tentacleRotation;
    public float prevTentacleRotation;
    /** Swim cycle angle, 0 to 2 pi; the push happens in its first half. */
    public float squidRotation;
    public float prevSquidRotation;
    public float tentacleWave;
    public float prevTentacleWave;
    private float randomMotionSpeed;
    private float rotationVelocity;
    private float rotateSpeed;
    private float randomMotionVecX;
    private float randomMotionVecY;
    private float randomMotionVecZ;

    public Squid(World world) {
        super(world);
        this.setSize(0.95F, 0.95F);
        this.rotationVelocity = 1.0F / (this.rand.nextFloat() + 1.0F) * 0.2F;
    }

    @Override
    public void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(10.0D);
    }

    @Override
    public float getSoundVolume() {
        return 0.4F;
    }

    @Override
    public boolean canTriggerWalking() {
        return false;
    }

    @Override
    public void dropLoot(boolean recentlyHit, int looting) {
        int count = this.rand.nextInt(3 + looting) + 1;
        for (int i = 0; i < count; ++i) {
            this.entityDropItem(new ItemStack2(SymbolRegistry.dye, 1, 0), 0.0F);
        }
    }

    /**
     * In water only when the water reaches above its lower part.
     */
    @Override
    public boolean isInWater() {
        return this.world.applyFluidPush(this.boundingBox.expand(0.0D, -0.6000000238418579D, 0.0D), Block2.water, this);
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        this.prevBodyPitch = this.bodyPitch;
        this.prevTentacleRotation = this.tentacleRotation;
        this.prevSquidRotation = this.squidRotation;
        this.prevTentacleWave = this.tentacleWave;
        this.squidRotation += this.rotationVelocity;
        if (this.squidRotation > (float)Math.PI * 2.0F) {
            this.squidRotation -= (float)Math.PI * 2.0F;
            if (this.rand.nextInt(10) == 0) {
                this.rotationVelocity = 1.0F / (this.rand.nextFloat() + 1.0F) * 0.2F;
            }
        }
        if (this.isInWater()) {
            float part;
            if (this.squidRotation < (float)Math.PI) {
                part = this.squidRotation / (float)Math.PI;
                this.tentacleWave = MathHelper.sinFloat(part * part * (float)Math.PI) * (float)Math.PI * 0.25F;
                if ((double)part > 0.75D) {
                    this.randomMotionSpeed = 1.0F;
                    this.rotateSpeed = 1.0F;
                } else {
                    this.rotateSpeed *= 0.8F;
                }
            } else {
                this.tentacleWave = 0.0F;
                this.randomMotionSpeed *= 0.9F;
                this.rotateSpeed *= 0.99F;
            }
            if (!this.world.isClientSide) {
                this.motionX = (double)(this.randomMotionVecX * this.randomMotionSpeed);
                this.motionY = (double)(this.randomMotionVecY * this.randomMotionSpeed);
                this.motionZ = (double)(this.randomMotionVecZ * this.randomMotionSpeed);
            }
            part = MathHelper.sqrtToFloat(this.motionX * this.motionX + this.motionZ * this.motionZ);
            this.renderYawOffset += (-((float)Math.atan2(this.motionX, this.motionZ)) * 180.0F / (float)Math.PI - this.renderYawOffset) * 0.1F;
            this.rotationYaw = this.renderYawOffset;
            this.tentacleRotation += (float)Math.PI * this.rotateSpeed * 1.5F;
            this.bodyPitch += (-((float)Math.atan2((double)part, this.motionY)) * 180.0F / (float)Math.PI - this.bodyPitch) * 0.1F;
        } else {
            this.tentacleWave = Math.abs(MathHelper.sinFloat(this.squidRotation)) * (float)Math.PI * 0.25F;
            if (!this.world.isClientSide) {
                this.motionX = 0.0D;
                this.motionY -= 0.08D;
                this.motionY *= 0.9800000190734863D;
                this.motionZ = 0.0D;
            }
            this.bodyPitch = (float)((double)this.bodyPitch + (double)(-90.0F - this.bodyPitch) * 0.02D);
        }
    }

    /**
     * Moves only by its own motion; steering input is ignored.
     */
    @Override
    public void moveEntityWithHeading(float strafe, float forward) {
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
    }

    /**
     * Now and then, or when out of water or still, picks a new random direction; after 100 ticks
     * without a player near it stops swimming.
     */
    @Override
    public void updateEntityActionState() {
        ++this.entityAge;
        if (this.entityAge > 100) {
            this.randomMotionVecX = this.randomMotionVecY = this.randomMotionVecZ = 0.0F;
        } else if (this.rand.nextInt(50) == 0 || !this.inWater || this.randomMotionVecX == 0.0F && this.randomMotionVecY == 0.0F && this.randomMotionVecZ == 0.0F) {
            float angle = this.rand.nextFloat() * (float)Math.PI * 2.0F;
            this.randomMotionVecX = MathHelper.cosFloat(angle) * 0.2F;
            this.randomMotionVecY = -0.1F + this.rand.nextFloat() * 0.2F;
            this.randomMotionVecZ = MathHelper.sinFloat(angle) * 0.2F;
        }
        this.despawnEntity();
    }

    @Override
    public boolean canSpawnHere() {
        return this.posY > 45.0D && this.posY < 63.0D && super.canSpawnHere();
    }
}
