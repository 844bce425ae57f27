/*
 * A hostile mob that, on the server, picks a potion to drink from its situation, holds it in
 * equipment slot 0 while a countdown runs and a shared speed modifier slows it, then applies the
 * potion's effects and drops the modifier. The drinking flag lives in data watcher slot 21:
 * entityInit defines it, and isDrinkingPotion and setDrinkingPotion read and write it. While not
 * drinking, setSpeed spawns a thrown entity aimed at the given target, choosing an amplifier from
 * distance, health and active flags. Now and then the server sends entity state 15, which
 * handleHealthUpdate turns into a burst of particles. Loot is drawn at random from a fixed item
 * array.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class PotionDrinkingMonster extends AbstractMob implements SpeedListener {

    private ThornsEnchantment targetSelector;
    /**
     * Fixed id for sharedAttribute, so removeModifier can find the same modifier that
     * applyModifier added.
     */
    private static UUID speedModifierId = UUID.fromString(StringTable5.stringTable[911]);
    /**
     * Drop pool for dropLoot; stick is listed twice, so it is picked 2 times in 8, against 1 in 8
     * for each other entry.
     */
    private static Actor[] possibleEffects = new Actor[] { SymbolRegistry.glowstoneDust, SymbolRegistry.sugar, SymbolRegistry.redstone, SymbolRegistry.spiderEye, SymbolRegistry.glassBottle, SymbolRegistry.gunpowder, SymbolRegistry.stick, SymbolRegistry.stick};
    /**
     * Built once in the static block with amount -0.25 and shared by every instance of this mob.
     */
    private static PlayerProfile sharedAttribute;
    private ContainerStateHolder pathNavigator3;
    private int potionCooldown;
    private RenderDroppedItem jumpHelper;
    private EnumOrdinalMap9 lookHelper4;

    static {
        sharedAttribute = new PlayerProfile(speedModifierId, StringTable5.stringTable[912], -0.25D, 0);
        sharedAttribute.active = false;
    }

    @Override
    public final float getPathWeight(DamageSource node, float f) {
        float f1 = super.getPathWeight(node, f);
        // A node whose parent is this mob weighs nothing. A magic node keeps 15%, so 10 becomes
        // 1.5.
        if (node.findParent() == this) {
            f1 = 0.0F;
        }
        if (node.magicDamage) {
            f1 = (float) (f1 * 0.15D);
        }
        return f1;
    }

    @Override
    public final void setSpeed(LivingEntity livingentity, float f) {
        // No projectile is thrown while drinking.
        if (!isDrinkingPotion()) {
            ProximityEffectEntity entityarrow = new ProximityEffectEntity(world, this, 32732);
            // Subtracting -20 raises rotationPitch by 20.
            entityarrow.rotationPitch -= -20F;
            // Horizontal aim leads the target by one step of its current motion; vertical aim is
            // its eye height minus about 1.1.
            double d = (livingentity.posX + livingentity.motionX) - posX;
            double d1 = (livingentity.posY + livingentity.getEyeHeight() - 1.100000023841858D) - posY;
            double d2 = (livingentity.posZ + livingentity.motionZ) - posZ;
            // Horizontal distance only, e.g. d=6 and d2=8 give 10, which takes the first branch if
            // the target lacks slownessEffect.
            float f1 = MathHelper.sqrtToFloat(d * d + d2 * d2);
            // Branches are tried in order and the first match sets the amplifier; if none matches,
            // setAmplifier is not called.
            if (f1 >= 8F && !livingentity.hasFlag(Potion.slownessEffect)) {
                entityarrow.setAmplifier(32698);
            } else if (livingentity.getHealth() >= 8F && !livingentity.hasFlag(Potion.reservedEffectH)) {
                entityarrow.setAmplifier(32660);
            } else if (f1 <= 3F && !livingentity.hasFlag(Potion.blindnessEffect) && rand.nextFloat() < 0.25F) {
                entityarrow.setAmplifier(32696);
            }
            // Vertical aim rises by 0.2 per unit of horizontal distance, e.g. 10 away adds 2.
            entityarrow.setThrowableHeading(d, d1 + f1 * 0.2F, d2, 0.75F, 8.0F);
            world.spawnEntity(entityarrow);
        }
    }

    @Override
    public final String getHurtSound() {
        return StringTable5.stringTable[907];
    }

    @Override
    public final boolean canBePushed() {
        return true;
    }

    @Override
    public final boolean isAIEnabled() {
        return true;
    }

    @Override
    public final void onLivingUpdate() {
        // Drinking runs only on the server; clients only see its particles through state 15.
        if (!world.isClientSide) {
            if (isDrinkingPotion()) {
                // Post-decrement: the check passes on the tick the count is already at or below
                // zero, so a count of n ends drinking after n+1 ticks.
                if (potionCooldown-- <= 0) {
                    setDrinkingPotion(false);
                    PotionDrinkingMonster monster = this;
                    ItemStack2 itemstack = equipment[0];
                    // The slot is cleared before the effects are added, so the held potion is used
                    // up; each effect is wrapped in a new ItemSlot.
                    setEquipmentAt(0, null);
                    if (itemstack != null) {
                        ItemStack2 itemstack1 = itemstack;
                        if (itemstack.item == SymbolRegistry.potion) {
                            List list = SymbolRegistry.potion.getEntriesFor(itemstack);
                            List list1 = list;
                            if (list != null) {
                                for (Iterator iterator = list1.iterator(); iterator.hasNext();) {
                                    ItemSlot potioneffect = (ItemSlot) iterator.next();
                                    addEffect(new ItemSlot(potioneffect));
                                }
                            }
                        }
                    }
                    // The slowdown ends on the same tick as drinking.
                    getAttribute(AttributeRegistry.movementSpeed).removeModifier(sharedAttribute);
                }
            } else {
                // -1 means no potion; each condition rolls its own random number and the first
                // that passes wins, in the order water, fire, lost health, distant target.
                int i = -1;
                if (rand.nextFloat() < 0.15F && isInsideOfMaterial(Block2.waterBlock) && !hasFlag(Potion.waterBreathingEffect)) {
                    i = 8237;
                } else if (rand.nextFloat() < 0.15F && isBurning() && !hasFlag(Potion.fireResistanceEffect)) {
                    i = 16307;
                } else if (rand.nextFloat() < 0.05F && getHealth() < getMaxHealth()) {
                    i = 16341;
                } else if (rand.nextFloat() < 0.25F && attackTarget != null && !hasFlag(Potion.speedEffect) && attackTarget.distanceSqTo(this) > 121D) {
                    i = 16274;
                } else if (rand.nextFloat() < 0.25F && attackTarget != null && !hasFlag(Potion.speedEffect) && attackTarget.distanceSqTo(this) > 121D) {
                    i = 16274;
                }
                if (i >= 0) {
                    setEquipmentAt(0, new ItemStack2(SymbolRegistry.potion, 1, i));
                    PotionDrinkingMonster monster1 = this;
                    ItemStack2 itemstack2 = equipment[0];
                    ItemStack2 itemstack3 = itemstack2;
                    ItemStack2 itemstack4 = itemstack2;
                    // The drinking countdown comes from the potion item's countChildren value.
                    potionCooldown = itemstack2.item.countChildren();
                    setDrinkingPotion(true);
                    // the modifier is removed first so it is never applied twice
                    PlayerList attributeinstance;
                    (attributeinstance = getAttribute(AttributeRegistry.movementSpeed)).removeModifier(sharedAttribute);
                    attributeinstance.applyModifier(sharedAttribute);
                }
            }
            // On average about once every 1333 server ticks.
            if (rand.nextFloat() < 0.00075F) {
                // handleHealthUpdate treats byte 15 as the particle burst.
                world.setEntityState(this, (byte) 15);
            }
        }
        super.onLivingUpdate();
    }

    private boolean isDrinkingPotion() {
        PotionDrinkingMonster monster = this;
        // data slot 21 holds the drinking flag
        return dataWatcher.getDataValue(21) == 1;
    }

    public PotionDrinkingMonster(World world) {
        super(world);
        // Goals are added here, so each new instance gets its own set.
        tasks.submit(1, new FloatInWaterGoal(this));
        tasks.submit(2, new TimedEffect(this, 1.0D, 60, 10F));
        tasks.submit(2, new SpawnAttempt(this, 1.0D));
        tasks.submit(3, new ActionTask(this, AbstractPlayer.class, 8F));
        tasks.submit(3, new SparkParticle(this));
        targetTasks.submit(1, new ConditionalPathTask(this, false));
        targetTasks.submit(2, new NearestTargetGoal(this, AbstractPlayer.class, 0, true));
    }

    @Override
    public final String getDeathSound() {
        return StringTable5.stringTable[908];
    }

    @Override
    public final void dropLoot(boolean flag, int bonus) {
        // One to three rounds; each picks one pool item and drops it k times, k being 0 to 2 plus
        // 0 to bonus when bonus is positive, so with bonus 2 a round drops up to 4.
        int i = rand.nextInt(3) + 1;
        for (int j = 0; j < i; j++) {
            int k = rand.nextInt(3);
            Actor potion = possibleEffects[rand.nextInt(possibleEffects.length)];
            if (bonus > 0) {
                k += rand.nextInt(bonus + 1);
            }
            for (int l = 0; l < k; l++) {
                int amount = 1;
                Actor potion1 = potion;
                PotionDrinkingMonster monster = this;
                // Each call drops a single item, so k calls give k items.
                dropItemWithOffset(potion1, 1, 0.0F);
            }
        }
    }

    @Override
    public final void handleHealthUpdate(byte b) {
        if (b == 15) {
            // rand.nextInt(35) + 10 is rolled again on every loop check, so the count is not one
            // fixed draw from 10 to 44.
            for (int i = 0; i < rand.nextInt(35) + 10; i++) {
                // Particles scatter with a Gaussian spread of about 0.13 around the mob's x and z,
                // half a block above its box bottom, with no velocity.
                world.spawnParticle(StringTable5.stringTable[910], posX + rand.nextGaussian() * 0.12999999523162842D, boundingBox.minY + 0.5D + rand.nextGaussian() * 0.12999999523162842D, posZ + rand.nextGaussian() * 0.12999999523162842D, 0.0D, 0.0D, 0.0D);
            }

        } else {
            super.handleHealthUpdate(b);
        }
    }

    private void setDrinkingPotion(boolean flag) {
        PotionDrinkingMonster monster = this;
        // Stored as a byte, 1 or 0, to match the byte defined in entityInit.
        dataWatcher.set(21, (byte) (flag ? 1 : 0));
    }

    @Override
    public final void registerAttributes() {
        super.registerAttributes();
        getAttribute(AttributeRegistry.maxHealth).setBaseValue(26D);
        getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.25D);
    }

    @Override
    public final void entityInit() {
        super.entityInit();
        PotionDrinkingMonster monster = this;
        // Slot 21 starts at 0, so a new mob is not drinking.
        dataWatcher.define(21, (byte) 0);
    }

    @Override
    public final String getAmbientSound() {
        return StringTable5.stringTable[909];
    }

}
