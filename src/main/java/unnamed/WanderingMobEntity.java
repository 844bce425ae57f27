/*
 * Defines a large mob driven by prioritized task lists, with a flag kept in bit 0 of watched byte
 * 16 that is saved to NBT. While the flag is set, the mob cannot attack player classes and its
 * death skips the -5 entry. Every 70 to 119 AI ticks it asks the world for a target within 32 of
 * its position and sets a path target around it. Melee hits set attackTicks and broadcast state 4,
 * which handleHealthUpdate replays; setPanicking broadcasts state 11.
 */
package unnamed;

public class WanderingMobEntity extends GolemEntity {
    /**
     * Counts down by one per onLivingUpdate; set to 400 or 0 by setPanicking, and to 400 on
     * receiving state 11.
     */
    public int effectTicks;
    /**
     * Starts at 0, so the first updateAITick performs the target lookup at once.
     */
    private int nextSpawnTicks = 0;

    private AbstractArgumentParser bossBar;
    private EmptyListIterator dataManager;

    public TexturePacker targetEntity;
    public int attackTicks;

    public WanderingMobEntity(World world) {
        super(world);
        this.setSize(1.4F, 2.9F);
        this.navigator.allowSwim = true;
        this.tasks.addTask(1, new EntityChaseAI(this, 1.0D, true));
        this.tasks.addTask(2, new ApproachTask(this, 0.9D, 32.0F));
        this.tasks.addTask(3, new BlockPicker(this, 0.6D, true));
        this.tasks.addTask(4, new PathToTargetGoal(this, 1.0D));
        this.tasks.addTask(5, new TimedTargetTask(this));
        this.tasks.addTask(6, new SpawnAttempt(this, 0.6D));
        this.tasks.addTask(7, new ActionTask(this, AbstractPlayer.class, 6.0F));
        this.tasks.addTask(8, new SparkParticle(this));
        this.targetTasks.addTask(1, new NearestTargetGoal2(this));
        this.targetTasks.addTask(2, new ConditionalPathTask(this, false));
        this.targetTasks.addTask(3, new NearestTargetGoal(this, CreatureEntity.class, 0, false, true, WorldAccess.entityFilter));
    }

    @Override
    public final void entityInit() {
        super.entityInit();
        // Registers index 16 with byte 0, so the flag starts clear; hasExtraFlag and setExtraFlag
        // both depend on this slot existing.
        this.dataWatcher.addObject(16, (byte)0);
    }

    @Override
    public final void registerAttributes() {
        super.registerAttributes();
        this.getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue(100.0D);
        this.getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue(0.25D);
    }

    @Override
    public final void writeEntityToNBT(NbtCompound compound) {
        super.writeEntityToNBT(compound);
        // Persists only the flag bit; reading it back goes through setExtraFlag, which leaves the
        // other bits of the byte untouched.
        compound.putBoolean(ModeStrings.strings[999], this.hasExtraFlag());
    }

    @Override
    public final void readEntityFromNBT(NbtCompound compound) {
        super.readEntityFromNBT(compound);
        this.setExtraFlag(compound.getBoolean(ModeStrings.strings[999]));
    }

    @Override
    public final boolean isAIEnabled() {
        return true;
    }

    @Override
    public final void playStepSound(int x, int y, int z, Block block) {
        this.playSound(ModeStrings.strings[1003], 1.0F, 1.0F);
    }

    @Override
    public final void updateAITick() {
        --this.nextSpawnTicks;
        if (this.nextSpawnTicks <= 0) {
            // 70 + nextInt(50) gives 70 to 119 ticks; a roll of 12 means 82 ticks until the next
            // lookup.
            this.nextSpawnTicks = 70 + this.rand.nextInt(50);
            this.targetEntity =
                    this.world.findTarget(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.posY), MathHelper.floorToInt(this.posZ), 32);
            if (this.targetEntity == null) {
                // With nothing found, attackRange is set to -1.
                this.attackRange = -1.0F;
            } else {
                TexturePacker chunkcoordinates = this.targetEntity;
                // The path radius is atlasSize * 0.6 truncated to an int; an atlasSize of 10 gives
                // 6, and 1 gives 0.
                this.setPathTarget(chunkcoordinates.offset.x, chunkcoordinates.offset.y, chunkcoordinates.offset.z, (int) ((float) this.targetEntity.atlasSize * 0.6F));
            }
        }

        super.updateAITick();
    }

    @Override
    public final String getAmbientSound() {
        return ModeStrings.strings[1001];
    }

    @Override
    public final String getHurtSound() {
        return ModeStrings.strings[1002];
    }

    @Override
    public final void onDeath(DamageSource damagesource) {
        // Runs only while the flag is clear and both attackingPlayer and targetEntity are non-null.
        if (!this.hasExtraFlag() && this.attackingPlayer != null && this.targetEntity != null) {
            this.targetEntity.putSlot(this.attackingPlayer.getName(), -5);
        }

        super.onDeath(damagesource);
    }

    @Override
    public final void dropLoot(boolean recentlyHit, int lootingLevel) {
        // nextInt(3) gives 0 to 2 wrapped redFlower drops; the next loop gives 3 + nextInt(3), so
        // 3 to 5 iron ingots.
        for (int k = this.rand.nextInt(3), j = 0; j < k; ++j) {
            this.dropItemWithOffset(Actor.wrap(Blocks.redFlower), 1, 0.0F);
        }

        for (int i1 = 3 + this.rand.nextInt(3), l = 0; l < i1; ++l) {
            this.dropItemWithOffset(SymbolRegistry.ironIngot, 1, 0.0F);
        }

    }

    @Override
    public final void onAttackedBy(Entity entity) {
        // One chance in 20. The cast requires every WorldAccess here to also be a LivingEntity.
        if (entity instanceof WorldAccess && this.rand.nextInt(20) == 0) {
            this.setAttackTarget((LivingEntity) entity);
        }

        super.onAttackedBy(entity);
    }

    @Override
    public final boolean attackEntityAsMob(Entity target) {
        // Setting attackTicks and broadcasting state 4 lets handleHealthUpdate on other copies
        // start the same 10-tick count and sound.
        this.attackTicks = 10;
        this.world.setEntityState(this, (byte) 4);
        // Damage is 7 + nextInt(15), between 7 and 21.
        boolean flag = target.attackEntityFrom(DamageSource.fromLivingEntity(this), 7 + this.rand.nextInt(15));
        if (flag) {
            // The upward push is applied only when the hit succeeded.
            target.motionY += 0.4000000059604645D;
        }

        this.playSound(ModeStrings.strings[1000], 1.0F, 1.0F);
        return flag;
    }

    @Override
    public final void handleHealthUpdate(byte b0) {
        if (b0 == 4) {
            this.attackTicks = 10;
            this.playSound(ModeStrings.strings[1000], 1.0F, 1.0F);
        } else if (b0 == 11) {
            this.effectTicks = 400;
        } else {
            // States other than 4 and 11 fall through to the superclass.
            super.handleHealthUpdate(b0);
        }

    }

    @Override
    public final void onLivingUpdate() {
        super.onLivingUpdate();
        if (this.attackTicks > 0) {
            --this.attackTicks;
        }

        if (this.effectTicks > 0) {
            --this.effectTicks;
        }

        // While moving, occasionally spawn particles of the block underneath.
        if (this.motionX * this.motionX + this.motionZ * this.motionZ > 2.500000277905201E-7D && this.rand.nextInt(5) == 0) {
            int i = MathHelper.floorToInt(this.posX);
            // Samples the block 0.2 below the feet, adjusted by yOffset.
            int j = MathHelper.floorToInt(this.posY - 0.20000000298023224D - this.yOffset);
            int k = MathHelper.floorToInt(this.posZ);
            Block block = this.world.getBlockState(i, j, k);
            if (block.mapColor != Block2.air) {
                // The particle name joins the block id and metadata with two table strings. It
                // spawns within half the width of the mob's horizontal position, with an upward
                // velocity of 0.5 and horizontal velocities between -2 and 2.
                this.world.spawnParticle(ModeStrings.strings[998] + Block.getIdFromBlock(block) +
                        StringTable2.strings[831] + this.world.getBlockMetadata(i, j, k), this.posX + ((double) this.rand.nextFloat() - 0.5D) * this.width, this.boundingBox.minY + 0.1D, this.posZ + ((double) this.rand.nextFloat() - 0.5D) * this.width, 4.0D * ((double) this.rand.nextFloat() - 0.5D), 0.5D, ((double) this.rand.nextFloat() - 0.5D) * 4.0D);
            }
        }

    }

    @Override
    public final boolean canAttackClass(Class validate) {
        // Returns false when the flag is set and the class is a player subtype, or when the
        // superclass refuses the class; otherwise it returns true.
        return !((this.hasExtraFlag() &&
                AbstractPlayer.class.isAssignableFrom(validate)) || !super.canAttackClass(validate));
    }

    public final void setPanicking(boolean isPanicking) {
        // State 11 is broadcast for either argument.
        this.effectTicks = isPanicking ? 400 : 0;
        this.world.setEntityState(this, (byte) 11);
    }

    @Override
    public final int modifyDamageAmount(int i) {
        // Damage is passed through unchanged.
        return i;
    }

    // Bit 0 of the watched byte at index 16 holds the flag.
    private boolean hasExtraFlag() {
        return (this.dataWatcher.getByte(16) & 1) != 0;
    }

    public final void setExtraFlag(boolean extraFlag) {
        // Read-modify-write keeps the other bits: setting the flag on 0b110 gives 0b111, and
        // clearing it with & -2 gives 0b110 again.
        byte b0 = this.dataWatcher.getByte(16);
        if (extraFlag) {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte) (b0 | 1)));
        } else {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte) (b0 & -2)));
        }

    }
}
