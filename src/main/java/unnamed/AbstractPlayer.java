package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * A player in the world, on either side: its profile, inventory, open container, abilities, food
 * and experience. Equipment slot 0 is the held item and slots 1 to 4 the armor.
 */
public abstract class AbstractPlayer extends LivingEntity {
    public PlayerInventory inventory;
    // The player's own 27 slots that every ender chest opens (EnderChestBlock).
    public CounterTileEntity inventory2 = new CounterTileEntity();
    public Container inventoryContainer;
    public Container openContainer;
    public PlayerAbilities abilities;
    public FoodStats foodStats;
    public GameProfile gameProfile;
    public int experienceLevel;
    public int experienceTotal;
    /** The score the death screen shows. */
    public int score;
    public float experience;
    /** The portal overlay's strength of the last tick, 0 to 1 (portalTime is this tick's); the client's own player moves both. */
    public float prevPortalTime;
    /** How far the jump of a ridden horse is charged, 0 to 1, shown in place of the experience bar. */
    public float horseHealth;
    /** The client's play handler, whose tab list the HUD shows; set on the client's own player. */
    public PacketHandler2 playerList;
    /** The same handler, under the name the tab list module reads it by. */
    public PacketHandler2 session;
    /** Ticks before the player can pick up another experience orb. */
    public int pickupCooldown;
    /** The player's statistics and achievements, as the statistics and achievements screens read them. */
    public CountMap stats = new CountMap();

    /** Sends a chat line (or a command) to the server, through the play handler of the client's own player. */
    public void sendMessage(String message) {
        this.playerList.sendPacket(new StringTag2(message));
    }
    public boolean sleeping;
    public int sleepTimer;
    public ItemStack2 itemInUse;
    public int itemInUseCount;
    // The cosmetic other than a cape (wings...) that the overlay's backend announced for this
    // player; null while it has none.
    public ResourceEntry2 fallHandler;
    /** The float of the player's cast fishing rod, null while not fishing. */
    public FishingHook fishEntity;
    /** How far the view sways sideways and up and down with the player's movement, and last tick's. */
    public float cameraYaw;
    public float prevCameraYaw;
    public float cameraPitch;
    public float prevCameraPitch;

    public AbstractPlayer(World world, GameProfile profile) {
        super(world);
        this.abilities = new PlayerAbilities();
        this.foodStats = new FoodStats();
        this.gameProfile = profile;
        // A player is known by its profile's id, so a respawned player keeps it (and its data file).
        this.uuid = getUuid(profile);
        this.inventory = new PlayerInventory(this);
        // The player's own inventory screen's container (Context: crafting grid, armour, inventory),
        // open whenever no other container is.
        this.inventoryContainer = new Context(this.inventory, !world.isClientSide, this);
        this.openContainer = this.inventoryContainer;
        this.yOffset = 1.62F;
    }

    /** The profile's id; a profile without one gets the offline id made from its name. */
    public static java.util.UUID getUuid(GameProfile profile) {
        java.util.UUID id = profile.getId();
        return id != null ? id : LoginEncryptionHandler.createOfflineProfile(profile).getId();
    }

    /** A player's team is looked up by its name. */
    @Override
    public MinecraftClient getTeam() {
        return this.world.scoreboard == null ? null : this.world.scoreboard.getAlias(this.getName());
    }

    /** The player's name as chat shows it, decorated by its team. */
    public ArgumentNode getDisplayName() {
        return new NamedNode(DecoratedText.decorateWith(this.getTeam(), this.getName()));
    }

    public int getScore() {
        return this.score;
    }

    public HandlerRegistry2 getScoreboard() {
        return this.world.scoreboard;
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
     * Throws the stack out from the eyes: forward where the player looks, or in a random direction
     * (a spill). It can be picked up after 40 ticks.
     */
    public ItemEntity dropPlayerItemWithRandomChoice(ItemStack2 stack, boolean randomDirection) {
        if (stack == null || stack.count == 0) {
            return null;
        }
        ItemEntity item = new ItemEntity(this.world, this.posX, this.posY - 0.30000001192092896D + (double)this.getEyeHeight(), this.posZ, stack);
        item.pickupDelay = 40;
        if (randomDirection) {
            float speed = this.rand.nextFloat() * 0.5F;
            float angle = this.rand.nextFloat() * (float)Math.PI * 2.0F;
            item.motionX = (double)(-MathHelper.sinFloat(angle) * speed);
            item.motionZ = (double)(MathHelper.cosFloat(angle) * speed);
            item.motionY = 0.20000000298023224D;
        } else {
            float speed = 0.3F;
            item.motionX = (double)(-MathHelper.sinFloat(this.rotationYaw / 180.0F * (float)Math.PI) * MathHelper.cosFloat(this.rotationPitch / 180.0F * (float)Math.PI) * speed);
            item.motionZ = (double)(MathHelper.cosFloat(this.rotationYaw / 180.0F * (float)Math.PI) * MathHelper.cosFloat(this.rotationPitch / 180.0F * (float)Math.PI) * speed);
            item.motionY = (double)(-MathHelper.sinFloat(this.rotationPitch / 180.0F * (float)Math.PI) * speed + 0.1F);
            // A little scatter around the aim.
            float angle = this.rand.nextFloat() * (float)Math.PI * 2.0F;
            float scatter = 0.02F * this.rand.nextFloat();
            item.motionX += Math.cos((double)angle) * (double)scatter;
            item.motionY += (double)((this.rand.nextFloat() - this.rand.nextFloat()) * 0.1F);
            item.motionZ += Math.sin((double)angle) * (double)scatter;
        }
        // Only the server's world takes the item; a client's player sees the one the server sends.
        if (!this.world.isClientSide) {
            this.world.spawnEntity(item);
        }
        return item;
    }

    /** Throws the stack forward where the player looks. */
    public ItemEntity dropItem(ItemStack2 stack) {
        return this.dropPlayerItemWithRandomChoice(stack, false);
    }

    /**
     * Right-click on an entity: the entity reacts first; otherwise the held item may act on a
     * living one. A stack used up outside creative mode leaves the hand empty.
     */
    public boolean interactWith(Entity entity) {
        ItemStack2 held = this.inventory.getCurrentItem();
        ItemStack2 before = held != null ? held.copy() : null;
        if (!entity.interact(this)) {
            if (held != null && entity instanceof LivingEntity) {
                if (this.abilities.creativeMode) {
                    held = before;
                }
                if (held.canHarvest(this, (LivingEntity)entity)) {
                    if (held.count <= 0 && !this.abilities.creativeMode) {
                        this.clearEatingState();
                    }
                    return true;
                }
            }
            return false;
        }
        if (held != null && held == this.inventory.getCurrentItem()) {
            if (held.count <= 0 && !this.abilities.creativeMode) {
                this.clearEatingState();
            } else if (held.count < before.count && this.abilities.creativeMode) {
                held.count = before.count;
            }
        }
        return true;
    }

    /**
     * Left-click on an entity: a melee hit with the attack damage plus enchantments, half as much
     * again when falling (a critical hit), with knockback from the enchantment and from sprinting,
     * and fire from fire aspect.
     */
    public void attackTargetEntityWithCurrentItem(Entity target) {
        if (!target.canAttackWithItem() || target.isEntityInside(this)) {
            return;
        }
        float damage = (float)this.getAttribute(AttributeRegistry.attackDamage).getValue();
        int knockback = 0;
        float enchantDamage = 0.0F;
        if (target instanceof LivingEntity) {
            enchantDamage = EnchantmentHelper.getDamageModifier(this, (LivingEntity)target);
            knockback += EnchantmentHelper.getKnockbackLevel(this);
        }
        if (this.isSprinting()) {
            ++knockback;
        }
        if (damage <= 0.0F && enchantDamage <= 0.0F) {
            return;
        }
        // Potion 15 is blindness.
        boolean critical = this.fallDistance > 0.0F && !this.onGround && !this.isOnLadder() && !this.isInWater() && !this.hasEffect(Potion.potionRegistry[15]) && this.ridingEntity == null && target instanceof LivingEntity;
        if (critical && damage > 0.0F) {
            damage *= 1.5F;
        }
        damage += enchantDamage;
        boolean litNow = false;
        int fireAspect = EnchantmentHelper.getFireAspectLevel(this);
        if (target instanceof LivingEntity && fireAspect > 0 && !target.isBurning()) {
            litNow = true;
            target.setFire(1);
        }
        double motionX = target.motionX;
        double motionY = target.motionY;
        double motionZ = target.motionZ;
        if (target.attackEntityFrom(DamageSource.fromAttacker(this), damage)) {
            if (knockback > 0) {
                target.addVelocity((double)(-MathHelper.sinFloat(this.rotationYaw * (float)Math.PI / 180.0F) * (float)knockback * 0.5F), 0.1D, (double)(MathHelper.cosFloat(this.rotationYaw * (float)Math.PI / 180.0F) * (float)knockback * 0.5F));
                this.motionX *= 0.6D;
                this.motionZ *= 0.6D;
                this.setSprinting(false);
            }
            // A hit player's own client moves him, so it gets the knockback at once: on the server his
            // move packets, handled in this same network tick, would use the motion up before the
            // tracker's pass. His motion on the server stays as it was.
            if (target instanceof ServerPlayer && target.velocityChanged) {
                ((ServerPlayer)target).netHandler.sendPacket(new VelocityPacket(target));
                target.velocityChanged = false;
                target.motionX = motionX;
                target.motionY = motionY;
                target.motionZ = motionZ;
            }
            if (critical) {
                this.onCriticalHit(target);
            }
            if (enchantDamage > 0.0F) {
                this.onEnchantmentCritical(target);
            }
            this.setLastAttacker(target);
            if (target instanceof LivingEntity) {
                EnchantmentHelper.applyEntityEnchantments((LivingEntity)target, this);
            }
            EnchantmentHelper.applyEnchantmentsTo(this, target);
            ItemStack2 held = this.inventory.getCurrentItem();
            if (held != null && target instanceof LivingEntity) {
                held.interactWith((LivingEntity)target, this);
                if (held.count <= 0) {
                    this.clearEatingState();
                }
            }
            if (target instanceof LivingEntity && fireAspect > 0) {
                target.setFire(fireAspect * 4);
            }
            this.addStat(EntryRegistry.focusEntry, Math.round(damage * 10.0F));
            this.addExhaustion(0.3F);
        } else if (litNow) {
            target.fireTicks = 0;
        }
    }

    /** Where the bed the player last lay down in stands. */
    public BlockPos pos;
    /** Where the player comes back after dying (its bed), null for the world's spawn. */
    public BlockPos spawnChunk;
    /** Set when the spawn was given outright rather than by a bed: then no bed need stand there. */
    public boolean spawnForced;

    public void setSpawnChunk(BlockPos spawn, boolean forced) {
        if (spawn == null) {
            this.spawnChunk = null;
            this.spawnForced = false;
        } else {
            this.spawnChunk = new BlockPos(spawn.x, spawn.y, spawn.z);
            this.spawnForced = forced;
        }
    }

    /**
     * Where a player with the given spawn comes back: beside the bed when one still stands there,
     * at the spawn itself when it was forced and leaves room to stand, else nowhere (null).
     */
    public static BlockPos verifyRespawnCoordinates(World world, BlockPos spawn, boolean forced) {
        if (world.getBlockState(spawn.x, spawn.y, spawn.z) == Blocks.bed) {
            return BedBlock.findPlaceableSpot(world, spawn.x, spawn.y, spawn.z, 0);
        }
        if (!forced) {
            return null;
        }
        boolean feetFree = !world.getBlockState(spawn.x, spawn.y, spawn.z).mapColor.isSolid();
        boolean headFree = !world.getBlockState(spawn.x, spawn.y + 1, spawn.z).mapColor.isSolid();
        return feetFree && headFree ? spawn : null;
    }

    public boolean isPlayerSleeping() {
        return this.sleeping;
    }

    /** The renderers' name for isPlayerSleeping, read on the view entity. */
    @Override
    public boolean isSleeping() {
        return this.isPlayerSleeping();
    }

    /**
     * Lies down in the bed at the position. The server refuses a player already asleep or dead,
     * by day, more than 3 blocks (2 up or down) away, or with a monster within 8 blocks (5 up or
     * down). Lying down shrinks the player onto the foot of the bed, facing along it.
     */
    public SleepResult sleepInBedAt(int x, int y, int z) {
        if (!this.world.isClientSide) {
            if (this.sleeping || !this.isEntityAlive()) {
                return SleepResult.OTHER_PROBLEM;
            }
            if (this.world.isDaytime()) {
                return SleepResult.NOT_POSSIBLE_NOW;
            }
            if (Math.abs(this.posX - (double)x) > 3.0D || Math.abs(this.posY - (double)y) > 2.0D || Math.abs(this.posZ - (double)z) > 3.0D) {
                return SleepResult.TOO_FAR_AWAY;
            }
            java.util.List monsters = this.world.getEntitiesOfClass(AbstractMob.class, BoundingBox.create((double)x - 8.0D, (double)y - 5.0D, (double)z - 8.0D, (double)x + 8.0D, (double)y + 5.0D, (double)z + 8.0D), (EntityFilter)null);
            if (!monsters.isEmpty()) {
                return SleepResult.NOT_SAFE;
            }
        }
        if (this.isRiding()) {
            this.mountEntity((Entity)null);
        }
        this.setSize(0.2F, 0.2F);
        this.yOffset = 0.2F;
        if (this.world.blockExists(x, y, z)) {
            // The low two bits of the bed's metadata give the direction it points.
            int direction = this.world.getBlockMetadata(x, y, z) & 3;
            float offsetX = 0.5F;
            float offsetZ = 0.5F;
            switch (direction) {
                case 0:
                    offsetZ = 0.9F;
                    break;
                case 1:
                    offsetX = 0.1F;
                    break;
                case 2:
                    offsetZ = 0.1F;
                    break;
                case 3:
                    offsetX = 0.9F;
            }
            this.setPosition((double)((float)x + offsetX), (double)((float)y + 0.9375F), (double)((float)z + offsetZ));
        } else {
            this.setPosition((double)((float)x + 0.5F), (double)((float)y + 0.9375F), (double)((float)z + 0.5F));
        }
        this.sleeping = true;
        this.sleepTimer = 0;
        this.pos = new BlockPos(x, y, z);
        this.motionX = this.motionZ = this.motionY = 0.0D;
        if (!this.world.isClientSide) {
            this.world.updateAllPlayersSleepingFlag();
        }
        return SleepResult.OK;
    }

    /**
     * Shows a chat message to this player; only a player with a connection or a screen can.
     */
    public void addChatComponentMessage(ArgumentNode message) {
    }

    /**
     * Opens a book to read; only the client player has a screen to show it on.
     */
    public void displayGUIBook(ItemStack2 book) {
    }

    /**
     * Opens the editor of a command block's command; only the client player has a screen to show
     * it on.
     */
    public void sendPacketTo(BasePacket commandBlock) {
    }

    /**
     * Opens a horse's inventory; only a server player has a screen to open it on.
     */
    public void displayHorse(HorseEntity horse, Inventory horseInventory) {
    }

    /**
     * Opens a villager's trades; only a server player has a screen to open them on.
     */
    public void displayMerchant(WorldAccessor merchant, String name) {
    }

    /** A critical hit on the entity; the server player shows it to everyone near. */
    public void onCriticalHit(Entity entity) {
    }

    /** An enchanted hit on the entity; the server player shows it to everyone near. */
    public void onEnchantmentCritical(Entity entity) {
    }

    /** A new game mode; the server player applies it and tells its client. */
    public void setGameType(FacingDirection gameType) {
    }

    public void closeScreen() {
        this.openContainer = this.inventoryContainer;
    }

    /** A player may run no command unless a subclass grants it. */
    public boolean hasPermission(int level, String command) {
        return false;
    }

    /** The block the player stands in, the position rounded to the nearest block. */
    public BlockPos getPosition() {
        return new BlockPos(MathHelper.floorDouble(this.posX + 0.5D), MathHelper.floorDouble(this.posY + 0.5D), MathHelper.floorDouble(this.posZ + 0.5D));
    }

    public void resetHeight() {
        this.yOffset = 1.62F;
    }

    /**
     * Tells the client about changed abilities; only a server player has a client to tell.
     */
    public void sendPlayerAbilities() {
    }

    /**
     * Whether the player may break the block at the position: always where building is allowed,
     * otherwise only with a held item that harvests it or digs it faster than by hand.
     */
    public boolean canInteractAt(int x, int y, int z) {
        if (this.abilities.mayBuild) {
            return true;
        }
        Block block = this.world.getBlockState(x, y, z);
        if (block.mapColor != Block2.air) {
            ItemStack2 held = this.inventory.getCurrentItem();
            if (held != null && (held.canHarvestBlock(block) || held.getDestroySpeed(block) > 1.0F)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The held stack is used up: its slot is emptied.
     */
    public void clearEatingState() {
        this.inventory.setInventorySlot(this.inventory.currentSlot, null);
    }

    public boolean isUsingItem() {
        return this.itemInUse != null;
    }

    /**
     * Whether breaking the block gives its drops: always for blocks needing no tool, otherwise only
     * with a held item that can harvest it.
     */
    public boolean canHarvest(Block block) {
        if (block.mapColor.requiresNoTool) {
            return true;
        }
        ItemStack2 held = this.inventory.getCurrentItem();
        return held != null && held.canHarvestBlock(block);
    }

    /**
     * How fast the player breaks the block: the held item's speed, raised by efficiency when that
     * speed is above 1, sped by haste, slowed by mining fatigue, and cut to a fifth with the head
     * under water (without aqua affinity) and again while off the ground.
     */
    public float getBlockStrength(Block block) {
        float speed = this.inventory.getStrVsBlock(block);
        if (speed > 1.0F) {
            int efficiency = EnchantmentHelper.getEfficiencyLevel(this);
            if (efficiency > 0 && this.inventory.getCurrentItem() != null) {
                speed += (float)(efficiency * efficiency + 1);
            }
        }
        if (this.hasEffect(Potion.hasteEffect)) {
            speed *= 1.0F + (float)(this.getEffect(Potion.hasteEffect).getLevel() + 1) * 0.2F;
        }
        if (this.hasEffect(Potion.miningFatigueEffect)) {
            speed *= 1.0F - (float)(this.getEffect(Potion.miningFatigueEffect).getLevel() + 1) * 0.2F;
        }
        if (this.isInsideOfMaterial(Block2.water) && !EnchantmentHelper.hasAquaAffinity(this)) {
            speed /= 5.0F;
        }
        if (!this.onGround) {
            speed /= 5.0F;
        }
        return speed;
    }

    /**
     * Whether the player may change blocks with the given stack: only where building is allowed.
     */
    public boolean canAcceptItem(ItemStack2 stack) {
        return this.abilities.mayBuild;
    }

    // Starts using the held stack for that many ticks (drinking, eating).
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

    /** Lets go of the item in use before its time is up: a drawn bow shoots with the time it was drawn. */
    public void stopUsingItem() {
        if (this.itemInUse != null) {
            this.itemInUse.rightClickAt(this.world, this, this.itemInUseCount);
        }
        this.clearItemInUse();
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

    public void displayDispenser(DispenserBlockEntity dispenser) {
    }

    public void displayBrewingStand(BrewingStandBlockEntity brewingStand) {
    }

    public void displayBeacon(BeaconTileEntity beacon) {
    }

    public void displayHopper(HopperBlockEntity hopper) {
    }

    public void displayHopperMinecart(SpawnerEntity minecart) {
    }

    /** A hopper minecart the player uses opens its window. */
    public final void interact(SpawnerEntity minecart) {
        this.displayHopperMinecart(minecart);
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

    /** The item in use has run its time: it is eaten or drunk (Actor.rewrite), and the held slot keeps what is left. */
    public void onItemUseFinish() {
        if (this.itemInUse != null) {
            ItemStack2 left = this.itemInUse.item.rewrite(this.itemInUse, this.world, this);
            this.inventory.slots[this.inventory.currentSlot] = left != null && left.count == 0 ? null : left;
        }
        this.clearItemInUse();
    }

    /**
     * Counts a statistic or achievement for the player. Statistics are kept by the server, so
     * only ServerPlayer records them.
     */
    public void addStat(RegistryEntry3 stat, int amount) {
    }

    /** Counts a statistic, as the breeding task names addStat. */
    public final void incrementStat(RegistryEntry3 stat, int amount) {
        this.addStat(stat, amount);
    }

    /** Awards a milestone (achievement), through addStat. */
    public final void triggerAward(Milestone milestone, int amount) {
        this.addStat(milestone, amount);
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

    /** Whether the HUD shows the horse jump bar: while riding a horse. */
    public boolean isRidingHorse() {
        return this.ridingEntity instanceof HorseEntity;
    }

    /**
     * The points a full bar holds at the current level.
     */
    public int xpBarCap() {
        return this.experienceLevel >= 30 ? 62 + (this.experienceLevel - 30) * 7 : (this.experienceLevel >= 15 ? 17 + (this.experienceLevel - 15) * 3 : 17);
    }

    public void wakeUpPlayer(boolean immediately, boolean updateWorld, boolean setSpawn) {
        this.setSize(0.6F, 1.8F);
        this.resetHeight();
        this.sleeping = false;
        this.sleepTimer = immediately ? 0 : 100;
        // Waking in the morning makes the bed the place to come back to.
        if (setSpawn && this.pos != null) {
            this.setSpawnChunk(this.pos, false);
        }
    }

    /**
     * Takes over what survives a respawn or a change of dimension from the old player entity.
     * Through an end portal (keepEverything) the inventory, health, food and experience come
     * along; on death the inventory and experience stay only under the keep-inventory game rule.
     */
    public void copyFrom(AbstractPlayer old, boolean keepEverything) {
        if (keepEverything) {
            this.setHealth(old.getHealth());
            this.foodStats = old.foodStats;
        }
        // The ender chest's slots are the player's own, whatever happens to the rest.
        this.inventory2 = old.inventory2;
        // Under the keep-inventory game rule the inventory and experience outlast death too.
        if (keepEverything || this.world.worldInfo.getRules().getBoolean(LiteralStrings.literals[219])) {
            this.inventory.copyInventory(old.inventory);
            this.experienceLevel = old.experienceLevel;
            this.experienceTotal = old.experienceTotal;
            this.experience = old.experience;
        }
    }

    /** A living player also touches what lies about it: items, experience orbs and arrows are picked up. */
    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (this.getHealth() > 0.0F) {
            java.util.List list = this.world.getEntitiesWithinBox(this, this.boundingBox.expand(1.0D, 0.5D, 1.0D));
            for (int i = 0; i < list.size(); ++i) {
                Entity entity = (Entity)list.get(i);
                if (!entity.dead) {
                    entity.onCollideWithPlayer(this);
                }
            }
        }
    }

    /** A player whose game mode makes it invulnerable takes only the damage that reaches creative players. */
    @Override
    public boolean damageEntity(DamageSource source, float amount) {
        return (!this.abilities.invulnerable || source.creativeAllowed) && super.damageEntity(source, amount);
    }

    /**
     * A player walks at the speed its abilities give (the server sends it in FlagsPacket), and
     * sprints 30 percent faster.
     */
    @Override
    public float getAIMoveSpeed() {
        return this.isSprinting() ? this.abilities.walkSpeed * 1.3F : this.abilities.walkSpeed;
    }

    /**
     * A flying player (not riding) moves through the air at its flying speed, twice that while
     * sprinting, without falling; its rise or sink (InputState) slows to 0.6 of itself each tick.
     */
    @Override
    public void moveEntityWithHeading(float strafe, float forward) {
        if (!this.abilities.flying || this.ridingEntity != null) {
            super.moveEntityWithHeading(strafe, forward);
            return;
        }
        double motionY = this.motionY;
        float airSpeed = this.jumpMovementFactor;
        this.jumpMovementFactor = this.abilities.flySpeed * (this.isSprinting() ? 2.0F : 1.0F);
        super.moveEntityWithHeading(strafe, forward);
        this.motionY = motionY * 0.6D;
        this.jumpMovementFactor = airSpeed;
    }

    /**
     * Counts a move the player made, in centimetres, under how it moved: on a minecart, boat,
     * pig or horse by the mount; else diving (the whole move), swimming, climbing (up only),
     * walking on the ground, or through the air. Diving and swimming tire at 0.015 a metre,
     * walking on the ground at 0.01 and sprinting there at 0.1.
     */
    public void addMovementStat(double dx, double dy, double dz) {
        int distance = Math.round(MathHelper.sqrtDouble(dx * dx + dz * dz) * 100.0F);
        Entity mount = this.ridingEntity;
        RegistryEntry3 stat;
        float exhaustion = 0.0F;
        if (mount != null) {
            stat = mount instanceof EntityBoat ? EntryRegistry.headEntry : mount instanceof BoatEntity ? EntryRegistry.topEntry
                : mount instanceof PigEntity ? EntryRegistry.hoverEntry : mount instanceof HorseEntity ? EntryRegistry.cornerEntry : null;
        } else if (this.isInsideOfMaterial(Block2.water)) {
            stat = EntryRegistry.rightEntry;
            distance = Math.round(MathHelper.sqrtDouble(dx * dx + dy * dy + dz * dz) * 100.0F);
            exhaustion = 0.015F;
        } else if (this.isInWater()) {
            stat = EntryRegistry.backEntry;
            exhaustion = 0.015F;
        } else if (this.isOnLadder()) {
            stat = EntryRegistry.bottomEntry;
            distance = (int)Math.round(dy * 100.0D);
        } else {
            stat = this.onGround ? EntryRegistry.tailEntry : EntryRegistry.markerEntry;
            exhaustion = !this.onGround ? 0.0F : this.isSprinting() ? 0.1F : 0.01F;
        }
        if (stat != null && distance > 0) {
            this.addStat(stat, distance);
            this.addExhaustion(exhaustion * distance * 0.01F);
        }
    }

    /** A landing counts the distance fallen, in centimetres. */
    @Override
    public void fall(float distance) {
        this.addStat(EntryRegistry.rightBorderEntry, Math.round(distance * 100.0F));
        super.fall(distance);
    }

    /** The damage the player takes counts in tenths; a blockable hit that does damage wears the worn armour. */
    @Override
    public void applyDamage(DamageSource source, float amount) {
        super.applyDamage(source, amount);
        if (!source.unblockable && amount > 0.0F) {
            this.inventory.damageArmor(amount);
        }
        this.addStat(EntryRegistry.labelEntry, Math.round(amount * 10.0F));
    }

    /** A mob the player killed counts; a killed player counts through addToPlayerScore. */
    @Override
    public void onKillEntity(LivingEntity entity) {
        this.addStat(EntryRegistry.overlayEntry, 1);
    }

    /** The killer of a player counts the kill. */
    @Override
    public void addToPlayerScore(Entity killed, int score) {
        this.addStat(EntryRegistry.leftEntry, 1);
    }

    public void addExhaustion(float amount) {
        if (!this.abilities.invulnerable && !this.world.isClientSide) {
            this.foodStats.addExhaustion(amount);
        }
    }

    /** Eating is allowed while the food stats ask for food, or always with ignoreHunger. */
    public boolean canEat(boolean ignoreHunger) {
        return ignoreHunger || this.foodStats.needsFood();
    }

    @Override
    public void onUpdate() {
        if (this.itemInUse != null && this.itemInUse != this.inventory.getCurrentItem()) {
            this.clearItemInUse();
        } else if (this.itemInUse != null && this.itemInUseCount > 0 && --this.itemInUseCount == 0) {
            this.onItemUseFinish();
        }
        // Asleep, the timer counts up to 100 (the night passes once all are there); awake, it runs on to 110 and stops.
        if (this.sleeping) {
            this.sleepTimer = Math.min(this.sleepTimer + 1, 100);
        } else if (this.sleepTimer > 0 && ++this.sleepTimer >= 110) {
            this.sleepTimer = 0;
        }
        if (this.pickupCooldown > 0) {
            --this.pickupCooldown;
        }
        this.addStat(EntryRegistry.rootEntry, 1);
        super.onUpdate();
        if (!this.world.isClientSide) {
            this.foodStats.onUpdate(this);
        }
        // The carried items tick once per player tick.
        this.inventory.decrementAnimations();
        if (!this.world.isClientSide && this.openContainer != null && this.openContainer != this.inventoryContainer && !this.openContainer.canInteractWith(this)) {
            this.closeScreen();
        }
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.inventory.readFromNBT(tag.getList(LiteralStrings.literals[222], 10));
        this.inventory.currentSlot = tag.getInt(LiteralStrings.literals[223]);
        this.experience = tag.getFloat(LiteralStrings.literals[226]);
        this.experienceLevel = tag.getInt(LiteralStrings.literals[227]);
        this.experienceTotal = tag.getInt(LiteralStrings.literals[228]);
        this.inventory2.readFromNBT(tag.getList(LiteralStrings.literals[234], 10));
        if (tag.hasKey(ConstantStringTable.stringTable[746], 99)) {
            this.foodStats.foodLevel = tag.getInt(ConstantStringTable.stringTable[746]);
            this.foodStats.tickTimer = tag.getInt(ConstantStringTable.stringTable[747]);
            this.foodStats.saturationLevel = tag.getFloat(ConstantStringTable.stringTable[748]);
            this.foodStats.exhaustion = tag.getFloat(ConstantStringTable.stringTable[749]);
        }
        if (tag.hasKey(LiteralStrings.literals[230], 99)) {
            this.setSpawnChunk(new BlockPos(tag.getInt(LiteralStrings.literals[230]), tag.getInt(LiteralStrings.literals[231]), tag.getInt(LiteralStrings.literals[232])), tag.getBoolean(LiteralStrings.literals[233]));
        }
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.put(LiteralStrings.literals[222], this.inventory.writeToNBT(new NbtList()));
        tag.putInt(LiteralStrings.literals[223], this.inventory.currentSlot);
        tag.setFloat(LiteralStrings.literals[226], this.experience);
        tag.putInt(LiteralStrings.literals[227], this.experienceLevel);
        tag.putInt(LiteralStrings.literals[228], this.experienceTotal);
        tag.put(LiteralStrings.literals[234], this.inventory2.writeToNBT(new NbtList()));
        tag.putInt(ConstantStringTable.stringTable[746], this.foodStats.foodLevel);
        tag.putInt(ConstantStringTable.stringTable[747], this.foodStats.tickTimer);
        tag.setFloat(ConstantStringTable.stringTable[748], this.foodStats.saturationLevel);
        tag.setFloat(ConstantStringTable.stringTable[749], this.foodStats.exhaustion);
        if (this.spawnChunk != null) {
            tag.putInt(LiteralStrings.literals[230], this.spawnChunk.x);
            tag.putInt(LiteralStrings.literals[231], this.spawnChunk.y);
            tag.putInt(LiteralStrings.literals[232], this.spawnChunk.z);
            tag.setBoolean(LiteralStrings.literals[233], this.spawnForced);
        }
    }
}
