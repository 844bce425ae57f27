package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * A player in the world, on either side: its profile, inventory, open container, abilities, food
 * and experience. Equipment slot 0 is the held item and slots 1 to 4 the armor.
 */
public abstract class AbstractPlayer extends LivingEntity {
    public PlayerInventory inventory;
    public Container inventoryContainer;
    public Container openContainer;
    public PlayerAbilities abilities;
    public FoodStats foodStats;
    public GameProfile gameProfile;
    public int experienceLevel;
    public int experienceTotal;
    public float experience;
    /** Ticks before the player can pick up another experience orb. */
    public int pickupCooldown;
    public boolean sleeping;
    public int sleepTimer;
    public ItemStack2 itemInUse;
    public int itemInUseCount;
    // The cosmetic other than a cape (wings...) that the overlay's backend announced for this
    // player; null while it has none.
    public ResourceEntry2 fallHandler;

    public AbstractPlayer(World world, GameProfile profile) {
        super(world);
        this.abilities = new PlayerAbilities();
        this.foodStats = new FoodStats();
        this.gameProfile = profile;
        this.inventory = new PlayerInventory(this);
        this.yOffset = 1.62F;
    }

    public final GameProfile getGameProfile() {
        return this.gameProfile;
    }

    public String getName() {
        return this.gameProfile.getName();
    }

    @Override
    public String getTypeName() {
        return this.getName();
    }

    @Override
    public void registerAttributes() {
        super.registerAttributes();
        this.getAttributeMap().registerAttribute(AttributeRegistry.attackDamage).setBaseValue(1.0D);
    }

    @Override
    public ItemStack2 getHeldItem() {
        return this.inventory.getCurrentItem();
    }

    @Override
    public ItemStack2 getEquipmentAt(int slot) {
        return slot == 0 ? this.inventory.getCurrentItem() : this.inventory.armorInventory[slot - 1];
    }

    @Override
    public ItemStack2[] getEquipment() {
        return this.inventory.armorInventory;
    }

    @Override
    public void setEquipmentAt(int slot, ItemStack2 stack) {
        if (slot == 0) {
            this.inventory.slots[this.inventory.currentSlot] = stack;
        } else {
            this.inventory.armorInventory[slot - 1] = stack;
        }
    }

    /**
     * Players on one team may hurt each other only where the team allows it; with no team
     * everyone may.
     */
    public boolean canAttackPlayer(AbstractPlayer player) {
        return true;
    }

    /**
     * Whether the player may change blocks with the given stack: only where building is allowed.
     */
    public boolean canAcceptItem(ItemStack2 stack) {
        return this.abilities.mayBuild;
    }

    public void setItemInUse(ItemStack2 stack, int duration) {
        if (stack != this.itemInUse) {
            this.itemInUse = stack;
            this.itemInUseCount = duration;
        }
    }

    public void clearItemInUse() {
        this.itemInUse = null;
        this.itemInUseCount = 0;
    }

    /**
     * Opens the screen of a chest-like inventory. The server and client players show it; the base
     * player has no screen.
     */
    public void displayChest(Inventory chest) {
    }

    /**
     * Opens the anvil screen for the anvil at the given position; the base player has no screen.
     */
    public void displayAnvil(int x, int y, int z) {
    }

    /**
     * Opens the crafting screen of the workbench at the given position; the base player has no
     * screen.
     */
    public void displayWorkbench(int x, int y, int z) {
    }

    /**
     * The screens of the block entities that open one; the base player has no screen.
     */
    public void displayFurnace(SignTileEntity furnace) {
    }

    public void displayDispenser(ChestInventory dispenser) {
    }

    public void displayBrewingStand(RouterTile brewingStand) {
    }

    public void displayBeacon(BeaconTileEntity beacon) {
    }

    public void displayHopper(HopperBlockEntity hopper) {
    }

    /**
     * Opens the editor of a sign or a command block.
     */
    public void openSignEditor(BlockEntity tileEntity) {
    }

    /**
     * Opens the enchanting screen for the table at the given position, under the given name; the
     * base player has no screen.
     */
    public void displayEnchantment(int x, int y, int z, String name) {
    }

    public void onItemUseFinish() {
        this.clearItemInUse();
    }

    /**
     * Counts a statistic or achievement for the player. Statistics are kept by the server, so
     * only ServerPlayer records them.
     */
    public void addStat(RegistryEntry3 stat, int amount) {
    }

    public void mountEntity(Entity entity) {
        super.mountEntity(entity);
    }

    /**
     * Adds levels (or takes them, for a negative count); below level 0 the experience is reset.
     */
    public void addExperienceLevel(int levels) {
        this.experienceLevel += levels;
        if (this.experienceLevel < 0) {
            this.experienceLevel = 0;
            this.experience = 0.0F;
            this.experienceTotal = 0;
        }
    }

    /**
     * Adds experience points; each full bar raises the level by one.
     */
    public void addExperience(int amount) {
        int room = Integer.MAX_VALUE - this.experienceTotal;
        if (amount > room) {
            amount = room;
        }
        this.experience += (float)amount / (float)this.xpBarCap();
        for (this.experienceTotal += amount; this.experience >= 1.0F; this.experience /= (float)this.xpBarCap()) {
            this.experience = (this.experience - 1.0F) * (float)this.xpBarCap();
            this.addExperienceLevel(1);
        }
    }

    /**
     * The points a full bar holds at the current level.
     */
    public int xpBarCap() {
        return this.experienceLevel >= 30 ? 62 + (this.experienceLevel - 30) * 7 : (this.experienceLevel >= 15 ? 17 + (this.experienceLevel - 15) * 3 : 17);
    }

    public void wakeUpPlayer(boolean immediately, boolean updateWorld, boolean setSpawn) {
        this.setSize(0.6F, 1.8F);
        this.sleeping = false;
        this.sleepTimer = immediately ? 0 : 100;
    }

    /**
     * Takes over what survives a respawn or a change of dimension from the old player entity.
     * Through an end portal (keepEverything) the inventory, health, food and experience come
     * along; on death only the experience seed stays.
     */
    public void copyFrom(AbstractPlayer old, boolean keepEverything) {
        if (keepEverything) {
            this.inventory.copyInventory(old.inventory);
            this.setHealth(old.getHealth());
            this.foodStats = old.foodStats;
            this.experienceLevel = old.experienceLevel;
            this.experienceTotal = old.experienceTotal;
            this.experience = old.experience;
        }
    }

    public void addExhaustion(float amount) {
        if (!this.abilities.invulnerable && !this.world.isClientSide) {
            this.foodStats.addExhaustion(amount);
        }
    }

    /** Eating is allowed when hungry, or always with ignoreHunger; never while damage is off. */
    public boolean canEat(boolean ignoreHunger) {
        return (ignoreHunger || this.foodStats.needsFood()) && !this.abilities.invulnerable;
    }

    @Override
    public void onUpdate() {
        if (this.itemInUse != null && this.itemInUseCount > 0 && --this.itemInUseCount == 0) {
            this.onItemUseFinish();
        }
        if (this.sleepTimer > 0 && !this.sleeping) {
            --this.sleepTimer;
        }
        if (this.pickupCooldown > 0) {
            --this.pickupCooldown;
        }
        super.onUpdate();
        if (!this.world.isClientSide && this.openContainer != null && this.openContainer != this.inventoryContainer && !this.openContainer.canInteractWith(this)) {
            this.openContainer = this.inventoryContainer;
        }
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.inventory.readFromNBT(tag.getList("Inventory", 10));
        this.experience = tag.getFloat("XpP");
        this.experienceLevel = tag.getInt("XpLevel");
        this.experienceTotal = tag.getInt("XpTotal");
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.put("Inventory", this.inventory.writeToNBT(new NbtList()));
        tag.setFloat("XpP", this.experience);
        tag.putInt("XpLevel", this.experienceLevel);
        tag.putInt("XpTotal", this.experienceTotal);
    }
}
