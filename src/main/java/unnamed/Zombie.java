/*
 * Defines a hostile undead mob whose child, villager and converting flags live in data-watcher
 * slots 12, 13 and 14, so the getters read exactly what the setters write. onInitialSpawn rolls
 * random traits from the local difficulty scale: loot pickup, door breaking, a mount, and extra
 * attribute modifiers. NBT read and write persist those flags along with the remaining conversion
 * ticks. A golden apple handled in canAttackEntity starts a conversion, which onUpdate counts down
 * on the server before replacing the mob with a villager. Taking damage on hard difficulty may
 * spawn a second mob of the same kind that attacks the same enemy.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class Zombie extends AbstractMob
{
    private static UUID babySpeedId;
    /**
     * Movement-speed modifier built in the static block with amount 0.5 and operation 1. setChild
     * removes it before reapplying it, so it is not stacked twice.
     */
    private static PlayerProfile babySpeedBoost;
    /**
     * Attribute clamped to 0..1 that attackEntityFrom uses as the chance of calling a
     * reinforcement. Each successful call lowers it by 0.05 on both mobs.
     */
    public static ValueCurve reinforcementAttribute;
    /**
     * Unscaled width and height from the last setSize call. applyScale multiplies these, so baby
     * scaling always starts from the full size and never compounds.
     */
    private float lastWidth;
    private float lastHeight;
    /**
     * Records whether almostBreakDoorTask is registered, so setCanBreakDoors adds or removes the
     * task only when the value changes.
     */
    private boolean breakDoors = false;
    private ArmRaiseAnimation almostLookHelper;
    private DamageEnchantment almostLookHelper2;
    private SecondaryNavigator almostPathNavigator;
    private TimedEventTask almostBreakDoorTask = new TimedEventTask(this);
    /**
     * Ticks left before the villager replacement. It only matters while slot 14 is 1, and onUpdate
     * lowers it by getConversionTimeBoost.
     */
    private int conversionTime;
    
    public Zombie(final World world) {
        super(world);
        // Marks the stored size as unknown, so the setSize call at the end applies 0.6 by 1.8 at
        // scale 1 straight away.
        this.lastWidth = -1.0f;
        this.navigator.canPath = true;
        this.goalSelector.addGoal(0, new FloatInWaterGoal(this));
        this.goalSelector.addGoal(2, new EntityChaseAI(this, AbstractPlayer.class, 1.0, false));
        this.goalSelector.addGoal(4, new EntityChaseAI(this, VillagerEntity.class, 1.0, true));
        this.goalSelector.addGoal(5, new PathToTargetGoal(this, 1.0));
        this.goalSelector.addGoal(6, new BlockPicker(this, 1.0, false));
        this.goalSelector.addGoal(7, new SpawnAttempt(this, 1.0));
        this.goalSelector.addGoal(8, new ActionTask(this, AbstractPlayer.class, 8.0f));
        this.goalSelector.addGoal(8, new SparkParticle(this));
        this.targetSelector.addGoal(1, new ConditionalPathTask(this, true));
        this.targetSelector.addGoal(2, new NearestTargetGoal(this, AbstractPlayer.class, 0, true));
        this.targetSelector.addGoal(2, new NearestTargetGoal(this, VillagerEntity.class, 0, false));
        this.setSize(0.6f, 1.8f);
    }
    
    @Override
    public boolean isAIEnabled() {
        return true;
    }
    
    public final boolean isVillager() {
        if (this.dataWatcher.getByte(13) == 1) {
            return true;
        }
        return false;
    }
    
    @Override
    public void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(AttributeRegistry.followRange).setBaseValue(40.0);
        this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.23000000417232513);
        this.getAttribute(AttributeRegistry.attackDamage).setBaseValue(3.0);
        // Each mob gets its own base reinforcement chance, chosen at random in [0, 0.1).
        this.getAttributeMap().registerAttribute(reinforcementAttribute).setBaseValue(this.random.nextDouble() * 0.10000000149011612);
    }
    
    @Override
    public final void onLivingUpdate() {
        // Daylight burning runs only on the server and never for children.
        if (this.world.isDaytime() && !this.world.isClientSide && !this.isChild()) {
            final float brightness = this.getBrightness(1.0f);
            // The chance rises with brightness. At 0.9 the test becomes nextFloat()*30 < 1.0,
            // about 1 in 30 per update; at 0.5 or below it never fires. Positions are floored to
            // find the sky-checked block.
            if (brightness > 0.5f && this.random.nextFloat() * 30.0f < (brightness - 0.4f) * 2.0f && this.world.canSeeSky(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ))) {
                boolean burn = true;
                // Any helmet in slot 4 prevents burning. A damageable helmet loses 0 or 1
                // durability per trigger and is removed once its damage reaches the item's max.
                final ItemStack2 helmet = this.equipment[4];
                if (helmet != null) {
                    if (helmet.isDamageable()) {
                        helmet.setDamage(helmet.damage + this.random.nextInt(2));
                        if (helmet.damage >= helmet.item.maxDamage) {
                            this.onDamageItem(helmet);
                            this.setEquipmentAt(4, null);
                        }
                    }
                    burn = false;
                }
                if (burn) {
                    this.setFire(8);
                }
            }
        }
        // While riding a WingedAnimal and holding a target, the mob passes its current path to the
        // mount at speed 1.5, so the mount follows the rider's AI.
        if (this.isRiding() && this.attackTarget != null && this.ridingEntity instanceof WingedAnimal) {
            final LivingEntity2 mount = (LivingEntity2)this.ridingEntity;
            mount.navigator.setPath(this.navigator.currentPath, 1.5);
        }
        super.onLivingUpdate();
    }
    
    /**
     * Child scale halves both stored dimensions, so 0.6 by 1.8 becomes 0.3 by 0.9.
     */
    private void applyBabyScale(final boolean baby) {
        this.applyScale(baby ? 0.5f : 1.0f);
    }
    
    @Override
    public final boolean canDespawn() {
        // A mob in mid-conversion does not despawn, so the countdown can finish.
        return !this.isConverting();
    }
    
    @Override
    public final void entityInit() {
        // Creates the flag slots read by isChild (12), isVillager (13) and isConverting (14), each
        // starting at 0.
        super.entityInit();
        this.dataWatcher.addObject(12, (byte)0);
        this.dataWatcher.addObject(13, (byte)0);
        this.dataWatcher.addObject(14, (byte)0);
    }
    
    @Override
    public final Actor getDropItem() {
        return SymbolRegistry.rottenFlesh;
    }
    
    public final void setVillager(final boolean villager) {
        this.dataWatcher.updateObject(13, (byte)(villager ? 1 : 0));
    }
    
    @Override
    public void readEntityFromNBT(final NbtCompound tag) {
        // Reads the same keys that writeEntityToNBT writes. A flag stored as false is skipped, not
        // cleared. The conversion key counts only when present with tag type 99 and non-negative,
        // since -1 is written for a mob that is not converting. Loading it also reapplies the
        // effects in startConversion.
        super.readEntityFromNBT(tag);
        if (tag.getBoolean(ConstantStrings.strings[317])) {
            this.setChild(true);
        }
        if (tag.getBoolean(ConstantStrings.strings[318])) {
            this.setVillager(true);
        }
        if (tag.hasKey(ConstantStrings.strings[319], 99) && tag.getInt(ConstantStrings.strings[319]) >= 0) {
            this.startConversion(tag.getInt(ConstantStrings.strings[319]));
        }
        // Door breaking is set from the tag every time, unlike the child and villager flags.
        this.setCanBreakDoors(tag.getBoolean(ConstantStrings.strings[320]));
    }
    
    @Override
    public void writeEntityToNBT(final NbtCompound tag) {
        super.writeEntityToNBT(tag);
        if (this.isChild()) {
            tag.setBoolean(ConstantStrings.strings[317], true);
        }
        if (this.isVillager()) {
            tag.setBoolean(ConstantStrings.strings[318], true);
        }
        tag.setInt(ConstantStrings.strings[319], this.isConverting() ? this.conversionTime : -1);
        tag.setBoolean(ConstantStrings.strings[320], this.breakDoors);
    }
    
    @Override
    public final void onKillEntity(final LivingEntity victim) {
        super.onKillEntity(victim);
        // A villager victim is replaced only on normal or hard difficulty, and hard always
        // replaces it.
        if ((this.world.difficulty == Difficulty.NORMAL || this.world.difficulty == Difficulty.HARD) && victim instanceof VillagerEntity) {
            // on normal difficulty only half of the killed villagers turn into zombies
            if (this.world.difficulty != Difficulty.HARD && this.random.nextBoolean()) {
                return;
            }
            // The new mob takes the victim's position and runs its own spawn setup, which may roll
            // other traits. It is then forced to be a villager variant and gets child status if
            // the victim had it.
            final Zombie zombie = new Zombie(this.world);
            zombie.setPositionFrom(victim);
            this.world.removeEntity(victim);
            zombie.onInitialSpawn((EventListener)null);
            zombie.setVillager(true);
            if (victim.isChild()) {
                zombie.setChild(true);
            }
            this.world.spawnEntity(zombie);
            this.world.playAuxEffect(null, 1016, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
        }
    }
    
    @Override
    public final boolean attackEntityAsMob(final Entity target) {
        final boolean attacked = super.attackEntityAsMob(target);
        if (attacked) {
            final int level = this.world.difficulty.id;
            // An unarmed mob that is on fire sets the target alight with a chance of 0.3 times the
            // difficulty id, using setFire(2 * id). For example, id 3 gives a 0.9 chance and
            // setFire(6); id 0 never triggers.
            if (this.equipment[0] == null && this.isBurning() && this.random.nextFloat() < level * 0.3f) {
                target.setFire(2 * level);
            }
        }
        return attacked;
    }
    
    @Override
    public String getAmbientSound() {
        return ConstantStrings.strings[313];
    }
    
    @Override
    public String getHurtSound() {
        return ConstantStrings.strings[314];
    }
    
    @Override
    public String getDeathSound() {
        return ConstantStrings.strings[315];
    }
    
    @Override
    public final void playStepSound(final int x, final int y, final int z, final Block block) {
        this.playSound(ConstantStrings.strings[316], 0.15f, 1.0f);
    }
    
    @Override
    public final MaterialType getMobType() {
        return MaterialType.UNDEAD;
    }
    
    @Override
    public void equipRandomItem() {
        // Picks one of three outcomes with equal chance and drops exactly one iron ingot, carrot
        // or potato, with offset 0.
        switch (this.random.nextInt(3)) {
            case 0: {
                this.dropItemWithOffset(SymbolRegistry.ironIngot, 1, 0.0f);
                return;
            }
            case 1: {
                this.dropItemWithOffset(SymbolRegistry.carrot, 1, 0.0f);
                return;
            }
            case 2: {
                this.dropItemWithOffset(SymbolRegistry.potato, 1, 0.0f);
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    public EventListener onInitialSpawn(EventListener data) {
        data = super.onInitialSpawn(data);
        final float difficultyScale = this.world.getDifficultyScale(this.posX, this.posY, this.posZ);
        // The loot-pickup chance scales with local difficulty; a scale of 1 gives 55 percent.
        this.canPickUpLoot = this.random.nextFloat() < 0.55f * difficultyScale;
        // With no data passed in, a new request rolls a 5 percent chance for each flag: enabled
        // makes a villager variant and strict makes a child.
        if (data == null) {
            data = new SpawnRequest(this, this.world.rand.nextFloat() < 0.05f, this.world.rand.nextFloat() < 0.05f, null);
        }
        if (data instanceof SpawnRequest) {
            final SpawnRequest request = (SpawnRequest)data;
            if (request.enabled) {
                this.setVillager(true);
            }
            if (request.strict) {
                this.setChild(true);
                // A child first has a 5 percent chance to ride the first matching WingedAnimal
                // within 5, 3 and 5 blocks. It gets nothing if none is found. Only when that first
                // roll fails does a separate 5 percent roll spawn a new mount at the mob's
                // position and rotation.
                if (this.world.rand.nextFloat() < 0.05) {
                    final List list = this.world.getEntitiesOfType(WingedAnimal.class, this.boundingBox.expand(5.0, 3.0, 5.0), new EmptySlotPredicate());
                    if (!list.isEmpty()) {
                        final WingedAnimal mount = (WingedAnimal)list.get(0);
                        mount.jockey = true;
                        this.mountEntity(mount);
                    }
                }
                else if (this.world.rand.nextFloat() < 0.05) {
                    final WingedAnimal mount = new WingedAnimal(this.world);
                    mount.setPositionAndRotation(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0f);
                    mount.onInitialSpawn((EventListener)null);
                    mount.jockey = true;
                    this.world.spawnEntity(mount);
                    this.mountEntity(mount);
                }
            }
        }
        // Door breaking is chosen with a chance of one tenth of the difficulty scale. The rare
        // leader roll further down can still force it on.
        this.setCanBreakDoors(this.random.nextFloat() < difficultyScale * 0.1f);
        this.tickRandomEquip();
        this.enchantEquipment();
        // on October 31st some zombies spawn wearing a pumpkin
        if (this.equipment[4] == null) {
            final Calendar calendar = this.world.getCalendar();
            // Calendar field 2 is the zero-based month, hence the +1, and field 5 is the day of
            // the month. A 25 percent roll gives the pumpkin, lit in 10 percent of cases. A drop
            // chance of 0 means the pumpkin is never dropped.
            if (calendar.get(2) + 1 == 10 && calendar.get(5) == 31 && this.random.nextFloat() < 0.25f) {
                this.setEquipmentAt(4, new ItemStack2((this.random.nextFloat() < 0.1f) ? Blocks.litPumpkin : Blocks.pumpkin));
                this.dropChances[4] = 0.0f;
            }
        }
        // Every spawn gets a knockback-resistance modifier chosen at random in [0, 0.05), with
        // operation 0.
        this.getAttribute(AttributeRegistry.knockbackResistance).applyModifier(new PlayerProfile(GlobalStrings.strings[464], this.random.nextDouble() * 0.05000000074505806, 0));
        // The follow-range bonus is random in [0, 1.5 × scale) and applies with operation 2 only
        // above 1.0, so a scale below about 0.67 never gives one.
        final double followBonus = this.random.nextDouble() * 1.5 * this.world.getDifficultyScale(this.posX, this.posY, this.posZ);
        if (followBonus > 1.0) {
            this.getAttribute(AttributeRegistry.followRange).applyModifier(new PlayerProfile(ConstantStrings.strings[321], followBonus, 2));
        }
        // A rare leader roll, with a chance of scale × 5 percent, adds 0.5 to 0.75 to the
        // reinforcement chance and a 1 to 4 health modifier with operation 2, and turns on door
        // breaking.
        if (this.random.nextFloat() < difficultyScale * 0.05f) {
            this.getAttribute(reinforcementAttribute).applyModifier(new PlayerProfile(ConstantStrings.strings[322], this.random.nextDouble() * 0.25 + 0.5, 0));
            this.getAttribute(AttributeRegistry.maxHealth).applyModifier(new PlayerProfile(ConstantStrings.strings[322], this.random.nextDouble() * 3.0 + 1.0, 2));
            this.setCanBreakDoors(true);
        }
        return data;
    }
    
    @Override
    public void onUpdate() {
        // The countdown runs only on the server. Each update subtracts the boost, which is 1 on
        // most updates.
        if (!this.world.isClientSide && this.isConverting()) {
            final int boost = this.getConversionTimeBoost();
            this.conversionTime -= boost;
            if (this.conversionTime <= 0) {
                // The villager copies this mob's state, runs its spawn setup and is flagged as
                // converted. A growing age of -24000 keeps a child as a child. This mob is removed
                // before the villager is spawned, and the villager then gets waterBreathingEffect
                // for 200 ticks at amplifier 0.
                final VillagerEntity villager = new VillagerEntity(this.world);
                villager.copyFrom(this);
                villager.onInitialSpawn((EventListener)null);
                villager.isVillagerConverted = true;
                if (this.isChild()) {
                    villager.setGrowingAge(-24000);
                }
                this.world.removeEntity(this);
                this.world.spawnEntity(villager);
                villager.addEffect(new ItemSlot(Potion.waterBreathingEffect.potionId, 200, 0));
                this.world.playAuxEffect(null, 1017, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
            }
        }
        super.onUpdate();
    }
    
    // nearby iron bars and beds occasionally speed up the conversion
    private int getConversionTimeBoost() {
        // On a 1 percent roll, scans the block cube from position-4 to position+3 on each axis.
        // Each iron bar or bed adds 1 with a 30 percent chance, and the scan stops after 14
        // matches, so the result is never above 15.
        int n = 1;
        if (this.random.nextFloat() < 0.01f) {
            int found = 0;
            for (int i = (int)this.posX - 4; i < (int)this.posX + 4 && found < 14; ++i) {
                for (int j = (int)this.posY - 4; j < (int)this.posY + 4 && found < 14; ++j) {
                    for (int k = (int)this.posZ - 4; k < (int)this.posZ + 4 && found < 14; ++k) {
                        final Block block = this.world.getBlockState(i, j, k);
                        if (block == Blocks.ironBars || block == Blocks.bed) {
                            if (this.random.nextFloat() < 0.3f) {
                                ++n;
                            }
                            ++found;
                        }
                    }
                }
            }
        }
        return n;
    }
    
    @Override
    public boolean attackEntityFrom(final DamageSource source, final float amount) {
        // Only hits that the parent accepted can call for help.
        if (!super.attackEntityFrom(source, amount)) {
            return false;
        }
        // The enemy is the current attack target, or failing that, the living entity behind the
        // damage source.
        LivingEntity attackTargetLiving = this.attackTarget;
        if (attackTargetLiving == null && this.attackTarget instanceof LivingEntity) {
            attackTargetLiving = (LivingEntity)this.attackTarget;
        }
        if (attackTargetLiving == null && source.getEntity() instanceof LivingEntity) {
            attackTargetLiving = (LivingEntity)source.getEntity();
        }
        // Reinforcements come only on hard difficulty, with a chance equal to the current
        // reinforcement attribute value.
        if (attackTargetLiving != null && this.world.difficulty == Difficulty.HARD && this.random.nextFloat() < this.getAttribute(reinforcementAttribute).getValue()) {
            final int x = MathHelper.floorDouble(this.posX);
            final int y = MathHelper.floorDouble(this.posY);
            final int z = MathHelper.floorDouble(this.posZ);
            // One candidate is created before the loop and moved on each of up to 50 tries.
            final Zombie reinforcement = new Zombie(this.world);
            for (int attempt = 0; attempt < 50; ++attempt) {
                // Each axis offset is randomRangeInt(7, 40) times randomRangeInt(-1, 1), so a
                // factor of zero leaves that axis where it is.
                final int spawnX = x + MathHelper.randomRangeInt(this.random, 7, 40) * MathHelper.randomRangeInt(this.random, -1, 1);
                final int spawnY = y + MathHelper.randomRangeInt(this.random, 7, 40) * MathHelper.randomRangeInt(this.random, -1, 1);
                final int spawnZ = z + MathHelper.randomRangeInt(this.random, 7, 40) * MathHelper.randomRangeInt(this.random, -1, 1);
                // A spot needs a solid cube beneath it and light below 10, then a bounding box
                // that is free, without collisions and without liquid.
                if (World.isBlockNormalCube(this.world, spawnX, spawnY - 1, spawnZ) && this.world.getLightFor(spawnX, spawnY, spawnZ) < 10) {
                    reinforcement.setPosition(spawnX, spawnY, spawnZ);
                    if (this.world.isAreaFree(reinforcement.boundingBox, (Entity)null) && this.world.getCollidingBoxes(reinforcement, reinforcement.boundingBox).isEmpty() && !this.world.isAnyLiquid(reinforcement.boundingBox)) {
                        this.world.spawnEntity(reinforcement);
                        // The newcomer targets the same enemy. Both mobs then take a -0.05
                        // modifier, so repeated calls become less likely; for example, 0.6 drops
                        // to 0.55 on each.
                        reinforcement.setAttackTarget(attackTargetLiving);
                        reinforcement.onInitialSpawn((EventListener)null);
                        this.getAttribute(reinforcementAttribute).applyModifier(new PlayerProfile(ConstantStrings.strings[311], -0.05000000074505806, 0));
                        reinforcement.getAttribute(reinforcementAttribute).applyModifier(new PlayerProfile(ConstantStrings.strings[312], -0.05000000074505806, 0));
                        return true;
                    }
                }
            }
        }
        // Returns true because damage was taken, whether or not help came.
        return true;
    }
    
    @Override
    public final boolean isChild() {
        if (this.dataWatcher.getByte(12) == 1) {
            return true;
        }
        return false;
    }
    
    private void setChild(final boolean child) {
        // The speed boost changes only on the server with a world present. Removing it first means
        // the same modifier is never added twice.
        this.dataWatcher.updateObject(12, (byte)1);
        if (this.world != null && !this.world.isClientSide) {
            final PlayerList speed = this.getAttribute(AttributeRegistry.movementSpeed);
            speed.removeModifier(Zombie.babySpeedBoost);
            speed.applyModifier(Zombie.babySpeedBoost);
        }
        this.applyBabyScale(true);
    }
    
    private void setCanBreakDoors(final boolean canBreakDoors) {
        if (this.breakDoors != canBreakDoors) {
            this.breakDoors = canBreakDoors;
            if (canBreakDoors) {
                this.goalSelector.addGoal(1, this.almostBreakDoorTask);
            }
            else {
                this.goalSelector.removeOwner(this.almostBreakDoorTask);
            }
        }
    }
    
    @Override
    public final void setSize(final float width, final float height) {
        // Records the new unscaled size but applies it at scale 1 only when the previous size was
        // unknown. In the constructor, lastWidth is -1, so super.setSize(0.6, 1.8) runs at once.
        final boolean sizeKnown = this.lastWidth > 0.0f && this.lastHeight > 0.0f;
        this.lastWidth = width;
        this.lastHeight = height;
        if (!sizeKnown) {
            this.applyScale(1.0f);
        }
    }
    
    private void applyScale(final float scale) {
        super.setSize(this.lastWidth * scale, this.lastHeight * scale);
    }
    
    @Override
    public final void handleHealthUpdate(final byte status) {
        // Status 16 is the event that startConversion sends. Clients play a sound at volume 1 to 2
        // and pitch 0.3 to 1.0 and do not pass the status to the parent.
        if (status == 16) {
            this.world.playSound(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5, ConstantStrings.strings[323], 1.0f + this.random.nextFloat(), this.random.nextFloat() * 0.7f + 0.3f, false);
            return;
        }
        super.handleHealthUpdate(status);
    }
    
    @Override
    public void tickRandomEquip() {
        super.tickRandomEquip();
        // The chance of getting a weapon in slot 0 is 5 percent on hard and 1 percent otherwise.
        // One third of those get the sword and the rest get the shovel.
        if (this.random.nextFloat() < ((this.world.difficulty == Difficulty.HARD) ? 0.05f : 0.01f)) {
            final int f = this.random.nextInt(3);
            if (f == 0) {
                this.setEquipmentAt(0, new ItemStack2(SymbolRegistry.ironSword));
            }
            else {
                this.setEquipmentAt(0, new ItemStack2(SymbolRegistry.ironShovel));
            }
        }
    }
    
    @Override
    public final int getExperiencePoints(final AbstractPlayer player) {
        if (this.isChild()) {
            // For children, experienceValue is multiplied by 2.5 in place before the parent
            // computes the reward, so 5 becomes 12.
            this.experienceValue = (int)(this.experienceValue * 2.5f);
        }
        return super.getExperiencePoints(player);
    }
    
    @Override
    public final int getTotalArmorValue() {
        // Adds 2 natural armor and caps the total at 20; gear worth 19 returns 20.
        return Math.min(super.getTotalArmorValue() + 2, 20);
    }
    
    public final boolean isConverting() {
        if (this.dataWatcher.getByte(14) == 1) {
            return true;
        }
        return false;
    }
    
    private void startConversion(final int ticks) {
        // Stores the tick count and sets slot 14. It removes blindness, adds the strength effect
        // for the same number of ticks, and sends event 16, which handleHealthUpdate turns into a
        // sound.
        this.conversionTime = ticks;
        this.dataWatcher.updateObject(14, (byte)1);
        this.removeEffect(Potion.blindnessEffect.potionId);
        this.addEffect(new ItemSlot(Potion.strengthEffect.potionId, ticks, Math.min(this.world.difficulty.id - 1, 0)));
        this.world.notifyEntityEvent(this, (byte)16);
    }
    
    @Override
    public boolean canAttackEntity(final AbstractPlayer player) {
        final ItemStack2 heldStack;
        if ((heldStack = player.inventory.getCurrentItem()) != null) {
            if (heldStack.item == SymbolRegistry.goldenApple) {
                // Only a golden apple with damage 0 converts, and only a villager zombie that can
                // convert, and only while it has effect 15 (blindness).
                if (heldStack.damage == 0 && this.isVillager() && this.hasEffect(Potion.blindnessEffect)) {
                    // Creative players keep the apple. Otherwise one is used up, and an empty
                    // stack is cleared from the held slot.
                    if (!player.abilities.creativeMode) {
                        --heldStack.count;
                    }
                    if (heldStack.count <= 0) {
                        player.inventory.setInventorySlot(player.inventory.currentSlot, null);
                    }
                    if (!this.world.isClientSide) {
                        // Conversion lasts between 3600 and 6000 ticks and starts only on the
                        // server, though the method returns true on both sides.
                        this.startConversion(this.random.nextInt(2401) + 3600);
                    }
                    return true;
                }
            }
        }
        return false;
    }
    
    static {
        // The reinforcement attribute defaults to 0 and is clamped to 0..1. The baby speed
        // modifier gets a fixed UUID, and every instance shares that one modifier object.
        final ClampedDoubleAttribute attribute = new ClampedDoubleAttribute(ConstantStrings.strings[324], 0.0, 0.0, 1.0);
        attribute.description = ConstantStrings.strings[325];
        reinforcementAttribute = attribute;
        babySpeedId = UUID.fromString(ConstantStrings.strings[326]);
        babySpeedBoost = new PlayerProfile(Zombie.babySpeedId, ConstantStrings.strings[327], 0.5, 1);
    }
}
