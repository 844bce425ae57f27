package unnamed;

/**
 * A thrown eye of ender: it flies toward the place it was sent to, climbing while that is far off
 * and sinking once near, and after three seconds in the air drops back as an item.
 */
public class FloatingEntity extends FastUpdateEntity {
    private double targetX;
    private double targetY;
    private double targetZ;
    private int age;

    public FloatingEntity(World world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    public FloatingEntity(World world, double x, double y, double z) {
        this(world);
        this.age = 0;
        this.setPosition(x, y, z);
        this.yOffset = 0.0F;
    }

    /**
     * Sends the eye toward the position: a far one only 12 blocks along the way and 8 blocks up,
     * a near one straight there.
     */
    public void moveTowards(double x, int y, double z) {
        double dx = x - this.posX;
        double dz = z - this.posZ;
        float distance = MathHelper.sqrtToFloat(dx * dx + dz * dz);
        if (distance > 12.0F) {
            this.targetX = this.posX + dx / (double)distance * 12.0D;
            this.targetZ = this.posZ + dz / (double)distance * 12.0D;
            this.targetY = this.posY + 8.0D;
        } else {
            this.targetX = x;
            this.targetY = (double)y;
            this.targetZ = z;
        }
        this.age = 0;
    }

    @Override
    public void entityInit() {
    }

    @Override
    public void onUpdate() {
        this.lastTickX = this.posX;
        this.lastTickY = this.posY;
        this.lastTickZ = this.posZ;
        super.onUpdate();
        double dx = this.targetX - this.posX;
        double dz = this.targetZ - this.posZ;
        float horizontal = MathHelper.sqrtToFloat(dx * dx + dz * dz);
        // A tenth of a block a tick toward the target, rising or sinking a little toward its height.
        if (horizontal > 0.1F) {
            this.motionX = dx / (double)horizontal * 0.1D;
            this.motionZ = dz / (double)horizontal * 0.1D;
        } else {
            this.motionX = dx;
            this.motionZ = dz;
        }
        this.motionY = this.targetY > this.posY ? 0.05D : -0.05D;
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        this.rotationYaw = (float)(Math.atan2(this.motionX, this.motionZ) * 180.0D / Math.PI);
        this.rotationPitch = (float)(Math.atan2(this.motionY, (double)horizontal) * 180.0D / Math.PI);
        this.setPosition(this.posX, this.posY, this.posZ);
        if (!this.world.isClientSide && ++this.age > 60) {
            this.setDead();
            this.world.spawnEntity(new ItemEntity(this.world, this.posX, this.posY, this.posZ, new ItemStack2(SymbolRegistry.enderEye)));
        }
    }

    /** An eye in flight is not kept when the world is saved. */
    @Override
    public void writeEntityToNBT(NbtCompound tag) {
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
    }
}
