/*
 * A living entity that combines AI task lists, data-watcher slots and per-tick animation fields.
 * The constructor queues movement and targeting tasks by priority. canAttackEntity handles player
 * interaction: feeding, dyeing the collar, toggling the sit goal, or a one-in-three bone attempt
 * that calls setFlagBit2(true), which raises max health to 20. Getting wet sets isShaking in
 * onUpdate; updateAITasks then starts the shake on the server and sends status 8, which
 * handleHealthUpdate turns into the same shake. onUpdate then advances shakeTime each tick until
 * the shake ends. updateAITick copies health into slot 18 every AI tick, and the sound and feeding
 * checks read it from there.
 */
package unnamed;

public class TamableDog extends EntityBase {
    /**
     * shakeTime from the previous tick, kept so getShakeAngle can interpolate between ticks with
     * the partial-tick argument.
     */
    public float prevShakeTime;
    private MoveHelper moveHelper;
    private TileMap owner;
    private EntryListDeserializer entryDeserializer;
    public float prevSitProgress;
    /**
     * Pending shake request: set on every wet tick and picked up by updateAITasks once the entity
     * is dry, on the ground and without a path.
     */
    public boolean isShaking;
    /**
     * True while the shake animation runs; onUpdate advances shakeTime only while this is set.
     */
    private boolean wetShaking;
    private ConnectedBlockPlacer sitAI;
    /**
     * Eases toward 1 while slot 19 is 1 and toward 0 otherwise; prevSitProgress holds the previous
     * tick's value for interpolation.
     */
    public float sitProgress;
    private TargetList targetList;
    public float shakeTime;

    @Override
    public final String getAmbientSound() {
        if (this.isTamed()) {
            return FallbackStrings.stringTable[298];
        }
        if (this.rand.nextInt(3) == 0) {
            if (this.hasFlagBit2() && this.dataWatcher.getFloat(18) < 10.0f) {
                return FallbackStrings.stringTable[299];
            }
            return FallbackStrings.stringTable[300];
        }
        return FallbackStrings.stringTable[301];
    }

    public TamableDog(final World world) {
        super(world);
        this.setSize(0.6f, 0.8f);
        final PathNavigator navigator = this.navigator;
        boolean allowSwim = true;
        final PathNavigator pathNavigator = navigator;
        navigator.allowSwim = allowSwim;
        // Lower numbers run first; the two tasks at 9 share a priority.
        this.goalSelector.addTask(1, new FloatInWaterGoal(this));
        // The same goal object whose hasTarget flag canAttackEntity and attackEntityFrom write.
        this.goalSelector.addTask(2, this.dataWatcherHolder);
        this.goalSelector.addTask(3, new PathFollowGoal(this, 0.4f));
        this.goalSelector.addTask(4, new EntityChaseAI(this, 1.0, true));
        this.goalSelector.addTask(5, new PathNavigation(this, 1.0, 10.0f, 2.0f));
        this.goalSelector.addTask(6, new SpawnNearestTask(this, 1.0));
        this.goalSelector.addTask(7, new SpawnAttempt(this, 1.0));
        this.goalSelector.addTask(8, new RandomWanderGoal(this, 8.0f));
        this.goalSelector.addTask(9, new ActionTask(this, AbstractPlayer.class, 8.0f));
        this.goalSelector.addTask(9, new SparkParticle(this));
        this.targetSelector.addTask(1, new DefendOwnerGoal(this));
        this.targetSelector.addTask(2, new AssistOwnerGoal(this));
        this.targetSelector.addTask(3, new ConditionalPathTask(this, true));
        this.targetSelector.addTask(4, new RandomTargetGoal(this, FlyingSwarmer.class, 200, false));
        // Runs the override below, so a new entity starts with base max health 8.
        this.setFlagBit2(false);
    }

    @Override
    public final void entityInit() {
        super.entityInit();
        // Slot 18 starts at the float from getMaxHealth, slot 19 the sitting byte (0 or 1), and slot
        // 20 the collar colour in its low four bits.
        this.dataWatcher.addObject(18, new Float(this.getMaxHealth()));
        this.dataWatcher.addObject(19, (byte)0);
        this.dataWatcher.addObject(20, new Byte((byte)ColoredBlock.getInvertedDyeIndex(1)));
    }

    @Override
    public final boolean canAttackEntity(final AbstractPlayer AbstractPlayer) {
        final ItemStack2 currentItem = AbstractPlayer.inventory.getCurrentItem();
        if (this.hasFlagBit2()) {
            // Food heals by the item's getAmount only while the slot 18 copy of health is below
            // 20.
            if (currentItem != null && currentItem.item instanceof PotionItem2) {
                final PotionItem2 PotionItem2 = (PotionItem2)currentItem.item;
                if (PotionItem2.stackableFlag && this.dataWatcher.getFloat(18) < 20.0f) {
                    if (!AbstractPlayer.abilities.creativeMode) {
                        currentItem.count--;
                    }
                    this.heal(PotionItem2.getAmount(currentItem));
                    // In creative mode the count is not lowered, so the slot is cleared only if it
                    // was already at zero or less.
                    if (currentItem.count <= 0) {
                        AbstractPlayer.inventory.setInventorySlot(AbstractPlayer.inventory.currentSlot, null);
                    }
                    return true;
                }
            }
            else if (currentItem != null && currentItem.item == SymbolRegistry.dye) {
                final int invertedColorIndex;
                // The dye is used only when it changes the collar colour. An unchanged colour, or
                // food refused at full slot 18, falls through to the sit toggle.
                if ((invertedColorIndex = ColoredBlock.getInvertedDyeIndex(currentItem.damage)) != this.getCollarColor()) {
                    this.setCollarColor(invertedColorIndex);
                    if (!AbstractPlayer.abilities.creativeMode && --currentItem.count <= 0) {
                        AbstractPlayer.inventory.setInventorySlot(AbstractPlayer.inventory.currentSlot, null);
                    }
                    return true;
                }
            }
            // Reached when no food or dye was used. For the owner, on the server, with no breeding
            // item, hasTarget becomes the inverse of hasFlagBit0, and jumping, path and targets
            // are dropped. setAttackTarget(null) also clears bit 0x2 of slot 16.
            if (this.isOwner((LivingEntity)AbstractPlayer) && !this.world.isClientSide && !this.isBreedingItem(currentItem)) {
                final TargetedAttackGoal sitGoal = this.dataWatcherHolder;
                final boolean hasTarget = !this.hasFlagBit0();
                final TargetedAttackGoal targetedAttackGoal = sitGoal;
                sitGoal.hasTarget = hasTarget;
                this.isJumping = false;
                final BoundingBoxSet targetBlocks = null;
                final TamableDog tamableDog = this;
                tamableDog.pathEntity = targetBlocks;
                final Entity targetEntity = null;
                final TamableDog tamableDog2 = this;
                tamableDog2.target = targetEntity;
                this.setAttackTarget(null);
            }
        }
        else if (currentItem != null && currentItem.item == SymbolRegistry.bone && !this.isTamed()) {
            if (!AbstractPlayer.abilities.creativeMode) {
                currentItem.count--;
            }
            if (currentItem.count <= 0) {
                AbstractPlayer.inventory.setInventorySlot(AbstractPlayer.inventory.currentSlot, null);
            }
            if (!this.world.isClientSide) {
                // On success the entity gets the flag and full health 20, stores the player's uuid
                // and sends status 7. On failure it sends status 6. Only the server rolls.
                if (this.rand.nextInt(3) == 0) {
                    this.setFlagBit2(true);
                    final BoundingBoxSet targetBlocks2 = null;
                    final TamableDog tamableDog3 = this;
                    tamableDog3.pathEntity = targetBlocks2;
                    this.setAttackTarget(null);
                    final TargetedAttackGoal sitGoal3 = this.dataWatcherHolder;
                    final boolean hasTarget2 = true;
                    final TargetedAttackGoal targetedAttackGoal2 = sitGoal3;
                    sitGoal3.hasTarget = hasTarget2;
                    this.setHealth(20.0f);
                    final LivingEntity tamableAnimal = AbstractPlayer;
                    this.setUuidString(AbstractPlayer.uuid.toString());
                    this.spawnParticles(true);
                    this.world.broadcastStatus(this, (byte)7);
                }
                else {
                    this.spawnParticles(false);
                    this.world.broadcastStatus(this, (byte)6);
                }
            }
            // True on both outcomes and on the client, so the bone is used up whether or not
            // taming succeeds.
            return true;
        }
        return super.canAttackEntity(AbstractPlayer);
    }

    /**
     * Writes 1 or 0 into slot 19; isSitting treats only the exact value 1 as sitting.
     */
    public final void setSittingState(final boolean b) {
        if (b) {
            this.dataWatcher.updateObject(19, (byte)1);
        }
        else {
            this.dataWatcher.updateObject(19, (byte)0);
        }
    }

    @Override
    public final boolean isAIEnabled() {
        return true;
    }

    @Override
    public final Actor getDropItem() {
        return Actor.forCapacity(-1);
    }

    @Override
    public final void setFlagBit2(final boolean tamedState) {
        super.setFlagBit2(tamedState);
        if (tamedState) {
            this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(20.0);
        }
        else {
            this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(8.0);
        }
    }

    @Override
    public final void setAttackTarget(final LivingEntity attackTarget) {
        super.setAttackTarget(attackTarget);
        if (attackTarget == null) {
            this.setTamed(false);
        }
        else if (!this.hasFlagBit2()) {
            this.setTamed(true);
        }
    }

    @Override
    public final boolean attackEntityFrom(final DamageSource DamageSource, float n) {
        final TamableDog tamableDog = this;
        // While invulnerable, all damage is refused before sitGoal is touched.
        if (tamableDog.invulnerable) {
            return false;
        }
        final Entity sourceEntity = DamageSource.getEntity();
        final TargetedAttackGoal sitGoal = this.dataWatcherHolder;
        final boolean hasTarget = false;
        final TargetedAttackGoal targetedAttackGoal = sitGoal;
        // hasTarget is cleared before the superclass runs, even if the superclass then rejects the
        // damage.
        sitGoal.hasTarget = hasTarget;
        if (sourceEntity != null && !(sourceEntity instanceof AbstractPlayer) && !(sourceEntity instanceof EntityArrow)) {
            n = (n + 1.0f) / 2.0f;
        }
        return super.attackEntityFrom(DamageSource, n);
    }

    // flag bit 2 of data watcher slot 16
    public final boolean isTamed() {
        return (this.dataWatcher.getByte(16) & 0x2) != 0x0;
    }

    @Override
    public final void updateAITick() {
        // Keeps slot 18 equal to current health, which getAmbientSound and the feeding check in
        // canAttackEntity read.
        this.dataWatcher.updateObject(18, this.getHealth());
    }

    @Override
    public final String getDeathSound() {
        return FallbackStrings.stringTable[303];
    }

    @Override
    public final void onUpdate() {
        super.onUpdate();
        this.prevSitProgress = this.sitProgress;
        if (this.isSitting()) {
            // Closes 40% of the remaining gap per tick. From 0 while sitting: 0.4, 0.64, 0.784,
            // approaching 1 without reaching it.
            this.sitProgress += (1.0f - this.sitProgress) * 0.4f;
        }
        else {
            this.sitProgress += (0.0f - this.sitProgress) * 0.4f;
        }
        if (this.isSitting()) {
            // While sitting, lookTicks is reset to 10 on every tick.
            this.lookTicks = 10;
        }
        // Being wet cancels any running shake and zeroes both times. isShaking then waits until
        // the entity is dry.
        if (this.isWet()) {
            this.isShaking = true;
            this.wetShaking = false;
            final float n = 0.0f;
            final TamableDog tamableDog = this;
            final float n2 = n;
            tamableDog.prevShakeTime = n;
            tamableDog.shakeTime = n2;
        }
        else if ((this.isShaking || this.wetShaking) && this.wetShaking) {
            // The shake sound plays once, at the first animated tick, with pitch 1 plus a random
            // offset between -0.2 and 0.2.
            if (this.shakeTime == 0.0f) {
                final String s = FallbackStrings.stringTable[304];
                final TamableDog tamableDog2 = this;
                final float n3 = 0.4f;
                final float n4 = 1.0f;
                final float nextFloat = this.rand.nextFloat();
                final float nextFloat2 = this.rand.nextFloat();
                tamableDog2.playSound(s, n3, n4 + (nextFloat - nextFloat2) * 0.2f);
            }
            this.prevShakeTime = this.shakeTime;
            this.shakeTime += 0.05f;
            // With steps of 0.05 from zero, the shake ends after about forty ticks, once the
            // previous value reaches 2.0. Both times then return to zero.
            if (this.prevShakeTime >= 2.0f) {
                this.isShaking = false;
                this.wetShaking = false;
                final float n5 = 0.0f;
                final TamableDog tamableDog3 = this;
                final float n6 = n5;
                tamableDog3.prevShakeTime = n5;
                tamableDog3.shakeTime = n6;
            }
            // Particle count is sin((shakeTime - 0.4)π) × 7, truncated. For example, shakeTime 0.9
            // gives 7, while 1.4 and beyond give zero or a negative count, so none. Particles
            // spawn 0.8 above minY within half the width of the centre.
            if (this.shakeTime > 0.4f) {
                final float n7 = (float)this.boundingBox.minY;
                final int n8 = (int)(MathHelper.fastSinRaw((this.shakeTime - 0.4f) * 3.1415927f) * 7.0f);
                for (int i = 0; i < n8; ++i) {
                    final float n9 = (this.rand.nextFloat() * 2.0f - 1.0f) * this.width * 0.5f;
                    final float n10 = (this.rand.nextFloat() * 2.0f - 1.0f) * this.width * 0.5f;
                    this.world.spawnParticle(EffectStrings.stringTable[282], this.posX + n9, n7 + 0.8f, this.posZ + n10, this.motionX, this.motionY, this.motionZ);
                }
            }
        }
    }

    @Override
    public final float getEyeHeight() {
        // With the constructor's height of 0.8 this gives 0.64.
        return this.height * 0.8f;
    }

    @Override
    public final boolean canMateWith(final AnimalEntity tamableAnimal) {
        if (tamableAnimal == this) {
            return false;
        }
        if (!this.hasFlagBit2()) {
            return false;
        }
        if (!(tamableAnimal instanceof TamableDog)) {
            return false;
        }
        final TamableDog e;
        if ((e = (TamableDog)tamableAnimal).hasFlagBit2() && !e.hasFlagBit0() && this.isReadyToMate() && e.isReadyToMate()) {
            return true;
        }
        return false;
    }

    @Override
    public final void playStepSound(final int n, final int n2, final int n3, final Block BlockAccess) {
        this.playSound(FallbackStrings.stringTable[295], 0.15f, 1.0f);
    }

    @Override
    public final boolean isBreedingItem(final ItemStack2 ItemStack2) {
        if (ItemStack2 != null && ItemStack2.item instanceof PotionItem2) {
            final PotionItem2 abstractOptionSource;
            if ((abstractOptionSource = (PotionItem2)ItemStack2.item).stackableFlag) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getVerticalFaceSpeed() {
        // 20 while hasFlagBit0 is set; otherwise the superclass value.
        if (this.hasFlagBit0()) {
            return 20;
        }
        return super.getVerticalFaceSpeed();
    }

    @Override
    public final int getMaxSpawnedInChunk() {
        return 8;
    }

    @Override
    public final String getHurtSound() {
        return FallbackStrings.stringTable[302];
    }

    private void setCollarColor(final int n) {
        // Only the low four bits are kept, so 17 is stored as 1.
        this.dataWatcher.updateObject(20, (byte)(n & 0xF));
    }

    @Override
    public final boolean canDespawn() {
        // Only unowned dogs despawn, and only after entityAge exceeds 2400.
        return !this.hasFlagBit2() && this.entityAge > 2400;
    }

    @Override
    public final void updateAITasks() {
        super.updateAITasks();
        // A shake starts once per pending isShaking, and only when world.isClientSide is false, the
        // entity has no path and is on the ground. Status 8 starts the same shake in
        // handleStatusUpdate.
        if (!this.world.isClientSide && this.isShaking && !this.wetShaking && !this.hasPath() && this.onGround) {
            this.wetShaking = true;
            final float n = 0.0f;
            final TamableDog tamableDog = this;
            final float n2 = n;
            tamableDog.prevShakeTime = n;
            tamableDog.shakeTime = n2;
            this.world.setEntityState(this, (byte)8);
        }
    }

    @Override
    public final void writeEntityToNBT(final NbtCompound NbtCompound) {
        super.writeEntityToNBT(NbtCompound);
        NbtCompound.setBoolean(FallbackStrings.stringTable[296], this.isTamed());
        NbtCompound.setByte(FallbackStrings.stringTable[297], (byte)this.getCollarColor());
    }

    @Override
    public final float getSoundVolume() {
        return 0.4f;
    }

    @Override
    public final LivingEntity2 createCopy(final LivingEntity2 LivingEntity2) {
        final TamableDog tamableDog = this;
        final TamableDog tamableDog2 = new TamableDog(tamableDog.world);
        final String ownerUuid;
        if ((ownerUuid = tamableDog.getText()) != null && ownerUuid.trim().length() > 0) {
            tamableDog2.setUuidString(ownerUuid);
            tamableDog2.setFlagBit2(true);
        }
        return tamableDog2;
    }

    public final int getCollarColor() {
        // The mask matches setCollarColor, so only values 0 to 15 come back.
        return this.dataWatcher.getByte(20) & 0xF;
    }

    @Override
    public final void registerAttributes() {
        super.registerAttributes();
        // The double is the float 0.3 widened.
        this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.30000001192092896);
        if (this.hasFlagBit2()) {
            this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(20.0);
        }
        else {
            this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(8.0);
        }
    }

    @Override
    public final boolean canTarget(final LivingEntity ii, final LivingEntity ii2) {
        if (ii instanceof Creeper || ii instanceof FloatingFireballMob) {
            return false;
        }
        if (ii instanceof TamableDog) {
            final TamableDog e;
            if ((e = (TamableDog)ii).hasFlagBit2() && e.getLeader() == ii2) {
                return false;
            }
        }
        if (ii instanceof AbstractPlayer && ii2 instanceof AbstractPlayer && !((AbstractPlayer)ii2).canAttackPlayer((AbstractPlayer)ii)) {
            return false;
        }
        if (ii instanceof HorseEntity) {
            final HorseEntity e2;
            if ((e2 = (HorseEntity)ii).hasFlag(2)) {
                return false;
            }
        }
        return true;
    }

    public final float getShakeAngle(final float n, final float n2) {
        // Interpolates shakeTime by the partial tick n, adds the offset n2, divides by 1.8 and
        // clamps to 0..1. Example: t = 0.5 gives sin(0.5π) × sin(5.5π) × 0.15π = -0.15π, about
        // -0.471. At t = 0 or 1 the angle is 0.
        float n3;
        if ((n3 = (this.prevShakeTime + (this.shakeTime - this.prevShakeTime) * n + n2) / 1.8f) < 0.0f) {
            n3 = 0.0f;
        }
        else if (n3 > 1.0f) {
            n3 = 1.0f;
        }
        return MathHelper.fastSinRaw(n3 * 3.1415927f) * MathHelper.fastSinRaw(n3 * 3.1415927f * 11.0f) * 0.15f * 3.1415927f;
    }

    @Override
    public final boolean attackEntityAsMob(final Entity Entity) {
        // Damage dealt is 4 while hasFlagBit2 is set and 2 otherwise.
        final int n = this.hasFlagBit2() ? 4 : 2;
        return Entity.attackEntityFrom(DamageSource.fromLivingEntity(this), n);
    }

    private boolean isSitting() {
        return this.dataWatcher.getByte(19) == 1;
    }

    private void setTamed(final boolean b) {
        // Read-modify-write keeps the other bits of slot 16. The mask 0xFFFFFFFD clears only bit
        // 0x2, so 0x07 becomes 0x05.
        final byte byte1 = this.dataWatcher.getByte(16);
        if (b) {
            this.dataWatcher.updateObject(16, (byte)(byte1 | 0x2));
        }
        else {
            this.dataWatcher.updateObject(16, (byte)(byte1 & 0xFFFFFFFD));
        }
    }

    @Override
    public final void handleHealthUpdate(final byte b) {
        if (b == 8) {
            this.wetShaking = true;
            final float n = 0.0f;
            final TamableDog tamableDog = this;
            final float n2 = n;
            tamableDog.shakeTime = n;
            tamableDog.prevShakeTime = n2;
        }
        else {
            super.handleHealthUpdate(b);
        }
    }

    @Override
    public final void readEntityFromNBT(final NbtCompound NbtCompound) {
        super.readEntityFromNBT(NbtCompound);
        this.setTamed(NbtCompound.getBoolean(FallbackStrings.stringTable[296]));
        // Without a collar key of type 99, the colour set in entityInit stays.
        if (NbtCompound.hasKey(FallbackStrings.stringTable[297], 99)) {
            this.setCollarColor(NbtCompound.getByte(FallbackStrings.stringTable[297]));
        }
    }
}
