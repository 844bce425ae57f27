/*
 * Defines a pig-like animal whose only extra state is a tamed flag, kept in bit 0 of watched byte
 * slot 16. entityInit registers that slot, the constructor installs prioritised AI goals, and the
 * NBT read and write methods persist the flag under one shared key. Being tamed changes
 * interaction: a player can mount it, and a saddle is added to its loot. Lightning replaces it on
 * the server with another creature holding a golden sword.
 */
package unnamed;

public class PigEntity extends AnimalEntity {

    private TileEntityRenderer dataManager;
    private ParameterizedMapType navigator;
    public FlyingController tameAI;

    public PigEntity(World world) {
        super(world);
        this.setSize(0.9F, 0.9F);
        PathNavigator pathfindernavigateground = this.pathNavigator;
        pathfindernavigateground.allowSwim = true;
        this.goalSelector.addGoal(0, new FloatInWaterGoal(this));
        this.goalSelector.addGoal(1, new StreamIterator(this, 1.25D));
        // The goal is also kept in the public tameAI field, so other code can reach the same
        // instance the selector runs.
        this.goalSelector.addGoal(2, this.tameAI = new FlyingController(this, 0.3F));
        this.goalSelector.addGoal(3, new SpawnNearestTask(this, 1.0D));
        // Both lure goals share priority 4 and differ only in the item that attracts the pig.
        this.goalSelector.addGoal(4, new ChaseGoal(this, 1.2D, SymbolRegistry.carrotOnAStick, false));
        this.goalSelector.addGoal(4, new ChaseGoal(this, 1.2D, SymbolRegistry.carrot, false));
        this.goalSelector.addGoal(5, new PathingTask(this, 1.1D));
        this.goalSelector.addGoal(6, new SpawnAttempt(this, 1.0D));
        this.goalSelector.addGoal(7, new ActionTask(this, AbstractPlayer.class, 6.0F));
        this.goalSelector.addGoal(8, new SparkParticle(this));
    }

    // bit 0 of watched byte 16 holds the tamed flag
    public final boolean isTamed() {
        return (this.dataWatcher.getByte(16) & 1) != 0;
    }

    @Override
    public final void readEntityFromNBT(NbtCompound nbttagcompound) {
        super.readEntityFromNBT(nbttagcompound);
        // Reads with the same key that writeEntityToNBT uses, so a saved flag round-trips.
        this.setTamed(nbttagcompound.getBoolean(AttributeStrings.strings[733]));
    }

    @Override
    public final void onStruckByLightning(TimedSpawnEntity data) {
        // The replacement is spawned only on the server, so clients do not create a duplicate
        // entity.
        if (!this.world.isClientSide) {
            WanderingEntity creature = new WanderingEntity(this.world);
            creature.setCurrentItemOrArmor(0, new ItemStack2(SymbolRegistry.goldenSword));
            creature.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
            this.world.spawnEntity(creature);
            // The pig is removed after its replacement takes its position and rotation.
            this.setDead();
        }

    }

    @Override
    public final void dropLoot(boolean flag, int i) {
        // The count is 1 to 3 plus 0 to i. For example, with i = 2 it ranges from 1 to 5. A
        // negative i below -1 makes nextInt throw.
        int j = this.rand.nextInt(3) + 1 + this.rand.nextInt(i + 1);

        for (int k = 0; k < j; ++k) {
            // Burning is checked on each drop, so every chop in one call gets the same cooked or
            // raw choice only if the state holds.
            if (this.isBurning()) {
                this.dropItemWithOffset(SymbolRegistry.cookedPorkchop, 1, 0.0F);
            } else {
                this.dropItemWithOffset(SymbolRegistry.porkchop, 1, 0.0F);
            }
        }

        // The saddle drop is independent of the chop count.
        if (this.isTamed()) {
            this.dropItemWithOffset(SymbolRegistry.saddle, 1, 0.0F);
        }

    }

    @Override
    public final void fall(float f) {
        super.fall(f);
        // The stat counts only falls longer than 5 when the rider is an AbstractPlayer.
        if (f > 5.0F && this.riddenBy instanceof AbstractPlayer) {
            AbstractPlayer entityplayer = (AbstractPlayer) this.riddenBy;
            entityplayer.addStat(ItemRegistry.sandBlock, 1);
        }

    }

    @Override
    public final void playStepSound(int i, int j, int k, Block block) {
        this.playSound(AttributeStrings.strings[736], 0.15F, 1.0F);
    }

    @Override
    public final boolean isBreedingItem(ItemStack2 itemstack) {
        // A null stack is treated as not a breeding item rather than dereferenced.
        return itemstack != null && itemstack.item == SymbolRegistry.carrot;
    }

    public final void setTamed(boolean flag) {
        if (flag) {
            // The whole byte is replaced, so any other bits in slot 16 are cleared.
            this.dataWatcher.update(16, (byte) 1);
        } else {
            this.dataWatcher.update(16, (byte) 0);
        }

    }

    @Override
    public final boolean isSilentMob() {
        // Requires the rider to be a non-null AbstractPlayer, because the cast is unchecked.
        AbstractPlayer entityplayer = (AbstractPlayer) this.riddenBy;
        ItemStack2 itemstack = entityplayer.inventory.getHeldItem();

        // The result is true only when the rider holds a carrot on a stick.
        return itemstack != null && itemstack.item == SymbolRegistry.carrotOnAStick;
    }

    @Override
    public final void registerAttributes() {
        super.registerAttributes();
        // These base values are set after the superclass registers the attributes, so they
        // override its defaults.
        this.getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue(10.0D);
        this.getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue(0.25D);
    }

    @Override
    public final Actor getDropItem() {
        // This has the same burning choice as dropLoot, but yields a single item kind rather than
        // a count.
        return this.isBurning() ? SymbolRegistry.cookedPorkchop : SymbolRegistry.porkchop;
    }

    @Override
    public final String getDeathSound() {
        return AttributeStrings.strings[734];
    }

    @Override
    public final void entityInit() {
        super.entityInit();
        // Slot 16 must be registered with 0 here before isTamed or setTamed read or update it.
        this.dataWatcher.add(16, Byte.valueOf((byte) 0));
    }

    @Override
    public final boolean isAIEnabled() {
        return true;
    }

    @Override
    public final String getAmbientSound() {
        return AttributeStrings.strings[734];
    }

    @Override
    public final String getHurtSound() {
        return AttributeStrings.strings[735];
    }

    @Override
    public final void writeEntityToNBT(NbtCompound nbttagcompound) {
        super.writeEntityToNBT(nbttagcompound);
        nbttagcompound.setBoolean(AttributeStrings.strings[733], this.isTamed());
    }

    @Override
    public final void updateAITasks() {
        super.updateAITasks();
    }

    @Override
    public final boolean canAttackEntity(AbstractPlayer entity) {
        if (super.canAttackEntity(entity)) {
            return true;
        } else {
            // This fallback runs only when super fails, and only if the entity is tamed, this is the
            // server, and there is no rider or the rider is this player.
            if (this.isTamed() && !this.world.isClientSide && (this.riddenBy == null || this.riddenBy == entity)) {
                // Mounting is the interaction's effect, and returning true reports it as handled.
                entity.mountEntity((Entity) this);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final LivingEntity2 createCopy(LivingEntity2 entityanimal) {
        // The argument is ignored. The copy is a new, untamed pig in this pig's world.
        return new PigEntity(this.world);
    }
}
