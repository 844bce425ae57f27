/*
 * A hostile mob with two variants, stored as a synced byte: variant 0 spawns with a bow and shoots
 * arrows, while variant 1, chosen four times in five under a DimensionProvider, is larger,
 * fire-immune, carries a stone sword and applies the wither effect on melee hits. Which attack
 * goal sits at priority 4 follows the item in equipment slot 0, and it is re-chosen on the server
 * whenever that slot changes, after NBT is read and at construction. The variant also changes
 * loot, arrow fire, idle drops and the client-side hitbox.
 */
package unnamed;

import java.util.Calendar;

public class SeasonalMonster extends AbstractMob implements SpeedListener {

    /**
     * Goal put at priority 4 when a bow is held; it is kept as a field so updateCombatGoals can
     * remove this exact instance.
     */
    private TimedEffect idleGoal = new TimedEffect(this, 1.0D, 20, 60, 15.0F);
    /**
     * Goal put at priority 4 when no bow is held; it is also kept so it can be removed later.
     */
    private EntityChaseAI meleeAttackGoal = new EntityChaseAI(this, AbstractPlayer.class, 1.2D, false);
    private ExtraComponent extraComponent;

    public SeasonalMonster(World world2) {
        super(world2);
        goalSelector.add(1, new FloatInWaterGoal(this));
        goalSelector.add(2, new AvoidSunGoal(this));
        goalSelector.add(3, new RandomStrollGoal(this, 1.0D));
        goalSelector.add(5, new SpawnAttempt(this, 1.0D));
        goalSelector.add(6, new ActionTask(this, AbstractPlayer.class, 8.0F));
        goalSelector.add(6, new SparkParticle(this));
        targetSelector.add(1, new ConditionalPathTask(this, false));
        targetSelector.add(2, new NearestTargetGoal(this, AbstractPlayer.class, 0, true));

        // Goal choice is skipped on the client and for a null world.
        if(world2 != null && !world2.isClientSide) {
            updateCombatGoals();
        }
    }

    @Override
    public final void entityInit() {
        super.entityInit();
        // Registers watched slot 13 with a value of 0, so getVariant returns 0 until
        // setVariantAndSize writes it.
        dataWatcher.addObject(13, Byte.valueOf((byte) 0));
    }

    @Override
    public final void onDeath(DamageSource ii) {
        super.onDeath(ii);

        if(ii.getParent() instanceof EntityArrow && ii.getEntity() instanceof AbstractPlayer) {
            AbstractPlayer player = (AbstractPlayer) ii.getEntity();
            double d1 = player.posX - posX;
            double d2 = player.posZ - posZ;

            // Compares squared horizontal distance with 2500, so the stat counts only kills from
            // 50 or more blocks away in X and Z, whatever the height difference.
            if(d1 * d1 + d2 * d2 >= 50.0D * 50.0D) {
                player.addStat(ItemRegistry.stoneBrick, 1);
            }
        }
    }

    @Override
    public final void registerAttributes() {
        super.registerAttributes();
        getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.25D);
    }

    @Override
    public final void writeEntityToNBT(NbtCompound nbt) {
        super.writeEntityToNBT(nbt);
        nbt.putByte(CommandMessages.stringTable[424], (byte) getVariant());
    }

    @Override
    public final void readEntityFromNBT(NbtCompound il) {
        super.readEntityFromNBT(il);

        // The variant is restored only when the key exists, so data without it keeps variant 0.
        if(il.hasKey(CommandMessages.stringTable[424], 99)) {
            setVariantAndSize((int) il.getByte(CommandMessages.stringTable[424]));
        }

        // Runs after super has read the entity, so the goal matches whatever is now in slot 0.
        updateCombatGoals();
    }

    @Override
    public final void dropLoot(boolean recentlyHit, int lootingLevel) {
        if(getVariant() == 1) {
            // Range is -1 to lootingLevel+1; a result of -1 or 0 drops no coal, so with no
            // looting, two of the three results give nothing.
            int count = random.nextInt(lootingLevel + 3) - 1;

            for(int i = 0; i < count; i++) {
                dropItemWithOffset(SymbolRegistry.coal, 1, 0.0F);
            }
        }
        else {
            int count = random.nextInt(lootingLevel + 3);

            for(int i = 0; i < count; i++) {
                dropItemWithOffset(SymbolRegistry.arrow, 1, 0.0F);
            }
        }

        // Bones drop for both variants, from 0 to lootingLevel+2.
        int count = random.nextInt(lootingLevel + 3);

        for(int i = 0; i < count; i++) {
            dropItemWithOffset(SymbolRegistry.bone, 1, 0.0F);
        }
    }

    @Override
    public final void updateRidden() {
        super.updateRidden();

        if(ridingEntity instanceof CreatureEntity) {
            renderYawOffset = ((CreatureEntity) ridingEntity).renderYawOffset;
        }
    }

    // Picks the combat goal that fits the held item: ranged with a bow, melee otherwise
    private void updateCombatGoals() {
        // Removes both goals before adding one, so repeated calls never leave the two at priority
        // 4 together.
        goalSelector.removeOwner(meleeAttackGoal);
        goalSelector.removeOwner(idleGoal);
        ItemStack2 itemstack = equipment[0];

        if(itemstack != null && itemstack.item == SymbolRegistry.bow) {
            goalSelector.add(4, idleGoal);
            return;
        }

        goalSelector.add(4, meleeAttackGoal);
    }

    @Override
    public final void setEquipmentAt(int i, ItemStack2 iiii) {
        super.setEquipmentAt(i, iiii);

        // Only slot 0 affects goal choice, and only the server changes goals.
        if(!world.isClientSide && i == 0) {
            updateCombatGoals();
        }
    }

    @Override
    public final void setSpeed(LivingEntity target, float power) {
        // The last argument shrinks as difficulty rises: 14 minus id×4, so id 2 gives 6.
        EntityArrow arrow = new EntityArrow(world, this, target, 1.6F, 14 - (world.difficulty.id << 2));
        int powerLevel = EnchantmentHelper.getEnchantmentLevel(Enchantment.power.effectId, equipment[0]);
        int punchLevel = EnchantmentHelper.getEnchantmentLevel(Enchantment.punch.effectId, equipment[0]);
        // With power 1.0 and difficulty id 2, this gives 2.0 + 0.22 + a Gaussian term scaled by
        // 0.25, about 2.22 on average.
        double d = power * 2.0F + random.nextGaussian() * 0.25D + world.difficulty.id * 0.11F;
        arrow.bobScale = d;

        if(powerLevel > 0) {
            // Each Power level adds 0.5 more, plus a flat 0.5, so Power 2 adds 1.5.
            arrow.bobScale = arrow.bobScale + powerLevel * 0.5D + 0.5D;
        }

        if(punchLevel > 0) {
            arrow.lureLevel = punchLevel;
        }

        // Variant 1 always shoots burning arrows, with or without Flame.
        if(EnchantmentHelper.getEnchantmentLevel(Enchantment.flame.effectId, equipment[0]) > 0 || getVariant() == 1) {
            arrow.setFire(100);
        }

        // The pitch ranges from 1/1.2 up to 1/0.8, around 0.83 to 1.25.
        playSound(GameStrings.stringTable[20], 1.0F, 1.0F / (random.nextFloat() * 0.4F + 0.8F));
        world.spawnEntity(arrow);
    }

    @Override
    public final boolean attackEntityAsMob(Entity iiii) {
        if(super.attackEntityAsMob(iiii)) {
            // The effect is added only when the hit landed and the target is a LivingEntity.
            if(getVariant() == 1 && iiii instanceof LivingEntity) {
                ((LivingEntity) iiii).addEffect(new ItemSlot(Potion.witherEffect.potionId, 200));
            }

            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final String getAmbientSound() {
        return CommandMessages.stringTable[421];
    }

    @Override
    public final String getDeathSound() {
        return CommandMessages.stringTable[420];
    }

    @Override
    public final String getHurtSound() {
        return CommandMessages.stringTable[422];
    }

    @Override
    public final MaterialType getMobType() {
        return MaterialType.UNDEAD;
    }

    @Override
    public final Actor getDropItem() {
        return SymbolRegistry.arrow;
    }

    @Override
    public final double getYOffset() {
        return super.getYOffset() - 0.5D;
    }

    @Override
    public final void tickRandomEquip() {
        super.tickRandomEquip();
        setEquipmentAt(0, new ItemStack2(SymbolRegistry.bow));
    }

    private void setVariantAndSize(int i1) {
        dataWatcher.updateObject(13, Byte.valueOf((byte) i1));
        // Fire immunity is set on each call, so switching back to variant 0 removes it.
        fireImmune = i1 == 1;

        if(i1 == 1) {
            setSize(0.72F, 2.34F);
        }
        else {
            setSize(0.6F, 1.8F);
        }
    }

    public final int getVariant() {
        // Returns 0 for a mob whose variant was never set, since slot 13 starts at 0.
        return dataWatcher.getByte(13);
    }

    @Override
    public final boolean isAIEnabled() {
        return true;
    }

    @Override
    public final void equipRandomItem() {
        if(getVariant() == 1) {
            // Drops rather than equips: variant 1 gets a skull item stack, and other variants get
            // nothing here.
            dropItemStack(new ItemStack2(SymbolRegistry.skull, 1, 1), 0.0F);
        }
    }

    @Override
    public final void onLivingUpdate() {
        if(world.isDay() && !world.isClientSide) {
            // The burn test runs only by day and only on the server.
            float f1 = getBrightness(1.0F);

            // Burns in daylight under open sky unless something is worn on the head
            if(f1 > 0.5F && random.nextFloat() * 30.0F < (f1 - 0.4F) * 2.0F && world.canSeeSky(MathHelper.floor(posX), MathHelper.floor(posY), MathHelper.floor(posZ))) {
                boolean flag = true;
                ItemStack2 itemstack = equipment[4];

                if(itemstack != null) {
                    if(itemstack.isDamageable()) {
                        // Any head item blocks the fire, but a damageable one wears by 0 or 1 per
                        // check and is removed when it reaches its maximum damage.
                        itemstack.setDamage(itemstack.damage + random.nextInt(2));

                        if(itemstack.damage >= itemstack.item.maxDamage) {
                            onDamageItem(itemstack);
                            setEquipmentAt(4, null);
                        }
                    }

                    flag = false;
                }

                if(flag) {
                    setFire(8);
                }
            }
        }

        if(world.isClientSide && getVariant() == 1) {
            // Applies the variant 1 hitbox on the client every update, from the synced variant.
            setSize(0.72F, 2.34F);
        }

        super.onLivingUpdate();
    }

    @Override
    public final void playStepSound(int i, int j, int k, Block block) {
        playSound(CommandMessages.stringTable[423], 0.15F, 1.0F);
    }

    @Override
    public final EventListener onInitialSpawn(EventListener data) {
        data = super.onInitialSpawn(data);

        if(world.provider instanceof DimensionProvider) {
            if(random.nextInt(5) > 0) {
                // setEquipmentAt then re-runs goal selection on the server, so slot 0 holding a
                // sword leaves the melee goal in place.
                goalSelector.add(4, meleeAttackGoal);
                setVariantAndSize(1);
                setEquipmentAt(0, new ItemStack2(SymbolRegistry.stoneSword));
                getAttribute(AttributeRegistry.attackDamage).setBaseValue(4.0D);
            }
            else {
                goalSelector.add(4, idleGoal);
                // The bow comes from tickRandomEquip, which sets slot 0 and so also picks the bow
                // goal.
                tickRandomEquip();
                enchantEquipment();
            }
        }
        else {
            goalSelector.add(4, idleGoal);
            tickRandomEquip();
            enchantEquipment();
        }

        // The chance to pick up loot grows with local difficulty; at a difficulty of 1.0 it is
        // 55%.
        boolean flag = random.nextFloat() < 0.55F * world.getLocalDifficulty(posX, posY, posZ);
        canPickUpLoot = flag;

        if(equipment[4] == null) {
            Calendar calendar = world.getCurrentDate();

            // October 31st: chance of a pumpkin on the head
            if(calendar.get(2) + 1 == 10 && calendar.get(5) == 31 && random.nextFloat() < 0.25F) {
                setEquipmentAt(4, new ItemStack2(random.nextFloat() < 0.1F ? Blocks.litPumpkin : Blocks.pumpkin));
                // A drop chance of 0 keeps the pumpkin from being dropped on death.
                dropChances[4] = 0.0F;
            }
        }

        return data;
    }
}
