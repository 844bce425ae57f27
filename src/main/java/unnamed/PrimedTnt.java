/*
 * Primed explosive entity that falls and bounces. The constructor gives it a small random push and
 * an 80-tick fuse. Each onUpdate applies gravity, drag and a ground bounce. When the fuse runs out
 * the entity is removed and, on the server side only, explodes. The fuse is saved to NBT as a
 * single byte.
 */
package unnamed;

public class PrimedTnt extends Entity {
    public int fuse;
    public LivingEntity placedBy;

    private Base base;
    private CraftRuleE craftRule;
    private RangeSet rangeSet;

    @Override
    public final void entityInit() {

    }

    public PrimedTnt(World world) {
        super(world);
        this.preventEntitySpawning = true;
        this.setSize(0.98F, 0.98F);
        this.yOffset = this.height / 2.0F;
    }

    public PrimedTnt(World world, double x, double y, double z, LivingEntity placedBy) {
        this(world);
        this.setPosition(x, y, z);
        // A random angle splits a 0.02 horizontal push between motionX and motionZ. There
        // is also an upward 0.2.
        float f = (float)(Math.random() * 3.141592653589793D * 2.0D);
        this.motionX = -((float)Math.sin((double)f)) * 0.02F;
        this.motionY = 0.20000000298023224D;
        this.motionZ = -((float)Math.cos((double)f)) * 0.02F;
        // 80 fits in the signed byte written to NBT; values above 127 would wrap on save.
        this.fuse = 80;
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        this.placedBy = placedBy;
    }

    @Override
    public final boolean canTriggerWalking() {
        return false;
    }

    @Override
    public final boolean canBeCollidedWith() {
        return !this.dead;
    }

    @Override
    public final void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // Gravity is added before moving and drag of 0.98 after, so from rest one tick moves 0.04
        // down and leaves motionY at -0.0392.
        this.motionY -= 0.03999999910593033D;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= (double)0.98F;
        this.motionY *= (double)0.98F;
        this.motionZ *= (double)0.98F;
        if(this.onGround) {
            this.motionX *= (double)0.7F;
            this.motionZ *= (double)0.7F;
            // Landing reverses and halves vertical speed and cuts horizontal speed to 70%.
            this.motionY *= -0.5D;
        }

        // The post-decrement means the check sees the old value, so a fuse of 80 explodes on the
        // 81st update and fuse ends at -1.
        if(this.fuse-- <= 0) {
            this.setDead();
            if(!this.world.isClientSide) {
                PrimedTnt tnt = this;
                this.world.createExplosion(tnt, this.posX, this.posY, this.posZ, 4.0F, true);
            }
        } else {
            this.world.spawnParticle(LocalizedStrings.stringTable[444], this.posX, this.posY + 0.5D, this.posZ, 0.0D, 0.0D, 0.0D);
        }

    }

    @Override
    public final void writeEntityToNBT(NbtCompound nbt) {
        nbt.setByte(CommandMessages.stringTable[754], (byte)this.fuse);
    }

    @Override
    public final void readEntityFromNBT(NbtCompound nbt) {
        this.fuse = nbt.getByte(CommandMessages.stringTable[754]);
    }

    @Override
    public final float getEyeHeight() {
        return 0.0F;
    }
}
