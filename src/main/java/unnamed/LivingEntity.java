package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * An entity with health, attributes, equipment and its own movement: mobs and players. The
 * health is kept in data watcher slot 6 so that clients see it.
 */
public abstract class LivingEntity extends Entity {
    private AttributeMap attributeMap;
    public int hurtTime;
    public int maxHurtTime;
    public float attackedAtYaw;
    public int deathTime;
    public int attackTime;
    public int hurtResistantTime;
    public int maxHurtResistantTime;
    public float lastDamage;
    public float prevSwingProgress;
    public float swingProgress;
    public int swingProgressInt;
    public boolean isSwingInProgress;
    public float renderYawOffset;
    public float prevRenderYawOffset;
    public float rotationYawHead;
    public float prevRotationYawHead;
    public float prevLimbSwingAmount;
    public float limbSwingAmount;
    public float limbSwing;
    public float moveStrafing;
    public float moveForward;
    public float randomYawVelocity;
    public float jumpMovementFactor;
    public boolean isJumping;
    public int entityAge;
    public int recentlyHit;
    /** The player who last hit this entity. */
    public AbstractPlayer attackingPlayer;
    private int jumpTicks;
    private float landMovementFactor;
    private float absorptionAmount;
    // The damage taken lately, from which a death message is made.
    public EntityTracker combatTracker = new EntityTracker(this);
    private LivingEntity entityLivingToAttack;
    /** The equipment (held item and armour) as last seen by the server's tick, whose modifiers are on the attributes. */
    private ItemStack2[] previousEquipment = new ItemStack2[5];
    private int revengeTimer;
    public HashMap activePotionsMap = new HashMap();
    public int newPosRotationIncrements;
    public double newPosX;
    public double newPosY;
    public double newPosZ;
    public double newRotationYaw;
    public double newRotationPitch;

    public LivingEntity(World world) {
        super(world);
        // No block is placed into a living entity (World.checkNoEntityCollision).
        this.preventEntitySpawning = true;
        this.maxHurtResistantTime = 20;
        this.jumpMovementFactor = 0.02F;
        this.setHealth(this.getMaxHealth());
        this.stepHeight = 0.5F;
        // A random starting yaw, so that mobs spawned together do not all face one way.
        this.rotationYaw = (float)(Math.random() * Math.PI * 2.0D);
        this.rotationYawHead = this.rotationYaw;
    }

    @Override
    public void entityInit() {
        this.dataWatcher.addObject(7, Integer.valueOf(0));
        this.dataWatcher.addObject(8, Byte.valueOf((byte)0));
        this.dataWatcher.addObject(9, Byte.valueOf((byte)0));
        this.dataWatcher.addObject(6, Float.valueOf(1.0F));
    }

    public void registerAttributes() {
        this.getAttributeMap().registerAttribute(AttributeRegistry.maxHealth);
        this.getAttributeMap().registerAttribute(AttributeRegistry.knockbackResistance);
        this.getAttributeMap().registerAttribute(AttributeRegistry.movementSpeed);
    }

    public AttributeMap getAttributeMap() {
        // Made and filled on first use, which is in entityInit for a mob that reads its max health
        // there (TamableDog), else here in the constructor.
        if (this.attributeMap == null) {
            this.attributeMap = new AttributeMap();
            this.registerAttributes();
        }
        return this.attributeMap;
    }

    public PlayerList getAttribute(ValueCurve attribute) {
        return this.getAttributeMap().getAttributeInstance(attribute);
    }

    public PlayerList getAttributeInstance(ValueCurve attribute) {
        return this.getAttribute(attribute);
    }

    public final float getHealth() {
        return this.dataWatcher.getFloat(6);
    }

    /**
     * The value is clamped to 0 and the current max health.
     */
    public void setHealth(float health) {
        this.dataWatcher.updateObject(6, Float.valueOf(MathHelper.clampFloat(health, 0.0F, this.getMaxHealth())));
    }

    public final float getMaxHealth() {
        return (float)this.getAttribute(AttributeRegistry.maxHealth).getValue();
    }

    public final void heal(float amount) {
        float health = this.getHealth();
        if (health > 0.0F) {
            this.setHealth(health + amount);
        }
    }

    public float getAbsorptionAmount() {
        return this.absorptionAmount;
    }

    public void setAbsorptionAmount(float amount) {
        if (amount < 0.0F) {
            amount = 0.0F;
        }
        this.absorptionAmount = amount;
    }

    @Override
    public boolean isEntityAlive() {
        return !this.dead && this.getHealth() > 0.0F;
    }

    /** The team this entity is in on the world's scoreboard, null when none. */
    public MinecraftClient getTeam() {
        return this.world.scoreboard == null ? null : this.world.scoreboard.getAlias(this.uuid.toString());
    }

    /** Whether the other entity is in the same team as this one; without a team nobody is. */
    public boolean isFriendlyTo(LivingEntity other) {
        MinecraftClient team = this.getTeam();
        return team != null && team == other.getTeam();
    }

    @Override
    public boolean isAlive() {
        return this.isEntityAlive();
    }

    /**
     * The kind of creature this is, for the enchantments that deal extra damage to one kind.
     */
    public MaterialType getMobType() {
        return MaterialType.NONE;
    }

    /**
     * True for the undead, whom healing effects harm and harming effects heal.
     */
    public final boolean isBeneficial() {
        return this.getMobType() == MaterialType.UNDEAD;
    }

    public boolean isChild() {
        return false;
    }

    /** Only a player lies in a bed; every other living entity is never asleep. */
    public boolean isSleeping() {
        return false;
    }

    public abstract ItemStack2 getHeldItem();

    public abstract ItemStack2 getEquipmentAt(int slot);

    public abstract ItemStack2[] getEquipment();

    public abstract void setEquipmentAt(int slot, ItemStack2 stack);

    /**
     * Moves to the position keeping the current rotation.
     */
    public void setPositionAndUpdate(double x, double y, double z) {
        this.setLocationAndAngles(x, y, z, this.rotationYaw, this.rotationPitch);
    }

    /** The ender pearl's name for setPositionAndUpdate. */
    public final void teleportTo(double x, double y, double z) {
        this.setPositionAndUpdate(x, y, z);
    }

    public final ItemStack2[] getEquipmentSlots() {
        return this.getEquipment();
    }

    public LivingEntity getAttacker() {
        return this.entityLivingToAttack;
    }

    /**
     * Remembers the attacker for 100 ticks.
     */
    /**
     * The tick on which the entity was last hit by its attacker.
     */
    public int getRevengeTimer() {
        return this.revengeTimer;
    }

    public void setRevengeTarget(LivingEntity attacker) {
        this.entityLivingToAttack = attacker;
        this.revengeTimer = this.ticksSinceSpawn;
    }

    public float getAIMoveSpeed() {
        return this.isAIEnabled() ? this.landMovementFactor : 0.1F;
    }

    public void setAIMoveSpeed(float speed) {
        this.landMovementFactor = speed;
    }

    public boolean isAIEnabled() {
        return false;
    }

    public String getTypeName() {
        return this.getEntityName();
    }

    public boolean interactFirst(AbstractPlayer player) {
        return false;
    }

    @Override
    public boolean interact(AbstractPlayer player) {
        return this.interactFirst(player);
    }

    public int getExperiencePoints(AbstractPlayer player) {
        return 0;
    }

    public float getSoundVolume() {
        return 1.0F;
    }

    /**
     * Children sound higher: 1.5 against 1.0, each spread by up to 0.2 either way.
     */
    public float getSoundPitch() {
        if (this.isChild()) {
            return (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.5F;
        }
        return (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F;
    }

    public String getHurtSound() {
        return LiteralStrings.literals[155];
    }

    public String getDeathSound() {
        return LiteralStrings.literals[156];
    }

    public boolean isInLava() {
        return this.handleLavaMovement();
    }

    /**
     * Empty stacks drop nothing. New drops cannot be picked up for 10 ticks.
     */
    public final ItemEntity dropItemStack(ItemStack2 stack, float offsetY) {
        if (stack.count == 0 || stack.item == null) {
            return null;
        }
        ItemEntity itemEntity = new ItemEntity(this.world, this.posX, this.posY + (double)offsetY, this.posZ, stack);
        itemEntity.pickupDelay = 10;
        this.world.spawnEntity(itemEntity);
        return itemEntity;
    }

    public void dropLoot(boolean recentlyHit, int looting) {
    }

    public void dropEquipment(boolean recentlyHit, int looting) {
    }

    /**
     * Adds an effect, or merges it into the one of the same kind already active. Its attribute
     * modifiers apply on the server.
     */
    public void addEffect(ItemSlot effect) {
        if (!this.isPotionApplicable(effect)) {
            return;
        }
        ItemSlot current = (ItemSlot)this.activePotionsMap.get(Integer.valueOf(effect.id));
        if (current != null) {
            // A stronger effect replaces the level and time; an equal one keeps the longer time.
            if (effect.level > current.level) {
                current.level = effect.level;
                current.count = effect.count;
            } else if (effect.level == current.level && current.count < effect.count) {
                current.count = effect.count;
            }
            if (!this.world.isClientSide) {
                Potion.potionRegistry[effect.id].removeAttributes(this, this.getAttributeMap(), current.level);
                Potion.potionRegistry[effect.id].addAttributes(this, this.getAttributeMap(), current.level);
            }
            this.onChangedPotionEffect(current, true);
        } else {
            this.activePotionsMap.put(Integer.valueOf(effect.id), effect);
            if (!this.world.isClientSide) {
                Potion.potionRegistry[effect.id].addAttributes(this, this.getAttributeMap(), effect.level);
            }
            this.onNewPotionEffect(effect);
        }
    }

    /**
     * Called when an effect begins, changes or ends; a player on the server tells its client.
     */
    public void onNewPotionEffect(ItemSlot effect) {
    }

    public void onChangedPotionEffect(ItemSlot effect, boolean attributesChanged) {
    }

    public void onFinishedPotionEffect(ItemSlot effect) {
    }

    /**
     * Whether the effect can take hold on this entity; some creatures are immune to some effects.
     */
    public boolean isPotionApplicable(ItemSlot effect) {
        return true;
    }

    public boolean hasEffect(Potion potion) {
        return this.activePotionsMap.containsKey(Integer.valueOf(potion.potionId));
    }

    public final boolean hasFlag(Potion potion) {
        return this.hasEffect(potion);
    }

    /** The renderer's name for getEffect. */
    public final ItemSlot getPotionEffect(Potion potion) {
        return this.getEffect(potion);
    }

    public ItemSlot getEffect(Potion potion) {
        return (ItemSlot)this.activePotionsMap.get(Integer.valueOf(potion.potionId));
    }

    public Collection getActiveEffects() {
        return this.activePotionsMap.values();
    }

    public void removeEffect(int id) {
        ItemSlot effect = (ItemSlot)this.activePotionsMap.remove(Integer.valueOf(id));
        if (effect != null && !this.world.isClientSide) {
            Potion.potionRegistry[id].removeAttributes(this, this.getAttributeMap(), effect.level);
        }
        if (effect != null) {
            this.onFinishedPotionEffect(effect);
        }
    }

    /**
     * Ends every active effect at once (a drink of milk).
     */
    public void syncInventory() {
        for (Object id : this.activePotionsMap.keySet().toArray()) {
            this.removeEffect(((Integer)id).intValue());
        }
    }

    /**
     * Counts each effect down by one tick, acting on the ticks its potion says (server side), and drops
     * the ones that have run out.
     */
    public void updateEffects() {
        Iterator iterator = this.activePotionsMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer id = (Integer)iterator.next();
            ItemSlot effect = (ItemSlot)this.activePotionsMap.get(id);
            if (effect.count > 0) {
                if (!this.world.isClientSide && Potion.potionRegistry[id.intValue()].shouldApplyAtTick(effect.count, effect.level)) {
                    Potion.potionRegistry[id.intValue()].performEffect(this, effect.level);
                }
                --effect.count;
            }
            if (effect.count <= 0) {
                iterator.remove();
                if (!this.world.isClientSide) {
                    Potion.potionRegistry[id.intValue()].removeAttributes(this, this.getAttributeMap(), effect.level);
                }
                this.onFinishedPotionEffect(effect);
            }
        }
    }

    /**
     * A melee hit on the entity; a plain living entity deals none.
     */
    public boolean attackEntityAsMob(Entity entity) {
        this.setLastAttacker(entity);
        return false;
    }

    /** The living entity this one last attacked, if any. */
    public LivingEntity getLastAttacker() {
        return this.lastAttacker;
    }

    public int getLastAttackerTime() {
        return this.lastAttackerTime;
    }

    /**
     * Remembers the entity as the one last attacked (only a living one), with the tick of the attack.
     */
    public void setLastAttacker(Entity entity) {
        this.lastAttacker = entity instanceof LivingEntity ? (LivingEntity)entity : null;
        this.lastAttackerTime = this.ticksSinceSpawn;
    }

    private LivingEntity lastAttacker;
    private int lastAttackerTime;

    /**
     * True when no block stands between this entity's eyes and the other entity's eyes.
     */
    public boolean canEntityBeSeen(Entity entity) {
        return this.world.rayTraceBlocks(Vec3.of(this.posX, this.posY + (double)this.getEyeHeight(), this.posZ), Vec3.of(entity.posX, entity.posY + (double)entity.getEyeHeight(), entity.posZ)) == null;
    }

    @Override
    public Vec3 getLookVec() {
        return this.getLook(1.0F);
    }

    /**
     * A living entity stands in the way of the crosshair and of thrown things while it lives (the
     * bat, HangingCreature, opts out).
     */
    @Override
    public boolean canBeCollidedWith() {
        return !this.dead;
    }

    public void swingItem() {
        if (!this.isSwingInProgress || this.swingProgressInt >= 3 || this.swingProgressInt < 0) {
            this.swingProgressInt = -1;
            this.isSwingInProgress = true;
        }
    }

    /** The fishing line renderer's name for getSwingProgress. */
    public final float getSwingAngle(float partialTicks) {
        return this.getSwingProgress(partialTicks);
    }

    public float getSwingProgress(float partialTicks) {
        float delta = this.swingProgress - this.prevSwingProgress;
        if (delta < 0.0F) {
            ++delta;
        }
        return this.prevSwingProgress + delta * partialTicks;
    }

    /**
     * A swing takes 6 ticks; swingProgress runs from 0 up towards 1 in that time.
     */
    public void updateArmSwingProgress() {
        if (this.isSwingInProgress) {
            ++this.swingProgressInt;
            if (this.swingProgressInt >= 6) {
                this.swingProgressInt = 0;
                this.isSwingInProgress = false;
            }
        } else {
            this.swingProgressInt = 0;
        }
        this.swingProgress = (float)this.swingProgressInt / 6.0F;
    }

    @Override
    public boolean damageEntity(DamageSource source, float amount) {
        if (this.invulnerable || this.world.isClientSide) {
            return false;
        }
        this.entityAge = 0;
        if (this.getHealth() <= 0.0F) {
            return false;
        }
        // Fire resistance (effect 12) keeps off the damage of fire and lava.
        if (source.fireDamage && this.hasEffect(Potion.potionRegistry[12])) {
            return false;
        }
        boolean fullHit = true;
        // Within the first half of the invulnerable time only the part of a hit above the last
        // one counts, and it does not restart the hurt animation.
        if ((float)this.hurtResistantTime > (float)this.maxHurtResistantTime / 2.0F) {
            if (amount <= this.lastDamage) {
                return false;
            }
            this.applyDamage(source, amount - this.lastDamage);
            this.lastDamage = amount;
            fullHit = false;
        } else {
            this.lastDamage = amount;
            this.hurtResistantTime = this.maxHurtResistantTime;
            this.applyDamage(source, amount);
            this.hurtTime = this.maxHurtTime = 10;
        }
        this.attackedAtYaw = 0.0F;
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity) {
            this.setRevengeTarget((LivingEntity)attacker);
            if (attacker instanceof AbstractPlayer) {
                this.recentlyHit = 100;
                this.attackingPlayer = (AbstractPlayer)attacker;
            }
        }
        if (fullHit) {
            // The clients that see the entity show it hurt (status 2, handleHealthUpdate).
            this.world.setEntityState(this, (byte)2);
            this.setBeenAttacked();
            if (attacker != null) {
                double dx = attacker.posX - this.posX;
                double dz;
                for (dz = attacker.posZ - this.posZ; dx * dx + dz * dz < 1.0E-4D; dz = (Math.random() - Math.random()) * 0.01D) {
                    dx = (Math.random() - Math.random()) * 0.01D;
                }
                this.attackedAtYaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - this.rotationYaw;
                this.knockBack(attacker, amount, dx, dz);
            } else {
                this.attackedAtYaw = (float)((int)(Math.random() * 2.0D) * 180);
            }
        }
        if (this.getHealth() <= 0.0F) {
            if (fullHit) {
                this.playSound(this.getDeathSound(), this.getSoundVolume(), this.getSoundPitch());
            }
            this.onDeath(source);
        } else if (fullHit) {
            String hurtSound = this.getHurtSound();
            if (hurtSound != null) this.playSound(hurtSound, this.getSoundVolume(), this.getSoundPitch());
        }
        return true;
    }

    /**
     * Status 2 from the server: the entity was hurt, so the client shows it hurt (the hit colour)
     * and the overlay's counters take the hit (RecentIdTask, KeybindModule).
     */
    @Override
    public void handleHealthUpdate(byte status) {
        if (status == 2) {
            this.hurtTime = this.maxHurtTime = 10;
            this.attackedAtYaw = 0.0F;
            RecentIdTask.onHurt(this);
        } else {
            super.handleHealthUpdate(status);
        }
    }

    /**
     * The sum of the protection given by each armor piece among the equipment.
     */
    public int getTotalArmorValue() {
        int total = 0;
        ItemStack2[] equipment = this.getEquipment();
        for (int i = 0; i < equipment.length; ++i) {
            if (equipment[i] != null && equipment[i].item instanceof ArmorItem) {
                total += ((ArmorItem)equipment[i].item).size;
            }
        }
        return total;
    }

    /**
     * Absorption soaks up damage before health does.
     */
    /**
     * The part of a hit the entity takes once its own ward is applied: the protection enchantments
     * of its equipment take up to 20 of 25 parts unless the source is absolute; the witch
     * wards off most magic and all of its own. Resistance (effect 11) first takes a fifth of the hit
     * per level, but not of the fall out of the world.
     */
    public float getPathWeight(DamageSource source, float amount) {
        if (this.hasEffect(Potion.potionRegistry[11]) && source != DamageSource.outOfWorld) {
            amount = amount * Math.max(20 - this.getEffect(Potion.potionRegistry[11]).getLevel() * 5, 0) / 25.0F;
        }
        return source.absolute ? amount : amount * (25 - Math.min(EnchantmentHelper.rollEnchantmentDamage(this.getEquipment(), source), 20)) / 25.0F;
    }

    /**
     * Worn armour takes its value in 25ths of a blockable hit.
     */
    public void applyDamage(DamageSource source, float amount) {
        amount = source.unblockable ? amount : amount * (25 - this.getTotalArmorValue()) / 25.0F;
        amount = this.getPathWeight(source, amount);
        float left = Math.max(amount - this.getAbsorptionAmount(), 0.0F);
        this.setAbsorptionAmount(this.getAbsorptionAmount() - (amount - left));
        if (left != 0.0F) {
            float health = this.getHealth();
            this.setHealth(health - left);
            this.combatTracker.addEntry(source, health, left);
        }
    }

    /**
     * On a ladder or vines, read at the block the feet are in.
     */
    public boolean isOnLadder() {
        Block block = this.world.getBlockState(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.boundingBox.minY), MathHelper.floorToInt(this.posZ));
        return block == Blocks.ladder || block == Blocks.vine;
    }

    /**
     * Pushes this entity away from the attacker; knockback resistance is the chance to stand firm.
     */
    public void knockBack(Entity attacker, float amount, double dx, double dz) {
        if (this.rand.nextDouble() >= this.getAttribute(AttributeRegistry.knockbackResistance).getValue()) {
            this.velocityChanged = true;
            float length = MathHelper.sqrtDouble(dx * dx + dz * dz);
            float strength = 0.4F;
            this.motionX /= 2.0D;
            this.motionY /= 2.0D;
            this.motionZ /= 2.0D;
            this.motionX -= dx / (double)length * (double)strength;
            this.motionY += (double)strength;
            this.motionZ -= dz / (double)length * (double)strength;
            if (this.motionY > 0.4D) {
                this.motionY = 0.4D;
            }
        }
    }

    public void onDeath(DamageSource source) {
        Entity attacker = source.getEntity();
        if (attacker != null) {
            attacker.onKillEntity(this);
        }
        // Loot falls only under the mob-loot game rule.
        if (!this.world.isClientSide && this.world.worldInfo.getRules().getBoolean(LiteralStrings.literals[141])) {
            this.dropLoot(this.recentlyHit > 0, 0);
            this.dropEquipment(this.recentlyHit > 0, 0);
            if (this.recentlyHit > 0 && this.rand.nextInt(200) < 5) {
                this.equipRandomItem();
            }
        }
    }

    /**
     * The sound of a fall that hurts: the big one above 4 damage.
     */
    public String getFallSound(int damage) {
        return damage > 4 ? LiteralStrings.literals[157] : LiteralStrings.literals[158];
    }

    /**
     * The rare extra drop, given on death after a recent player hit with a chance of 5 in 200.
     */
    public void equipRandomItem() {
    }

    /**
     * A worn-out item breaks: the break sound plays and five crumbs of it fly from the eyes.
     */
    public void onDamageItem(ItemStack2 stack) {
        this.playSound(LiteralStrings.literals[153], 0.8F, 0.8F + this.world.rand.nextFloat() * 0.4F);
        for (int i = 0; i < 5; ++i) {
            Vec3 speed = Vec3.of(((double)this.rand.nextFloat() - 0.5D) * 0.1D, Math.random() * 0.1D + 0.1D, 0.0D);
            speed.rotateX(-this.rotationPitch * (float)Math.PI / 180.0F);
            speed.rotateY(-this.rotationYaw * (float)Math.PI / 180.0F);
            Vec3 pos = Vec3.of(((double)this.rand.nextFloat() - 0.5D) * 0.3D, (double)(-this.rand.nextFloat()) * 0.6D - 0.3D, 0.6D);
            pos.rotateX(-this.rotationPitch * (float)Math.PI / 180.0F);
            pos.rotateY(-this.rotationYaw * (float)Math.PI / 180.0F);
            pos = pos.add(this.posX, this.posY + (double)this.getEyeHeight(), this.posZ);
            this.world.spawnParticle(LiteralStrings.literals[154] + Actor.idOf(stack.item), pos.x, pos.y, pos.z, speed.x, speed.y + 0.05D, speed.z);
        }
    }

    /** A living entity below the world is hurt by it (the death messages name the fall out of the world) rather than removed. */
    @Override
    public void outOfWorldKill() {
        this.attackEntityFrom(DamageSource.outOfWorld, 4.0F);
    }

    @Override
    public void fall(float distance) {
        super.fall(distance);
        // Jump boost (effect 8) makes a fall one block lighter per level.
        ItemSlot jumpBoost = this.getEffect(Potion.potionRegistry[8]);
        int damage = MathHelper.ceilFloatToInt(distance - 3.0F - (jumpBoost == null ? 0 : jumpBoost.getLevel() + 1));
        if (damage > 0) {
            this.playSound(this.getFallSound(damage), 1.0F, 1.0F);
            this.attackEntityFrom(DamageSource.fall, (float)damage);
        }
    }

    @Override
    public void tickEntity() {
        super.tickEntity();
        this.onLivingUpdate();
    }

    /**
     * The living part of the base tick: the hurt, attack and invulnerability timers, the death
     * animation and the previous rotations for rendering.
     */
    public void onLivingUpdate() {
        this.prevSwingProgress = this.swingProgress;
        if (this.isEntityAlive() && this.isEntityInsideOpaqueBlock()) {
            this.attackEntityFrom(DamageSource.inWall, 1.0F);
        }
        // Under water, an entity that cannot breathe there uses up its air, then drowns a little
        // each second; out of the water, or with water breathing (effect 13), its air is full again.
        if (this.isEntityAlive() && this.isInsideOfMaterial(Block2.water) && !this.breathesAir() && !this.hasEffect(Potion.potionRegistry[13])) {
            this.setAirSupply(this.modifyDamageAmount(this.getAirSupply()));
            if (this.getAirSupply() <= -20) {
                this.setAirSupply(0);
                this.attackEntityFrom(DamageSource.drown, 2.0F);
            }
        } else {
            this.setAirSupply(300);
        }
        if (this.attackTime > 0) {
            --this.attackTime;
        }
        if (this.hurtTime > 0) {
            --this.hurtTime;
        }
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        if (this.getHealth() <= 0.0F) {
            this.onDeathUpdate();
        }
        if (this.recentlyHit > 0) {
            --this.recentlyHit;
        }
        this.updateEffects();
        if (this.entityLivingToAttack != null && (!this.entityLivingToAttack.isEntityAlive() || this.ticksSinceSpawn - this.revengeTimer > 100)) {
            this.entityLivingToAttack = null;
        }
        this.prevRenderYawOffset = this.renderYawOffset;
        this.prevRotationYawHead = this.rotationYawHead;
        this.prevRotationYaw = this.rotationYaw;
        this.prevRotationPitch = this.rotationPitch;
    }

    /** Whether the entity leaves experience when a player kills it: grown ones do. */
    public boolean isHostile() {
        return !this.isChild();
    }

    /** Whether the entity can breathe under water. */
    public boolean breathesAir() {
        return false;
    }

    /** The air left after one more tick under water. */
    public int modifyDamageAmount(int air) {
        return air - 1;
    }

    /**
     * After 20 ticks of the death animation the entity is removed.
     */
    public void onDeathUpdate() {
        ++this.deathTime;
        if (this.deathTime == 20) {
            // Killed by a player (or a player itself), it leaves its experience as orbs.
            if (!this.world.isClientSide && (this.recentlyHit > 0 || this instanceof AbstractPlayer) && this.isHostile() && this.world.worldInfo.getRules().getBoolean(LiteralStrings.literals[141])) {
                int experience = this.getExperiencePoints(this.attackingPlayer);
                while (experience > 0) {
                    int orb = XpOrbEntity.getExperienceTier(experience);
                    experience -= orb;
                    this.world.spawnEntity(new XpOrbEntity(this.world, this.posX, this.posY, this.posZ, orb));
                }
            }
            this.setDead();
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // On the server, a changed held item or armour piece takes the old one's attribute
        // modifiers (a weapon's attack damage) off and puts the new one's on, and tells those who watch it.
        if (!this.world.isClientSide) {
            for (int slot = 0; slot < 5; ++slot) {
                ItemStack2 previous = this.previousEquipment[slot];
                ItemStack2 current = this.getEquipmentAt(slot);
                if (!ItemStack2.stacksMatch(current, previous)) {
                    if (previous != null) {
                        this.getAttributeMap().removeAttributeModifiers(previous.getAttributeModifiers());
                    }
                    if (current != null) {
                        this.getAttributeMap().applyAttributeModifiers(current.getAttributeModifiers());
                    }
                    this.previousEquipment[slot] = ItemStack2.copyOf(current);
                    ((ServerLevel)this.world).entityTracker.sendToTracking(this, new EquipmentPacket(this.entityId, slot, current));
                }
            }
        }
        this.combatTracker.pruneEntries();
        this.updateArmSwingProgress();
        this.updateAI();
        double dx = this.posX - this.prevPosX;
        double dz = this.posZ - this.prevPosZ;
        float distance = (float)(dx * dx + dz * dz);
        float bodyYaw = this.renderYawOffset;
        float walked = 0.0F;
        if (distance > 0.0025000002F) {
            walked = MathHelper.sqrtFloat(distance) * 3.0F;
            bodyYaw = (float)Math.atan2(dz, dx) * 180.0F / (float)Math.PI - 90.0F;
        }
        if (this.swingProgress > 0.0F) {
            bodyYaw = this.rotationYaw;
        }
        this.applyTurnSpeed(bodyYaw, walked);
        while (this.rotationYaw - this.prevRotationYaw < -180.0F) {
            this.prevRotationYaw -= 360.0F;
        }
        while (this.rotationYaw - this.prevRotationYaw >= 180.0F) {
            this.prevRotationYaw += 360.0F;
        }
        while (this.renderYawOffset - this.prevRenderYawOffset < -180.0F) {
            this.prevRenderYawOffset -= 360.0F;
        }
        while (this.renderYawOffset - this.prevRenderYawOffset >= 180.0F) {
            this.prevRenderYawOffset += 360.0F;
        }
        while (this.rotationYawHead - this.prevRotationYawHead < -180.0F) {
            this.prevRotationYawHead -= 360.0F;
        }
        while (this.rotationYawHead - this.prevRotationYawHead >= 180.0F) {
            this.prevRotationYawHead += 360.0F;
        }
    }

    /**
     * Turns the body towards the given yaw; the head may stay up to 75 degrees away from it.
     * Walking backwards doubles the returned walk amount's sign.
     */
    public float applyTurnSpeed(float yaw, float walked) {
        float delta = MathHelper.wrapDegreesFloat(yaw - this.renderYawOffset);
        this.renderYawOffset += delta * 0.3F;
        float headDelta = MathHelper.wrapDegreesFloat(this.rotationYaw - this.renderYawOffset);
        boolean backwards = headDelta < -90.0F || headDelta >= 90.0F;
        if (headDelta < -75.0F) {
            headDelta = -75.0F;
        }
        if (headDelta >= 75.0F) {
            headDelta = 75.0F;
        }
        this.renderYawOffset = this.rotationYaw - headDelta;
        if (headDelta * headDelta > 2500.0F) {
            this.renderYawOffset += headDelta * 0.2F;
        }
        if (backwards) {
            walked *= -1.0F;
        }
        return walked;
    }

    @Override
    public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int increments) {
        this.yOffset = 0.0F;
        this.newPosX = x;
        this.newPosY = y;
        this.newPosZ = z;
        this.newRotationYaw = (double)yaw;
        this.newRotationPitch = (double)pitch;
        this.newPosRotationIncrements = increments;
    }

    /**
     * The movement part of the tick: jumping, the AI or the plain action state, then the move.
     */
    public void updateAI() {
        if (this.jumpTicks > 0) {
            --this.jumpTicks;
        }
        // A position sent by the server is reached in even steps over the ticks it gave.
        if (this.newPosRotationIncrements > 0) {
            double x = this.posX + (this.newPosX - this.posX) / (double)this.newPosRotationIncrements;
            double y = this.posY + (this.newPosY - this.posY) / (double)this.newPosRotationIncrements;
            double z = this.posZ + (this.newPosZ - this.posZ) / (double)this.newPosRotationIncrements;
            double yaw = MathHelper.wrapDegrees(this.newRotationYaw - (double)this.rotationYaw);
            this.rotationYaw = (float)((double)this.rotationYaw + yaw / (double)this.newPosRotationIncrements);
            this.rotationPitch = (float)((double)this.rotationPitch + (this.newRotationPitch - (double)this.rotationPitch) / (double)this.newPosRotationIncrements);
            --this.newPosRotationIncrements;
            this.setPosition(x, y, z);
            this.setRotation(this.rotationYaw, this.rotationPitch);
        }
        if (Math.abs(this.motionX) < 0.005D) {
            this.motionX = 0.0D;
        }
        if (Math.abs(this.motionY) < 0.005D) {
            this.motionY = 0.0D;
        }
        if (Math.abs(this.motionZ) < 0.005D) {
            this.motionZ = 0.0D;
        }
        if (this.getHealth() <= 0.0F) {
            this.isJumping = false;
            this.moveStrafing = 0.0F;
            this.moveForward = 0.0F;
            this.randomYawVelocity = 0.0F;
        } else if (!this.world.isClientSide) {
            if (this.isAIEnabled()) {
                this.updateAITasks();
            } else {
                this.updateEntityActionState();
                this.rotationYawHead = this.rotationYaw;
            }
        }
        if (this.isJumping) {
            if (this.isInWater() || this.handleLavaMovement()) {
                this.motionY += 0.03999999910593033D;
            } else if (this.onGround && this.jumpTicks == 0) {
                this.jump();
                this.jumpTicks = 10;
            }
        } else {
            this.jumpTicks = 0;
        }
        this.moveStrafing *= 0.98F;
        this.moveForward *= 0.98F;
        this.randomYawVelocity *= 0.9F;
        this.moveEntityWithHeading(this.moveStrafing, this.moveForward);
        if (!this.world.isClientSide) {
            this.collideWithNearbyEntities();
        }
    }

    @Override
    public boolean canBePushed() {
        return !this.dead;
    }

    /**
     * Pushes each pushable entity touching this one, the box widened by 0.2 on x and z.
     */
    public void collideWithNearbyEntities() {
        java.util.List list = this.world.getEntitiesWithinBox(this, this.boundingBox.expand(0.20000000298023224D, 0.0D, 0.20000000298023224D));
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); ++i) {
                Entity entity = (Entity)list.get(i);
                if (entity.canBePushed()) {
                    this.onAttackedBy(entity);
                }
            }
        }
    }

    /**
     * Called for each pushable entity this one touches: the two push apart.
     */
    public void onAttackedBy(Entity entity) {
        entity.pushAwayFrom(this);
    }

    public void updateAITasks() {
    }

    public void updateAITick() {
    }

    public void updateEntityActionState() {
        ++this.entityAge;
    }

    public void jump() {
        this.motionY = 0.41999998688697815D;
        // Jump boost (effect 8) lifts the jump by 0.1 per level.
        if (this.hasEffect(Potion.potionRegistry[8])) {
            this.motionY += (double)((float)(this.getEffect(Potion.potionRegistry[8]).getLevel() + 1) * 0.1F);
        }
        if (this.isSprinting()) {
            float yaw = this.rotationYaw * 0.017453292F;
            this.motionX -= (double)(MathHelper.sinFloat(yaw) * 0.2F);
            this.motionZ += (double)(MathHelper.cosFloat(yaw) * 0.2F);
        }
        this.velocityChanged = true;
    }

    public boolean isSprinting() {
        return this.getFlag(3);
    }

    /**
     * Moves with the given strafe and forward input: slowly with strong drag in water and lava,
     * otherwise with ground friction from the block below (0.6 by default) and gravity 0.08.
     */
    public void moveEntityWithHeading(float strafe, float forward) {
        if (this.isInWater()) {
            double y = this.posY;
            this.moveFlying(strafe, forward, this.isAIEnabled() ? 0.04F : 0.02F);
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            this.motionX *= 0.800000011920929D;
            this.motionY *= 0.800000011920929D;
            this.motionZ *= 0.800000011920929D;
            this.motionY -= 0.02D;
            if (this.horizontalCollision && this.isCollidingWithBoxes(this.motionX, this.motionY + 0.6000000238418579D - this.posY + y, this.motionZ)) {
                this.motionY = 0.30000001192092896D;
            }
        } else if (this.handleLavaMovement()) {
            double y = this.posY;
            this.moveFlying(strafe, forward, 0.02F);
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            this.motionX *= 0.5D;
            this.motionY *= 0.5D;
            this.motionZ *= 0.5D;
            this.motionY -= 0.02D;
            if (this.horizontalCollision && this.isCollidingWithBoxes(this.motionX, this.motionY + 0.6000000238418579D - this.posY + y, this.motionZ)) {
                this.motionY = 0.30000001192092896D;
            }
        } else {
            float friction = 0.91F;
            if (this.onGround) {
                friction = this.world.getBlockAt(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.boundingBox.minY) - 1, MathHelper.floorDouble(this.posZ)).slipperiness * 0.91F;
            }
            float factor = 0.16277136F / (friction * friction * friction);
            float speed;
            if (this.onGround) {
                speed = this.getAIMoveSpeed() * factor;
            } else {
                speed = this.jumpMovementFactor;
            }
            this.moveFlying(strafe, forward, speed);
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            // Pushing against a ladder or vines (a spider against a wall) climbs it.
            if (this.horizontalCollision && this.isOnLadder()) {
                this.motionY = 0.2D;
            }
            this.motionY -= 0.08D;
            this.motionY *= 0.9800000190734863D;
            this.motionX *= (double)friction;
            this.motionZ *= (double)friction;
        }
        // The legs swing with the distance walked this tick, eased toward it.
        this.prevLimbSwingAmount = this.limbSwingAmount;
        double dx = this.posX - this.prevPosX;
        double dz = this.posZ - this.prevPosZ;
        float walked = MathHelper.sqrtDouble(dx * dx + dz * dz) * 4.0F;
        if (walked > 1.0F) {
            walked = 1.0F;
        }
        this.limbSwingAmount += (walked - this.limbSwingAmount) * 0.4F;
        this.limbSwing += this.limbSwingAmount;
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        this.setAbsorptionAmount(tag.getFloat(LiteralStrings.literals[148]));
        if (tag.hasKey(LiteralStrings.literals[149], 9)) {
            AttributeRegistry.loadAttributes(this.getAttributeMap(), tag.getList(LiteralStrings.literals[149], 10));
        }
        if (tag.hasKey(LiteralStrings.literals[143], 99)) {
            this.setHealth(tag.getFloat(LiteralStrings.literals[143]));
        }
        this.hurtTime = tag.getShort(LiteralStrings.literals[145]);
        this.deathTime = tag.getShort(LiteralStrings.literals[146]);
        this.attackTime = tag.getShort(LiteralStrings.literals[147]);
        NbtList effects = tag.getList(LiteralStrings.literals[150], 10);
        for (int i = 0; i < effects.size(); ++i) {
            ItemSlot effect = ItemSlot.fromReader(effects.getCompound(i));
            if (effect != null) {
                this.activePotionsMap.put(Integer.valueOf(effect.id), effect);
                Potion.potionRegistry[effect.id].addAttributes(this, this.getAttributeMap(), effect.level);
            }
        }
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        tag.setFloat(LiteralStrings.literals[143], this.getHealth());
        tag.putShort(LiteralStrings.literals[145], (short)this.hurtTime);
        tag.putShort(LiteralStrings.literals[146], (short)this.deathTime);
        tag.putShort(LiteralStrings.literals[147], (short)this.attackTime);
        tag.setFloat(LiteralStrings.literals[148], this.getAbsorptionAmount());
        tag.put(LiteralStrings.literals[149], AttributeRegistry.saveAttributes(this.getAttributeMap()));
        NbtList effects = new NbtList();
        for (Object effect : this.activePotionsMap.values()) {
            effects.add(((ItemSlot)effect).writeToNBT(new NbtCompound()));
        }
        tag.put(LiteralStrings.literals[150], effects);
    }
}
