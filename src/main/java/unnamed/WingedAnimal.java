/*
 * Defines a small flying farm animal with 4 health and 0.25 movement speed. It ignores falls,
 * breeds on any seed item and runs a fixed list of AI tasks set up in the constructor. Each tick,
 * onUpdate advances a flap animation, slows downward motion in the air and, on the server, counts
 * down a timer that drops an egg. A jockey flag, kept in NBT, stops egg laying, raises experience
 * to 10 and allows despawning while nothing rides it.
 */
package unnamed;

public class WingedAnimal extends AnimalEntity {

    public float wingRotation;
    public float prevWingRotation;
    public float prevFlapProgress;
    /**
     * Clamped to 0–1; it rises 1.2 per tick in the air and falls 0.3 per tick on the ground.
     */
    public float flapProgress;
    public boolean jockey;
    /**
     * Ticks left until the next egg, reset to 6000–11999 after each egg.
     */
    private int eggTime;
    /**
     * Loses 10% each tick and is raised back to at least 1 on every airborne tick.
     */
    private float flapSpeed;

    @Override
    public final void registerAttributes() {
        super.registerAttributes();
        getAttribute(AttributeRegistry.MAX_HEALTH).setBaseValue(4D);
        getAttribute(AttributeRegistry.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    /**
     * Empty override, so falling runs none of the superclass handling.
     */
    @Override
    public final void fall(float fallDistance) {
    }

    @Override
    public final String getAmbientSound() {
        return StringTable4.strings[253];
    }

    @Override
    public final String getHurtSound() {
        return StringTable4.strings[253];
    }

    @Override
    public final String getDeathSound() {
        return StringTable4.strings[252];
    }

    @Override
    public final void playStepSound(int i, int j, int k, Block block) {
        playSound(StringTable4.strings[254], 0.15F, 1.0F);
    }

    @Override
    public final boolean isBreedingItem(ItemStack2 stack) {
        return stack != null && (stack.item instanceof SeedsItem);
    }

    @Override
    public final void dropLoot(boolean flag, int i) {
        // Drops nextInt(3) + nextInt(i + 1) feathers: with i = 2 that is 0 to 4. A negative i
        // makes nextInt throw.
        for (int j = random.nextInt(3) + random.nextInt(i + 1); j > 0; j--) {
            dropItemWithOffset(SymbolRegistry.feather, 1, 0F);
        }

        // Exactly one meat item follows the feathers, cooked if isBurning is true when loot drops.
        if (isBurning()) {
            dropItemWithOffset(SymbolRegistry.cookedChicken, 1, 0F);
        } else {
            dropItemWithOffset(SymbolRegistry.chicken, 1, 0F);
        }
    }

    @Override
    public final int getExperiencePoints(AbstractPlayer player) {
        if (jockey) {
            return 10;
        } else {
            return super.getExperiencePoints(player);
        }
    }

    @Override
    public final void onUpdate() {
        super.onUpdate();
        prevWingRotation = wingRotation;
        prevFlapProgress = flapProgress;
        // On the ground it falls from 1 to 0 in four ticks: 0.7, 0.4, 0.1, then -0.2 clamped to 0.
        flapProgress = (float) (flapProgress + (onGround ? -1 : 4) * 0.3);
        if (flapProgress < 0.0F) {
            flapProgress = 0.0F;
        }
        if (flapProgress > 1.0F) {
            flapProgress = 1.0F;
        }
        // In the air the speed is set to 1 and then decays to 0.9, so it holds at 0.9; on the
        // ground it shrinks toward 0.
        if (!onGround && flapSpeed < 1.0F) {
            flapSpeed = 1.0F;
        }
        flapSpeed = (float) (flapSpeed * 0.9);
        // Slows the descent while in the air
        if (!onGround && motionY < 0.0D) {
            motionY *= 0.6D;
        }
        // In the air this adds 0.9 × 2 = 1.8 per tick.
        wingRotation += flapSpeed * 2.0F;
        // On the client or once dead, the timer is not decremented at all.
        if (!world.isClientSide && !isDead()) {
            // Lays an egg at random intervals unless it is a jockey
            if (!jockey && --eggTime <= 0) {
                // The pitch is 1 plus a value between -0.2 and 0.2, taken from the difference of
                // two uniform floats.
                playSound(StringTable4.strings[251], 1.0F, (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F);
                dropItemWithOffset(SymbolRegistry.egg, 1, 0.0F);
                eggTime = random.nextInt(6000) + 6000;
            }
        }
    }

    @Override
    public final LivingEntity2 createCopy(LivingEntity2 other) {
        // The offspring is always a new non-jockey in the same world; other is not used.
        return new WingedAnimal(world);
    }

    @Override
    public final Actor getDropItem() {
        return SymbolRegistry.feather;
    }

    @Override
    public final boolean canDespawn() {
        // A jockey may despawn only while nothing rides it.
        return jockey && riddenBy == null;
    }

    public WingedAnimal(World world) {
        super(world);
        // Starts at 1 so the first tick's decay gives 0.9.
        flapSpeed = 1.0F;
        setSize(0.3F, 0.7F);
        eggTime = random.nextInt(6000) + 6000;
        tasks.addTask(0, new FloatInWaterGoal(this));
        tasks.addTask(1, new StreamIterator(this, 1.4D));
        tasks.addTask(2, new SpawnNearestTask(this, 1.0D));
        tasks.addTask(3, new ChaseGoal(this, 1.0D, SymbolRegistry.wheatSeeds, false));
        tasks.addTask(4, new PathingTask(this, 1.1D));
        tasks.addTask(5, new SpawnAttempt(this, 1.0D));
        tasks.addTask(6, new ActionTask(this, AbstractPlayer.class, 6F));
        tasks.addTask(7, new SparkParticle(this));
    }

    @Override
    public final boolean isAIEnabled() {
        return true;
    }

    @Override
    public final void updateRiddenOffset() {
        super.updateRiddenOffset();
        // Yaw in degrees is converted to radians to place the rider 0.1 blocks along the facing
        // direction, at half body height plus the rider's eye height. riddenBy is used without a
        // null check, so this may run only while something rides.
        float f = MathHelper.fastSinRaw((rotationYaw * 3.1415927F) / 180F);
        float f1 = MathHelper.cos((rotationYaw * 3.1415927F) / 180F);
        riddenBy.setPosition(posX + 0.1F * f, (posY + (height * 0.5F)) + (riddenBy.getEyeHeight() + 0.0D), posZ - 0.1F * f1);
        if (riddenBy instanceof LivingEntity) {
            ((LivingEntity)riddenBy).rotationYaw = rotationYaw;
        }
    }

    @Override
    public final void readEntityFromNBT(NbtCompound nbt) {
        super.readEntityFromNBT(nbt);
        // Must use the same key as writeEntityToNBT or the jockey flag is lost on reload.
        jockey = nbt.getBoolean(StringTable4.strings[255]);
    }

    @Override
    public final void writeEntityToNBT(NbtCompound nbt) {
        super.writeEntityToNBT(nbt);
        nbt.setBoolean(StringTable4.strings[255], jockey);
    }
}
