/*
 * Models a dropped item stack as a world entity that falls, slides and bounces each tick, pops out
 * of lava, merges with matching stacks nearby and can be picked up by a colliding player. The
 * stack lives in data-watcher slot 10: entityInit registers the slot, setItemStack writes it and
 * getItemStack reads it, and the rest of the class goes through those two accessors. On the server
 * side only, onUpdate and travelToDimension call mergeNearbyItems, which runs tryMerge against
 * each item entity in an enlarged box. Age counts ticks, and on the server the entity dies once
 * age reaches 6000. Health, age and the two names round-trip through readEntityFromNBT and
 * writeEntityToNBT.
 */
package unnamed;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemEntity extends Entity {

    private EntityInfo owner;
    private SessionInfo sessionInfo;
    private ArmorItem stack;
    /**
     * Ticks lived, raised once per onUpdate. It is also compared in the pickup rule and keeps the
     * lower value when two stacks merge.
     */
    public int age;
    private int health = 5;
    public float rotation;
    /**
     * When set, only the player with this name may pick the item up until age reaches 5800, which
     * is the point where 6000 - age <= 200 holds.
     */
    public String ownerName;
    public String throwerName;
    /**
     * Pickup is refused while this is above zero. onUpdate counts it down by one per tick and
     * stops at zero.
     */
    public int pickupDelay;
    private static Logger LOGGER;

    static {
        LogManager.getLogger();
    }

    private void mergeNearbyItems() {
        // The box grows by 0.5 on x and z only, so stacks stacked vertically with no horizontal
        // overlap are not considered.
        for (final ItemEntity other : (List<ItemEntity>) this.world.getEntitiesOfClass(ItemEntity.class, this.boundingBox.expand(0.5, 0.0, 0.5), (EntityFilter)null)) {
            this.tryMerge(other);
        }
    }

    public ItemEntity(final World world, final double n, final double n2, final double n3, final ItemStack2 stack) {
        this(world, n, n2, n3);
        this.setItemStack(stack);
    }

    @Override
    public final void dealFireDamage(final int n) {
        this.attackEntityFrom(DamageSource.inFire, n);
    }

    public ItemEntity(final World world, final double n, final double n2, final double n3) {
        super(world);
        // Random spin angle from 0 up to but not including 2π.
        this.rotation = (float)(Math.random() * 3.141592653589793 * 2.0);
        this.setSize(0.25f, 0.25f);
        // With a height of 0.25 this gives 0.125, which centres the box on the spawn point.
        this.yOffset = this.height / 2.0f;
        this.setPosition(n, n2, n3);
        this.rotationYaw = (float)(Math.random() * 360.0);
        // Horizontal motion is random within [-0.1, 0.1). Vertical motion is a fixed 0.2 upward
        // toss.
        this.motionX = (float)(Math.random() * 0.20000000298023224 - 0.10000000149011612);
        this.motionY = 0.20000000298023224;
        this.motionZ = (float)(Math.random() * 0.20000000298023224 - 0.10000000149011612);
    }

    @Override
    public final void readEntityFromNBT(final NbtCompound compoundTag) {
        // The value is masked to 0..255 because writeEntityToNBT narrows health to a byte first.
        // For example, 200 is stored as -56 and reads back as 200.
        this.health = (compoundTag.getShort(CommonStrings.strings[144]) & 0xFF);
        this.age = compoundTag.getShort(ConstantKeys.stringTable[98]);
        if (compoundTag.hasKey(ErrorStrings.strings[366])) {
            this.ownerName = compoundTag.getString(ErrorStrings.strings[366]);
        }
        if (compoundTag.hasKey(StringTable.strings[509])) {
            this.throwerName = compoundTag.getString(StringTable.strings[509]);
        }
        this.setItemStack(ItemStack2.fromTag(compoundTag.getCompound(StringTable5.strings[251])));
        // The null check never fires because getItemStack substitutes a stone stack for an empty
        // slot.
        if (this.getItemStack() == null) {
            this.setDead();
        }
    }

    @Override
    public final void entityInit() {
        // Slot 10 must be registered here before setItemStack or getItemStack touches it.
        this.dataWatcher.setNull(10, 5);
    }

    public final void setItemStack(final ItemStack2 itemStack2) {
        this.dataWatcher.updateObject(10, itemStack2);
        // The slot is marked as watched so that the change is sent even when the same stack object
        // is written back after being changed in place, as tryMerge does.
        this.dataWatcher.setObjectWatched(10);
    }

    @Override
    public final void onUpdate() {
        if (this.getItemStack() == null) {
            this.setDead();
        }
        else {
            super.onUpdate();
            if (this.pickupDelay > 0) {
                --this.pickupDelay;
            }
            this.prevPosX = this.posX;
            this.prevPosY = this.posY;
            this.prevPosZ = this.posZ;
            // Gravity is applied before the move. Drag is applied after the move, further down.
            this.motionY -= 0.03999999910593033;
            // The probe uses the vertical centre of the box, and its result sets noClip for the
            // following move.
            this.noClip = this.pushOutOfBlocks(this.posX, (this.boundingBox.minY + this.boundingBox.maxY) / 2.0, this.posZ);
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            int n;
            // A change in integer-truncated coordinates counts as moving to a new block. For
            // example, x going from 3.9 to 4.1 gives n = 1. Otherwise the lava and merge checks
            // run only on ticks where ticksSinceSpawn is a multiple of 25.
            if ((int) this.prevPosX != (int) this.posX || (int) this.prevPosY != (int) this.posY || (int) this.prevPosZ != (int) this.posZ) {
                n = 1;
            }
            else {
                n = 0;
            }
            if (n != 0 || this.ticksSinceSpawn % 25 == 0) {
                final Block blockState;
                if ((blockState = this.world.getBlock(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ))).blockMaterial == Block2.lava) {
                    // In lava the item is thrown up at 0.2 with random horizontal speed in (-0.2,
                    // 0.2), and a sound plays at a randomly raised pitch.
                    this.motionY = 0.20000000298023224;
                    this.motionX = (this.random.nextFloat() - this.random.nextFloat()) * 0.2f;
                    this.motionZ = (this.random.nextFloat() - this.random.nextFloat()) * 0.2f;
                    this.playSound(CommonStrings.strings[316], 0.4f, 2.0f + this.random.nextFloat() * 0.4f);
                }
                if (!this.world.isClientSide) {
                    this.mergeNearbyItems();
                }
            }
            float n2 = 0.98f;
            if (this.onGround) {
                // On the ground, horizontal drag is the slipperiness of the block just under the
                // box's bottom, multiplied by 0.98.
                n2 = this.world.getBlock(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.boundingBox.minY) - 1, MathHelper.floorDouble(this.posZ)).slipperiness * 0.98f;
            }
            this.motionX *= n2;
            this.motionY *= 0.9800000190734863;
            this.motionZ *= n2;
            if (this.onGround) {
                // On the ground, vertical speed is halved and flipped, which makes the item
                // bounce.
                this.motionY *= -0.5;
            }
            ++this.age;
            if (!this.world.isClientSide && this.age >= 6000) {
                this.setDead();
            }
        }
    }

    public ItemEntity(final World world) {
        super(world);
        // The world-only constructor sets no position or motion. Those come from readEntityFromNBT
        // or from the caller.
        this.rotation = (float)(Math.random() * 3.141592653589793 * 2.0);
        this.setSize(0.25f, 0.25f);
        this.yOffset = this.height / 2.0f;
    }

    @Override
    public final boolean canBeCollidedWith() {
        return false;
    }

    @Override
    public final boolean attackEntityFrom(final DamageSource source, final float n) {
        if (this.invulnerable) {
            return false;
        }
        // A nether star stack ignores explosion damage.
        if (this.getItemStack() != null && this.getItemStack().item == SymbolRegistry.netherStar && source.isExplosion()) {
            return false;
        }
        this.setBeenAttacked();
        // Damage is subtracted and the result truncated. For example, 5 health minus 2.5 leaves 2.
        // At 0 or below the entity dies. The method returns false on every path.
        this.health = (int)(this.health - n);
        if (this.health <= 0) {
            this.setDead();
        }
        return false;
    }

    public final ItemStack2 getItemStack() {
        final ItemStack2 watchableObjectItemStack;
        if ((watchableObjectItemStack = this.dataWatcher.getWatchableObjectItemStack(10)) == null) {
            // A new stone stack is built on each call and is not stored, so changes made to it are
            // lost.
            return new ItemStack2(Blocks.stoneBlock);
        }
        return watchableObjectItemStack;
    }

    private boolean tryMerge(ItemEntity itemEntity) {
        // The loop swaps the two roles until itemEntity holds the larger or equal count, and it
        // re-checks every condition after a swap. For example, if this entity has 30 and the other
        // has 10, one swap makes this entity the absorber, giving 40 if that fits.
        ItemEntity itemEntity2 = this;
        ItemStack2 itemStack;
        ItemStack2 itemStack2;
        while (true) {
            if (itemEntity == itemEntity2) {
                return false;
            }
            if (!itemEntity.isEntityAlive() || !itemEntity2.isEntityAlive()) {
                return false;
            }
            itemStack = itemEntity2.getItemStack();
            itemStack2 = itemEntity.getItemStack();
            // Stacks merge only when they hold the same item and both or neither are damageable.
            // All stacks also need equal tags, and items with subtypes need equal damage
            // values.
            if (itemStack2.item != itemStack.item) {
                return false;
            }
            if (itemStack2.isDamageable() ^ itemStack.isDamageable()) {
                return false;
            }
            if (!ItemStack2.areTagsEqual(itemStack2, itemStack)) {
                return false;
            }
            if (itemStack2.item == null) {
                return false;
            }
            if (itemStack2.item.hasSubtypes && itemStack2.damage != itemStack.damage) {
                return false;
            }
            // the larger stack absorbs the smaller one
            if (itemStack2.count >= itemStack.count) {
                break;
            }
            final ItemEntity swap = itemEntity;
            itemEntity = itemEntity2;
            itemEntity2 = swap;
        }
        // The merge is refused if the total would exceed the absorbing stack's maximum size. Both
        // entities are then left unchanged.
        if (itemStack2.count + itemStack.count > itemStack2.getMaxStackSize()) {
            return false;
        }
        itemStack2.count += itemStack.count;
        // The survivor keeps the longer pickup delay and the younger age, so a merge never makes
        // an item pickable sooner and always extends its lifetime.
        itemEntity.pickupDelay = Math.max(itemEntity.pickupDelay, itemEntity2.pickupDelay);
        itemEntity.age = Math.min(itemEntity.age, itemEntity2.age);
        itemEntity.setItemStack(itemStack2);
        itemEntity2.setDead();
        return true;
    }

    @Override
    public final boolean handleWaterMovement() {
        // Water push is delegated to the world's fluid handling for this entity's bounding box.
        return this.world.applyFluidPush(this.boundingBox, Block2.water, this);
    }

    @Override
    public final void onCollideWithPlayer(final AbstractPlayer entityPlayer) {
        if (!this.world.isClientSide) {
            final ItemStack2 itemStack;
            // The count is captured before the inventory call, and that count is the amount
            // reported to onItemPickup. Afterwards, a stack count of zero or less marks the entity
            // dead; if some items are left, the entity stays.
            final int count = (itemStack = this.getItemStack()).count;
            if (this.pickupDelay == 0 && (this.ownerName == null || 6000 - this.age <= 200 || this.ownerName.equals(entityPlayer.getName())) && entityPlayer.inventory.addItem(itemStack)) {
                if (itemStack.item == Actor.wrap(Blocks.log)) {
                    entityPlayer.addStat(ItemRegistry.stoneBlock, 1);
                }
                if (itemStack.item == Actor.wrap(Blocks.log2)) {
                    entityPlayer.addStat(ItemRegistry.stoneBlock, 1);
                }
                if (itemStack.item == SymbolRegistry.leather) {
                    entityPlayer.addStat(ItemRegistry.loader, 1);
                }
                if (itemStack.item == SymbolRegistry.diamond) {
                    entityPlayer.addStat(ItemRegistry.stoneSlab, 1);
                }
                if (itemStack.item == SymbolRegistry.blazeRod) {
                    entityPlayer.addStat(ItemRegistry.ironOre, 1);
                }
                // When a diamond is picked up by a player other than the named thrower, the
                // thrower gets a stat, provided that player is found in the world.
                if (itemStack.item == SymbolRegistry.diamond && this.throwerName != null) {
                    final AbstractPlayer playerByName;
                    if ((playerByName = this.world.getPlayerByName(this.throwerName)) != null && playerByName != entityPlayer) {
                        playerByName.addStat(ItemRegistry.ironIngot, 1);
                    }
                }
                this.world.playSoundAtEntity(entityPlayer, ConstantKeys.stringTable[665], 0.2f, ((this.random.nextFloat() - this.random.nextFloat()) * 0.7f + 1.0f) * 2.0f);
                entityPlayer.onItemPickup(this, count);
                if (itemStack.count <= 0) {
                    this.setDead();
                }
            }
        }
    }

    @Override
    public final void travelToDimension(final int n) {
        // Merging runs after the base move, so it checks stacks at the destination.
        super.travelToDimension(n);
        if (!this.world.isClientSide) {
            this.mergeNearbyItems();
        }
    }

    @Override
    public final boolean canAttackWithItem() {
        return false;
    }

    @Override
    public final String getEntityName() {
        final ItemStack2 itemStack;
        // The display name is a table prefix joined to the item's display name, then passed
        // through translation.
        return LocalizedStrings.translate(ConstantStrings.strings[290] + (itemStack = this.getItemStack()).item.getDisplayName(itemStack));
    }

    @Override
    public final void writeEntityToNBT(final NbtCompound compoundTag) {
        // Health is narrowed to a byte inside a short. Age is stored as a short, which holds
        // values up to 6000 exactly.
        compoundTag.setShort(CommonStrings.strings[144], (short)(byte)this.health);
        compoundTag.setShort(ConstantKeys.stringTable[98], (short)this.age);
        if (this.throwerName != null) {
            compoundTag.setString(StringTable.strings[509], this.throwerName);
        }
        if (this.ownerName != null) {
            compoundTag.setString(ErrorStrings.strings[366], this.ownerName);
        }
        if (this.getItemStack() != null) {
            compoundTag.setTag(StringTable5.strings[251], this.getItemStack().saveToTag(new NbtCompound()));
        }
    }
}
