package unnamed;

import java.util.Random;

/**
 * The sheep: grazes to regrow its wool, gives one to three wool of its colour when sheared and
 * one when killed unshorn, and can be dyed. Data watcher byte 16 holds the colour in its low four
 * bits and the sheared flag in bit 4.
 */
public class FlyingSwarmer extends AnimalEntity {
    /** Red, green and blue of each of the sixteen fleece colours, by colour index. */
    public static final float[][] fleeceColorTable = new float[][]{{1.0F, 1.0F, 1.0F}, {0.85F, 0.5F, 0.2F}, {0.7F, 0.3F, 0.85F}, {0.4F, 0.6F, 0.85F}, {0.9F, 0.9F, 0.2F}, {0.5F, 0.8F, 0.1F}, {0.95F, 0.5F, 0.65F}, {0.3F, 0.3F, 0.3F}, {0.6F, 0.6F, 0.6F}, {0.3F, 0.5F, 0.6F}, {0.5F, 0.25F, 0.7F}, {0.2F, 0.3F, 0.7F}, {0.4F, 0.3F, 0.2F}, {0.4F, 0.5F, 0.2F}, {0.6F, 0.2F, 0.2F}, {0.1F, 0.1F, 0.1F}};
    private int sheepTimer;
    private FireSpreader eatGrassGoal = new FireSpreader(this);

    public FlyingSwarmer(World world) {
        super(world);
        this.setSize(0.9F, 1.3F);
        this.navigator.allowSwim = true;
        this.goalSelector.addGoal(0, new FloatInWaterGoal(this));
        this.goalSelector.addGoal(1, new StreamIterator(this, 1.25D));
        this.goalSelector.addGoal(2, new SpawnNearestTask(this, 1.0D));
        this.goalSelector.addGoal(3, new ChaseGoal(this, 1.1D, SymbolRegistry.wheat, false));
        this.goalSelector.addGoal(4, new PathingTask(this, 1.1D));
        this.goalSelector.addGoal(5, this.eatGrassGoal);
        this.goalSelector.addGoal(6, new SpawnAttempt(this, 1.0D));
        this.goalSelector.addGoal(7, new ActionTask(this, AbstractPlayer.class, 6.0F));
        this.goalSelector.addGoal(8, new SparkParticle(this));
    }

    @Override
    public boolean isAIEnabled() {
        return true;
    }

    @Override
    public void updateAITasks() {
        this.sheepTimer = this.eatGrassGoal.ticksLeft;
        super.updateAITasks();
    }

    @Override
    public void onLivingUpdate() {
        if (this.world.isClientSide) {
            this.sheepTimer = Math.max(0, this.sheepTimer - 1);
        }
        super.onLivingUpdate();
    }

    @Override
    public void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(8.0D);
        this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.23000000417232513D);
    }

    @Override
    public void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(16, Byte.valueOf((byte)0));
    }

    @Override
    public void dropLoot(boolean recentlyHit, int looting) {
        if (!this.isLocked()) {
            this.entityDropItem(new ItemStack2(Actor.wrap(Blocks.wool), 1, this.getColor()), 0.0F);
        }
    }

    @Override
    public void handleHealthUpdate(byte status) {
        if (status == 10) {
            this.sheepTimer = 40;
        } else {
            super.handleHealthUpdate(status);
        }
    }

    /** How far the head is lowered while grazing, 0 to 1, for the renderer. */
    public float getHeadRotationPointY(float partialTicks) {
        return this.sheepTimer <= 0 ? 0.0F : (this.sheepTimer >= 4 && this.sheepTimer <= 36 ? 1.0F : (this.sheepTimer < 4 ? ((float)this.sheepTimer - partialTicks) / 4.0F : -((float)(this.sheepTimer - 40) - partialTicks) / 4.0F));
    }

    /** The head pitch while grazing, for the renderer. */
    public float getHeadRotationAngleX(float partialTicks) {
        if (this.sheepTimer > 4 && this.sheepTimer <= 36) {
            float part = ((float)(this.sheepTimer - 4) - partialTicks) / 32.0F;
            return (float)Math.PI / 5.0F + (float)Math.PI * 7.0F / 100.0F * MathHelper.sinFloat(part * 28.7F);
        }
        return this.sheepTimer > 0 ? (float)Math.PI / 5.0F : this.rotationPitch / (180.0F / (float)Math.PI);
    }

    /**
     * Shears take one to three wool from an unshorn adult; the shears wear by one.
     */
    @Override
    public boolean canAttackEntity(AbstractPlayer player) {
        ItemStack2 held = player.inventory.getCurrentItem();
        if (held != null && held.item == SymbolRegistry.shears && !this.isLocked() && !this.isChild()) {
            if (!this.world.isClientSide) {
                this.setLocked(true);
                int count = 1 + this.rand.nextInt(3);
                for (int i = 0; i < count; ++i) {
                    ItemEntity wool = this.entityDropItem(new ItemStack2(Actor.wrap(Blocks.wool), 1, this.getColor()), 1.0F);
                    wool.motionY += (double)(this.rand.nextFloat() * 0.05F);
                    wool.motionX += (double)((this.rand.nextFloat() - this.rand.nextFloat()) * 0.1F);
                    wool.motionZ += (double)((this.rand.nextFloat() - this.rand.nextFloat()) * 0.1F);
                }
            }
            held.damageItem(1, player);
            this.playSound(LiteralStrings.literals[621], 1.0F, 1.0F);
        }
        return super.canAttackEntity(player);
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setBoolean(StringConstants2.stringTable[499], this.isLocked());
        tag.setByte("color", (byte)this.getColor());
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.setLocked(tag.getBoolean(StringConstants2.stringTable[499]));
        this.setColor(tag.getByte("color"));
    }

    @Override
    public String getAmbientSound() {
        return StringConstants2.stringTable[500];
    }

    @Override
    public String getHurtSound() {
        return StringConstants2.stringTable[500];
    }

    @Override
    public String getDeathSound() {
        return StringConstants2.stringTable[500];
    }

    @Override
    public void playStepSound(int x, int y, int z, Block block) {
        this.playSound(StringConstants2.stringTable[501], 0.15F, 1.0F);
    }

    /** The fleece colour, 0 to 15. */
    public int getColor() {
        return this.dataWatcher.getByte(16) & 15;
    }

    public void setColor(int color) {
        byte data = this.dataWatcher.getByte(16);
        this.dataWatcher.updateObject(16, Byte.valueOf((byte)(data & 240 | color & 15)));
    }

    /** Whether it has been sheared and not yet regrown its wool. */
    public boolean isLocked() {
        return (this.dataWatcher.getByte(16) & 16) != 0;
    }

    public void setLocked(boolean sheared) {
        byte data = this.dataWatcher.getByte(16);
        if (sheared) {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)(data | 16)));
        } else {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)(data & -17)));
        }
    }

    /**
     * The colour of a naturally spawned sheep: 5% black, 5% grey, 5% light grey, 3% brown, a
     * rare pink, and white otherwise.
     */
    public static int getRandomFleeceColor(Random random) {
        int roll = random.nextInt(100);
        return roll < 5 ? 15 : (roll < 10 ? 7 : (roll < 15 ? 8 : (roll < 18 ? 12 : (random.nextInt(500) == 0 ? 6 : 0))));
    }

    /**
     * A lamb takes the colour of one parent or the other.
     */
    public FlyingSwarmer createChild(LivingEntity2 other) {
        FlyingSwarmer lamb = new FlyingSwarmer(this.world);
        lamb.setColor(this.rand.nextBoolean() || !(other instanceof FlyingSwarmer) ? this.getColor() : ((FlyingSwarmer)other).getColor());
        return lamb;
    }

    @Override
    public LivingEntity2 createCopy(LivingEntity2 other) {
        return this.createChild(other);
    }

    /**
     * Grazing regrows the wool, and a lamb grows a little older.
     */
    @Override
    public void tickIdleStatus() {
        this.setLocked(false);
        if (this.isChild()) {
            this.addHealthDelta(60);
        }
    }

    @Override
    public EventListener onInitialSpawn(EventListener data) {
        data = super.onInitialSpawn(data);
        this.setColor(getRandomFleeceColor(this.world.rand));
        return data;
    }
}
