package unnamed;

/**
 * The float of a cast fishing rod. Thrown from the angler's eyes along the look, it falls until it
 * lands; in water it floats and, after a random wait, a fish bites for a second, pulling it briefly under.
 * Reeled in while a fish bites, the fish flies to the angler; reeled in from the ground, the line
 * wears the rod more. It vanishes when the angler dies, stops holding the rod or is 32 blocks off.
 */
public class FishingHook extends Entity {
    /** The kind its spawn packet names, for no registered entity: the data is the angler's id plus 1. */
    public static final int SPAWN_KIND = 3;
    public AbstractPlayer angler;
    private int biteWait;
    private int biteTicks;

    public FishingHook(World world) {
        super(world);
        this.setSize(0.25F, 0.25F);
        this.ignoreFrustumCheck = true;
    }

    public FishingHook(World world, AbstractPlayer angler) {
        this(world);
        this.angler = angler;
        angler.fishEntity = this;
        this.setLocationAndAngles(angler.posX, angler.posY + 1.62D - (double)angler.yOffset, angler.posZ, angler.rotationYaw, angler.rotationPitch);
        this.yOffset = 0.0F;
        float yaw = this.rotationYaw / 180.0F * (float)Math.PI;
        float pitch = this.rotationPitch / 180.0F * (float)Math.PI;
        double x = (double)(-MathHelper.sinFloat(yaw) * MathHelper.cosFloat(pitch));
        double y = (double)(-MathHelper.sinFloat(pitch));
        double z = (double)(MathHelper.cosFloat(yaw) * MathHelper.cosFloat(pitch));
        double speed = 1.5D;
        this.motionX = x * speed;
        this.motionY = y * speed;
        this.motionZ = z * speed;
        this.resetBiteWait();
    }

    private void resetBiteWait() {
        this.biteWait = 100 + this.rand.nextInt(500);
        this.biteTicks = 0;
    }

    @Override
    public void entityInit() {
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (!this.world.isClientSide) {
            ItemStack2 held = this.angler == null ? null : this.angler.getHeldItem();
            if (this.angler == null || !this.angler.isEntityAlive() || held == null || !(held.item instanceof FishingRodItem)
                    || this.distanceSqTo(this.angler) > 1024.0D) {
                this.setDead();
                return;
            }
        }
        if (this.world.isMaterialInBox(this.boundingBox, Block2.WATER)) {
            // Floats up to the surface and drifts slowly.
            this.motionY += 0.04D;
            this.motionX *= 0.8D;
            this.motionZ *= 0.8D;
            if (this.biteTicks > 0) {
                --this.biteTicks;
            } else if (!this.world.isClientSide && --this.biteWait <= 0) {
                this.biteTicks = 20;
                this.biteWait = 100 + this.rand.nextInt(500);
                this.motionY -= 0.3D;
            }
        } else {
            this.motionY -= 0.04D;
        }
        this.motionY *= 0.92D;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        if (this.onGround) {
            this.motionX *= 0.5D;
            this.motionZ *= 0.5D;
        }
    }

    /**
     * Reels the float in and says how much the rod wears: 1 with a fish caught, 2 when the float
     * lay on the ground, else 0.
     */
    public int getId() {
        if (this.world.isClientSide) {
            return 0;
        }
        int wear = 0;
        if (this.biteTicks > 0 && this.angler != null) {
            ItemEntity fish = new ItemEntity(this.world, this.posX, this.posY, this.posZ, new ItemStack2(SymbolRegistry.fish));
            double dx = this.angler.posX - this.posX;
            double dy = this.angler.posY - this.posY;
            double dz = this.angler.posZ - this.posZ;
            double distance = (double)MathHelper.sqrtToFloat(dx * dx + dy * dy + dz * dz);
            fish.motionX = dx * 0.1D;
            fish.motionY = dy * 0.1D + (double)MathHelper.sqrtToFloat(distance) * 0.08D;
            fish.motionZ = dz * 0.1D;
            this.world.spawnEntity(fish);
            this.angler.addStat(EntryRegistry.frontEntry, 1);
            wear = 1;
        } else if (this.onGround) {
            wear = 2;
        }
        this.setDead();
        return wear;
    }

    @Override
    public void setDead() {
        super.setDead();
        if (this.angler != null && this.angler.fishEntity == this) {
            this.angler.fishEntity = null;
        }
    }

    /** A cast float is not kept when the world is saved. */
    @Override
    public void writeEntityToNBT(NbtCompound tag) {
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
    }
}
