/*
 * Server-side player that keeps one connected client in step with the game: it turns game events
 * (opening containers, potion changes, damage, sleeping, riding, dimension changes, death) into
 * packets sent through netHandler. Per-tick sync happens in two methods: onUpdate drains the
 * queued entity removals and chunk sends and checks the open container, while onUpdateEntity runs
 * the base entity tick and then pushes health, food, experience and scoreboard changes only when
 * they differ from the last values sent. The last-sent fields start at impossible values and are
 * reset to -1 after respawn, dimension change or level gain, so the next tick always resends them.
 * Every container window follows one sequence: advance the window id, send the open packet, build
 * the container with that id, then register this player as its listener.
 */
package unnamed;

import com.google.common.collect.Sets;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerPlayer extends AbstractPlayer implements Packet2, CommandSender
{
    private static Logger LOGGER = LogManager.getLogger();
    
    /**
     * Spawn protection countdown: set to 60 in the constructor and lowered once per onUpdate;
     * while positive, attackEntityFrom refuses all damage except falling out of the world.
     */
    private int invulnerableTicks;
    public ClientCacheWorker client;
    public boolean conqueredEnd;
    public double managedPosX;
    public float lastHealth;
    public long lastActiveTime;
    private ChatVisibility chatVisibility;
    /**
     * Chunk coordinates waiting to be sent; onUpdate sends a bounded batch each tick and leaves
     * unready chunks in the list for later.
     */
    public List pendingChunks;
    private ChatMode chatMode;
    private float lastScoreHealth;
    public PlayNetHandler netHandler;
    private boolean chatColors;
    public StatsFile statsFile;
    private int lastExperience;
    private boolean wasHungry;
    public double managedPosZ;
    public PlayerState state;
    private int lastFoodLevel;
    private PlayerSettings settings;
    public int ping;
    /**
     * While true, single-slot updates and held-item updates are not sent to the client.
     */
    public boolean changingQuantityOnly;
    /**
     * Id of the most recently opened window, cycled by nextWindowId through 1 to 100.
     */
    private int currentWindowId;
    /**
     * Entity ids waiting to be removed on the client; onUpdate sends them in packets of at most
     * 127 ids.
     */
    private List pendingRemovals;
    public PlayerInteractor interactionManager;
    private String language;

    /** Keeps the language, chat visibility and chat colours the client sent. */
    public void applySettings(StatusEntry packet) {
        this.language = packet.kind;
        this.chatVisibility = packet.context;
        this.chatColors = packet.enabled;
    }
    
    @Override
    public final SleepResult sleepInBedAt(final int x, final int y, final int z) {
        final SleepResult result;
        // Only a successful sleep is broadcast; any other result is returned unchanged and nothing
        // is sent.
        if ((result = super.sleepInBedAt(x, y, z)) == SleepResult.OK) {
            // The same packet goes to every tracking client and then to this player, after its
            // position has been resynced so the client sees it in the bed.
            final PositionTag packet = new PositionTag(this, x, y, z);
            ((ServerLevel)this.world).entityTracker.sendToTracking(this, packet);
            this.netHandler.setPlayerLocation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
            this.netHandler.sendPacket(packet);
        }
        return result;
    }
    
    @Override
    public final boolean canAttackPlayer(final AbstractPlayer player) {
        // Both the server-wide PvP switch and the base rules must allow the attack.
        return this.client.pvpEnabled && super.canAttackPlayer(player);
    }
    
    public ServerPlayer(final ClientCacheWorker mainClient, final ServerLevel world, final GameProfile gameProfile, final PlayerInteractor interactionManager) {
        super(world, gameProfile);
        final String[] strings = FallbackStrings.VALUES;
        this.pendingChunks = new LinkedList<>();
        this.pendingRemovals = new LinkedList<>();
        // The last-sent values start at impossible values so the first onUpdateEntity tick always
        // sends health, food, score and experience.
        this.lastScoreHealth = Float.MIN_VALUE;
        this.lastHealth = -1.0E8f;
        this.lastFoodLevel = -99999999;
        this.wasHungry = true;
        this.lastExperience = -99999999;
        // Gives 60 ticks of spawn protection, counted down in onUpdate.
        this.invulnerableTicks = 60;
        this.lastActiveTime = System.currentTimeMillis();
        // The interactor and the player point at each other; it must be linked before the player
        // is used.
        interactionManager.player = this;
        this.interactionManager = interactionManager;
        final BlockPos spawnPoint = world.getSpawnPoint();
        int x = spawnPoint.x;
        int z = spawnPoint.z;
        int y = spawnPoint.y;
        // In worlds with sky, outside adventure mode, the spawn is spread at random: max is 10, so
        // nextInt(20) - 10 gives offsets from -10 to 9 on x and z, and y is lifted to the top
        // solid block at the new column.
        if (!world.provider.hasNoSky) {
            if (world.worldInfo.getGameType() != FacingDirection.ADVENTURE) {
                final int max = Math.max(5, 10);
                x += this.rand.nextInt(max << 1) - max;
                z += this.rand.nextInt(max << 1) - max;
                y = world.getTopSolidBlock(x, z);
            }
        }
        this.client = mainClient;
        final PlayerList2 playerList = mainClient.profileCache;
        final UUID uuid = this.uuid;
        StatsFile statsFile;
        // Stats are cached per UUID in the player list, so a returning player reuses the loaded
        // file instead of reading it again.
        if ((statsFile = (uuid == null) ? null : (StatsFile)playerList.playerStats.get(uuid)) == null) {
            final File statsDir = new File(playerList.server.getWorld(0).saveHandler.getCacheDir(), StringPool.VALUES[58]);
            final File file = new File(statsDir, uuid.toString() + TextPool.VALUES[372]);
            File oldFile;
            // If no file exists under the UUID name but one exists under the player name, it is
            // renamed so earlier stats carry over.
            if (!file.exists() && (oldFile = new File(statsDir, this.getName() + TextPool.VALUES[372])).exists() && oldFile.isFile()) {
                oldFile.renameTo(file);
            }
            (statsFile = new StatsFile(playerList.server, file)).load();
            playerList.playerStats.put(uuid, statsFile);
        }
        this.statsFile = statsFile;
        this.stepHeight = 0.0f;
        this.yOffset = 0.0f;
        // Centres the player on the chosen block, then moves it up one block at a time until its
        // bounding box hits nothing, so it never spawns inside terrain.
        this.setLocationAndAngles(x + 0.5, y, z + 0.5, 0.0f, 0.0f);
        while (!world.getCollidingBoundingBoxes(this, this.boundingBox).isEmpty()) {
            this.setPosition(this.posX, this.posY + 1.0, this.posZ);
        }
    }
    
    @Override
    public final void setItemInUse(final ItemStack2 itemStack, final int n) {
        super.setItemInUse(itemStack, n);
        // Only items whose action is eating trigger animation code 3, sent to trackers and to the
        // player itself.
        if (itemStack != null && itemStack.item != null && itemStack.item.getFacing() == EffectCategory.EAT) {
            ((ServerLevel)this.world).entityTracker.sendToTrackingAndSelf(this, new AnimationPacket(this, 3));
        }
    }
    
    @Override
    public final void copyFrom(final AbstractPlayer player, final boolean b) {
        super.copyFrom(player, b);
        // Resetting the last-sent values after copying a previous player forces a full resync on
        // the next tick; queued entity removals from the old instance are carried over so the
        // client still drops them.
        this.lastExperience = -1;
        this.lastHealth = -1.0f;
        this.lastFoodLevel = -1;
        this.pendingRemovals.addAll(((ServerPlayer)player).pendingRemovals);
    }
    
    @Override
    public final void travelToDimension(int targetDimension) {
        // Leaving the End (from dimension 1 to 1) does not move the player: it is removed from the
        // world, marked as having conquered the End, and sent a packet with code 4, then the
        // method returns.
        if (this.dimension == 1 && targetDimension == 1) {
            this.addStat(ItemRegistry.hayBlock, 1);
            this.world.removeEntity(this);
            this.conqueredEnd = true;
            this.netHandler.sendPacket(new TypedWeightedItem(4, 0.0f));
            return;
        }
        // Entering the End from the overworld places the player at the target dimension's
        // entrance, when one is defined, before the normal transfer below.
        if (this.dimension == 0 && targetDimension == 1) {
            this.addStat(ItemRegistry.brickBlock, 1);
            final ServerLevel targetWorld = this.client.getWorld(targetDimension);
            final BlockPos entrance;
            if ((entrance = targetWorld.provider.getEntranceLocation()) != null) {
                this.netHandler.setPlayerLocation(entrance.x, entrance.y, entrance.z, 0.0f, 0.0f);
            }
            targetDimension = 1;
        }
        else {
            this.addStat(ItemRegistry.poseItem, 1);
        }
        // moves this player from the old dimension's world into the new one
        final PlayerList2 playerList = this.client.profileCache;
        final int oldDimension = this.dimension;
        final ServerLevel oldWorld = playerList.server.getWorld(this.dimension);
        // The dimension is changed before the new world is looked up, since the lookup uses
        // this.dimension.
        this.dimension = targetDimension;
        final ServerLevel newWorld = playerList.server.getWorld(this.dimension);
        this.netHandler.sendPacket(new RespawnPacket(this.dimension, this.world.difficulty, this.world.worldInfo.getWorldType(), this.interactionManager.gameType));
        // The order matters: the respawn packet is sent first, then the player leaves the old
        // world, is moved into the new one, gets its location, time, weather and inventory
        // resynced, and finally has each active effect sent again.
        oldWorld.removePlayerEntityDangerously(this);
        this.dead = false;
        PlayerList2.transferEntityToWorld(this, oldDimension, oldWorld, newWorld);
        PlayerList2.updatePlayerWorld(this, oldWorld);
        this.netHandler.setPlayerLocation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
        this.interactionManager.world = newWorld;
        PlayerList2.updateTimeAndWeather(this, newWorld);
        PlayerList2.syncPlayerInventory(this);
        for (final ItemSlot effect : (Collection<ItemSlot>)this.getActiveEffects()) {
            this.netHandler.sendPacket(new StackSnapshot(this.entityId, effect));
        }
        // Forces health, food and experience to be resent on the next tick in the new dimension.
        this.lastExperience = -1;
        this.lastHealth = -1.0f;
        this.lastFoodLevel = -1;
    }
    
    @Override
    public final void handleOpenWindow(final Container container, final int n, final ItemStack2 itemStack) {
        // Slots of type ItemStackTracker are never sent here, and no slot is sent while
        // changingQuantityOnly is set.
        if (!(container.getSlot(n) instanceof ItemStackTracker) && !this.changingQuantityOnly) {
            this.netHandler.sendPacket(new SerializableEntry(container.windowId, n, itemStack));
        }
    }
    
    @Override
    public final void onItemUseFinish() {
        // Status code 9 is sent before the base logic finishes using the item.
        this.netHandler.sendPacket(new EntityStatusPacket(this, (byte)9));
        super.onItemUseFinish();
    }
    
    @Override
    public final void onEnchantmentCritical(final Entity entity) {
        ((ServerLevel)this.world).entityTracker.sendToTrackingAndSelf(this, new AnimationPacket(entity, 5));
    }
    
    @Override
    public final void displayHopper(final HopperBlockEntity hopper) {
        // The hopper window uses type 9 and its size is the hopper's item count.
        this.nextWindowId();
        this.netHandler.sendPacket(new ItemStackPacket(this.currentWindowId, 9, hopper.getName(), hopper.items.length, hopper.hasCustomName()));
        this.openContainer = new ContainerChest(this.inventory, hopper);
        this.openContainer.windowId = this.currentWindowId;
        // Registering as listener makes container changes reach this player through the Packet2
        // callbacks such as handleOpenWindow.
        this.openContainer.addListener((Packet2)this);
    }
    
    @Override
    public final void onFinishedPotionEffect(final ItemSlot effect) {
        super.onFinishedPotionEffect(effect);
        this.netHandler.sendPacket(new SlotUpdatePacket(this.entityId, effect));
    }
    
    /**
     * Extracts the host from the remote address text: keeps what follows the first marker (the
     * whole text if it is missing, since indexOf gives -1 and -1 + 1 is 0) and cuts at the first
     * second marker; if the second marker is missing, substring throws
     * StringIndexOutOfBoundsException.
     */
    public final String getIpAddress() {
        final ConnectionHandler connection = this.netHandler.networkManager;
        final String address = connection.remoteAddress.toString();
        final String host = address.substring(address.indexOf(TextPool.VALUES[145]) + 1);
        return host.substring(0, host.indexOf(FallbackStrings.VALUES[209]));
    }
    
    @Override
    public final void onChangedPotionEffect(final ItemSlot effect, final boolean b) {
        super.onChangedPotionEffect(effect, b);
        this.netHandler.sendPacket(new StackSnapshot(this.entityId, effect));
    }
    
    public final void updateHeldItem() {
        if (!this.changingQuantityOnly) {
            // Window and slot -1 address the stack held on the cursor rather than a container
            // slot.
            this.netHandler.sendPacket(new SerializableEntry(-1, -1, this.inventory.heldStack));
        }
    }
    
    @Override
    public final void displayBeacon(final BeaconTileEntity beacon) {
        this.nextWindowId();
        // The beacon window uses type 7 and one slot.
        this.netHandler.sendPacket(new ItemStackPacket(this.currentWindowId, 7, beacon.getName(), 1, beacon.hasCustomName()));
        this.openContainer = new FurnaceMenu(this.inventory, beacon);
        this.openContainer.windowId = this.currentWindowId;
        this.openContainer.addListener((Packet2)this);
    }
    
    @Override
    public final void wakeUpPlayer(final boolean b, final boolean b2, final boolean b3) {
        // The wake animation (code 2) is sent only if the player was asleep before the base logic
        // clears that state.
        if (this.sleeping) {
            ((ServerLevel)this.world).entityTracker.sendToTrackingAndSelf(this, new AnimationPacket(this, 2));
        }
        super.wakeUpPlayer(b, b2, b3);
        // Guarded because netHandler may not be set yet; when present the client is resynced to
        // the position chosen on waking.
        if (this.netHandler != null) {
            this.netHandler.setPlayerLocation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
        }
    }
    
    @Override
    public final boolean attackEntityFrom(final DamageSource source, final float amount) {
        if (this.invulnerable) {
            return false;
        }
        // During spawn protection only out-of-world damage gets through.
        if (this.invulnerableTicks > 0 && source != DamageSource.outOfWorld) {
            return false;
        }
        // PvP rules apply to a player hitting directly and to an arrow whose angler field holds a
        // player; if either check fails the damage is refused.
        if (source instanceof EntityDamageSource) {
            final Entity attacker;
            if ((attacker = source.getEntity()) instanceof AbstractPlayer && !this.canAttackPlayer((AbstractPlayer)attacker)) {
                return false;
            }
            final EntityArrow arrow;
            if (attacker instanceof EntityArrow && (arrow = (EntityArrow)attacker).angler instanceof AbstractPlayer && !this.canAttackPlayer((AbstractPlayer)arrow.angler)) {
                return false;
            }
        }
        return super.attackEntityFrom(source, amount);
    }
    
    @Override
    public final void displayChest(final Inventory chest) {
        // Any other open screen is closed first so the client gets its close packet before the new
        // window opens.
        if (this.openContainer != this.inventoryContainer) {
            this.closeScreen();
        }
        this.nextWindowId();
        this.netHandler.sendPacket(new ItemStackPacket(this.currentWindowId, 0, chest.getName(), chest.getSize(), chest.hasCustomName()));
        this.openContainer = new ChestContainer(this.inventory, chest);
        this.openContainer.windowId = this.currentWindowId;
        this.openContainer.addListener((Packet2)this);
    }
    
    @Override
    public final void addExperienceLevel(final int n) {
        super.addExperienceLevel(n);
        // Forces the experience bar to be resent on the next tick.
        this.lastExperience = -1;
    }
    
    @Override
    public final void writeEntityToNBT(final NbtCompound nbt) {
        super.writeEntityToNBT(nbt);
        // Saves the game mode id beside the base entity data; readEntityFromNBT reads it back
        // under the same key.
        nbt.setInt(StringPool.VALUES[900], this.interactionManager.gameType.id);
    }
    
    @Override
    public final void addStat(final RegistryEntry3 stat, final int n) {
        // A null stat is ignored.
        if (stat == null) {
            return;
        }
        final StatWriter writer = this.statsFile;
        // Special stats are written only when the stats file allows unlocking them; the new value
        // is the stored count plus n, so n = 1 on a stored 4 writes 5.
        if (!stat.isSpecial() || writer.canUnlock((Milestone)stat)) {
            writer.writeStat(this, stat, writer.readStat(stat) + n);
        }
        // Every scoreboard objective bound to this stat's criterion is incremented for this
        // player, whether or not the stat itself was written.
        for (final ConfigEntry4 objective : (Collection<ConfigEntry4>)this.world.scoreboard.getRegistrations(stat.bindingHelper)) {
            this.world.scoreboard.bindAlias(this.getName(), objective).increment();
        }
        // Sends stats to the client only when a write left the file dirty.
        if (this.statsFile.dirty) {
            this.statsFile.sendStats(this);
        }
    }
    
    public final void addContainerListener() {
        this.openContainer.addListener((Packet2)this);
    }
    
    public final void queueEntityRemoval(final Entity entity) {
        // Players are removed on the client at once with a one-id packet; other entities are
        // queued and sent in batches by onUpdate.
        if (entity instanceof AbstractPlayer) {
            this.netHandler.sendPacket(new IntArrayTag(new int[] { entity.entityId }));
        }
        else {
            this.pendingRemovals.add(entity.entityId);
        }
    }
    
    @Override
    public final void handleItems(final Container container, final List list) {
        // Sends the full contents of the window, then the cursor stack, so the client matches the
        // server after a bulk change.
        this.netHandler.sendPacket(new ChunkSectionPacket(container.windowId, list));
        this.netHandler.sendPacket(new SerializableEntry(-1, -1, this.inventory.heldStack));
    }
    
    @Override
    public final void displayFurnace(final SignTileEntity furnace) {
        this.nextWindowId();
        // The furnace window uses type 2 and its item count as size.
        this.netHandler.sendPacket(new ItemStackPacket(this.currentWindowId, 2, furnace.getName(), furnace.items.length, furnace.hasCustomName()));
        this.openContainer = new SyncedContainer(this.inventory, furnace);
        this.openContainer.windowId = this.currentWindowId;
        this.openContainer.addListener((Packet2)this);
    }
    
    @Override
    public final void readEntityFromNBT(final NbtCompound nbt) {
        super.readEntityFromNBT(nbt);
        // The mode is restored only if the saved key holds a value of the type checked with code
        // 99; otherwise the mode set by the interactor stays.
        if (nbt.hasKey(StringPool.VALUES[900], 99)) {
            ClientCacheWorker.getServer();
            this.interactionManager.setGameType(FacingDirection.fromCode(nbt.getInt(StringPool.VALUES[900])));
        }
    }
    
    @Override
    public final void onDeath(final DamageSource source) {
        final PlayerList2 playerList = this.client.profileCache;
        final EntityTracker tracker = this.combatTracker;
        ArgumentNode deathMessage;
        // With no combat entries recorded, a generic death message naming only this player is
        // used.
        if (tracker.entries.size() == 0) {
            deathMessage = new FormattedText2(DeathMessages.VALUES[28], tracker.worldView.getDescriptionTag());
        }
        else {
            SlotInfo fallEntry = null;
            SlotInfo namedEntry = null;
            float highestFall = 0.0f;
            // Finds the largest fall or void damage entry with a positive getBreakSpeed value,
            // remembering the entry just before it (or the entry itself when it is first), since
            // the earlier entry holds what caused the fall.
            for (int i = 0; i < tracker.entries.size(); i++) {
                final SlotInfo entry = (SlotInfo)tracker.entries.get(i);
                final SlotInfo previous = (i > 0) ? (SlotInfo)tracker.entries.get(i - 1) : null;
                if ((entry.owner == DamageSource.fall || entry.owner == DamageSource.outOfWorld)
                        && entry.getBreakSpeed() > 0.0f && (fallEntry == null || entry.getBreakSpeed() > highestFall)) {
                    if (i > 0) {
                        fallEntry = previous;
                    }
                    else {
                        fallEntry = entry;
                    }
                    highestFall = entry.getBreakSpeed();
                }
                if (entry.label != null) {
                    if (namedEntry != null && !(entry.scale > 0.0f)) {
                        continue;
                    }
                    namedEntry = entry;
                }
            }
            // A fall counts only above 5; for example a recorded value of 3 leaves worstFall null,
            // so the last entry's own message is used.
            final SlotInfo worstFall = (highestFall > 5.0f && fallEntry != null) ? fallEntry : null;
            final SlotInfo lastEntry = (SlotInfo)tracker.entries.get(tracker.entries.size() - 1);
            final ArgumentNode lastAttackerName = lastEntry.getItem();
            final Entity lastAttacker = lastEntry.owner.getEntity();
            ArgumentNode message;
            // When the final blow was a fall and a big fall was found, the message depends on the
            // earlier entry: another fall or void entry uses its label (or a default suffix); a
            // different named attacker gets a message with the weapon name if the held item has a
            // display name; otherwise the last attacker, or just this player, is named.
            if (worstFall != null && lastEntry.owner == DamageSource.fall) {
                final ArgumentNode fallAttackerName = worstFall.getItem();
                if (worstFall.owner == DamageSource.fall || worstFall.owner == DamageSource.outOfWorld) {
                    final String suffix = (worstFall.label == null) ? MessagePool.VALUES[302] : worstFall.label;
                    message = new FormattedText2(DeathMessages.VALUES[34] + suffix, tracker.worldView.getDescriptionTag());
                }
                else if (fallAttackerName != null && (lastAttackerName == null || !fallAttackerName.equals(lastAttackerName))) {
                    final Entity fallAttacker = worstFall.owner.getEntity();
                    final ItemStack2 weapon = (fallAttacker instanceof LivingEntity) ? ((LivingEntity)fallAttacker).getHeldItem() : null;
                    if (weapon != null && weapon.hasDisplayName()) {
                        message = new FormattedText2(DeathMessages.VALUES[29], tracker.worldView.getDescriptionTag(), fallAttackerName, weapon.getDisplayComponent());
                    }
                    else {
                        message = new FormattedText2(DeathMessages.VALUES[30], tracker.worldView.getDescriptionTag(), fallAttackerName);
                    }
                }
                else if (lastAttackerName != null) {
                    final ItemStack2 weapon = (lastAttacker instanceof LivingEntity) ? ((LivingEntity)lastAttacker).getHeldItem() : null;
                    if (weapon != null && weapon.hasDisplayName()) {
                        message = new FormattedText2(DeathMessages.VALUES[31], tracker.worldView.getDescriptionTag(), lastAttackerName, weapon.getDisplayComponent());
                    }
                    else {
                        message = new FormattedText2(DeathMessages.VALUES[32], tracker.worldView.getDescriptionTag(), lastAttackerName);
                    }
                }
                else {
                    message = new FormattedText2(DeathMessages.VALUES[33], tracker.worldView.getDescriptionTag());
                }
            }
            else {
                // Any other death uses the message supplied by the last damage source.
                message = lastEntry.owner.getMessage(tracker.worldView);
            }
            deathMessage = message;
        }
        // The death message is broadcast to every player through the player list.
        playerList.sendChatMsg(deathMessage);
        // Items drop unless the world option read here is true.
        if (!this.world.worldInfo.getListenerSet().getBoolean(FallbackStrings.VALUES[219])) {
            this.inventory.dropAllItems();
        }
        for (final ConfigEntry4 objective : (Collection<ConfigEntry4>)this.world.scoreboard.getRegistrations(ScoreCriteria.deathCount)) {
            this.world.scoreboard.bindAlias(this.getName(), objective).increment();
        }
        final LivingEntity attacker;
        // If an attacker is known, its registry entry, when present, adds its kill stat to this
        // player, and the attacker is credited with a score of 0.
        if ((attacker = this.getAttacker()) != null) {
            final int entityId = EntityRegistry.getIdFromEntity(attacker);
            final GridPosition eggInfo;
            if ((eggInfo = (GridPosition)EntityRegistry.idToEntry.get(entityId)) != null) {
                this.addStat(eggInfo.northEdge, 1);
            }
            attacker.addToPlayerScore(this, 0);
        }
        this.addStat(EntryRegistry.glowEntry, 1);
        // Combat history is cleared so the next death starts from empty entries.
        this.combatTracker.pruneEntries();
    }
    
    @Override
    public final void displayEnchantment(final int x, final int y, final int z, final String name) {
        this.nextWindowId();
        // The enchanting window uses type 4 and 9 slots; without a name it uses a default title
        // and the custom-name flag is false.
        this.netHandler.sendPacket(new ItemStackPacket(this.currentWindowId, 4, (name == null) ? TextPool.VALUES[29] : name, 9, name != null));
        this.openContainer = new PreviewModel(this.inventory, this.world, x, y, z);
        this.openContainer.windowId = this.currentWindowId;
        this.openContainer.addListener((Packet2)this);
    }
    
    @Override
    public final void handleWindowClick(final Container container, final int n, final int n2) {
        this.netHandler.sendPacket(new SizedCoordinate(container.windowId, n, n2));
    }
    
    @Override
    public final void setGameType(final FacingDirection gameType) {
        this.interactionManager.setGameType(gameType);
        // Code 3 with the new mode id tells the client which game mode to switch to.
        this.netHandler.sendPacket(new TypedWeightedItem(3, gameType.id));
    }
    
    @Override
    public final void openSignEditor(final BlockEntity tileEntity) {
        if (tileEntity instanceof SignTextBlockEntity) {
            ((SignTextBlockEntity)tileEntity).frames = this;
            this.netHandler.sendPacket(new SignEditorPacket(tileEntity.x, tileEntity.y, tileEntity.z));
        }
    }
    
    @Override
    public final void onUpdate() {
        // Runs the interactor update and counts down spawn protection and hurt resistance once per
        // tick.
        this.interactionManager.update();
        this.invulnerableTicks--;
        if (this.hurtResistantTime > 0) {
            this.hurtResistantTime--;
        }
        // Changes in the open container are sent first; then, on the server, a container the
        // player may no longer use is closed and replaced by the player's own inventory container.
        this.openContainer.detectAndSendChanges();
        if (!this.world.isClientSide && !this.openContainer.canInteractWith((AbstractPlayer)this)) {
            this.closeScreen();
            this.openContainer = this.inventoryContainer;
        }
        // Removal ids are sent in packets of at most 127; for example 300 queued ids go out as
        // 127, 127 and 46 in the same tick.
        while (!this.pendingRemovals.isEmpty()) {
            final int count = Math.min(this.pendingRemovals.size(), 127);
            final int[] ids = new int[count];
            final Iterator iterator = this.pendingRemovals.iterator();
            int i = 0;
            while (iterator.hasNext() && i < count) {
                ids[i++] = (Integer)iterator.next();
                iterator.remove();
            }
            this.netHandler.sendPacket(new IntArrayTag(ids));
        }
        if (!this.pendingChunks.isEmpty()) {
            final ArrayList chunks = new ArrayList<>();
            final Iterator iterator = this.pendingChunks.iterator();
            final ArrayList tileEntities = new ArrayList<>();
            // At most getMaxChunks chunks are sent per tick; the rest stay queued for later ticks.
            while (iterator.hasNext() && chunks.size() < DeflatedChunks.getMaxChunks()) {
                final IntPair2 coord;
                // Null entries are dropped; a chunk that is not loaded or not populated is skipped
                // by continue before iterator.remove, so it stays queued and is tried again next
                // tick.
                if ((coord = (IntPair2)iterator.next()) != null) {
                    final Chunk chunk;
                    if (!this.world.blockExists(coord.x << 4, 0, coord.y << 4) || !(chunk = this.world.getChunk(coord.x, coord.y)).isPopulated()) {
                        continue;
                    }
                    chunks.add(chunk);
                    // Chunk coordinates shift left by 4 to get block coordinates: chunk (2, -3)
                    // covers x 32 to 48 and z -48 to -32, full height 0 to 256, and the block
                    // entities inside are collected.
                    tileEntities.addAll(((ServerLevel)this.world).getTileEntitiesIn(coord.x << 4, 0, coord.y << 4, (coord.x << 4) + 16, 256, (coord.y << 4) + 16));
                }
                iterator.remove();
            }
            if (!chunks.isEmpty()) {
                // Chunk data goes first so each block entity's description packet applies to
                // blocks the client already has; then untrackFrom is called on the tracker for
                // each sent chunk.
                this.netHandler.sendPacket(new DeflatedChunks(chunks));
                for (final BlockEntity tileEntity : (ArrayList<BlockEntity>)tileEntities) {
                    final Packet packet;
                    if (tileEntity != null && (packet = tileEntity.getDescriptionPacket()) != null) {
                        this.netHandler.sendPacket(packet);
                    }
                }
                for (final Chunk chunk : (ArrayList<Chunk>)chunks) {
                    ((ServerLevel)this.world).entityTracker.untrackFrom(this, chunk);
                }
            }
        }
    }
    
    @Override
    public final void displayHopperMinecart(final SpawnerEntity minecart) {
        this.nextWindowId();
        // The hopper minecart reuses hopper window type 9 with a fixed size of 5.
        this.netHandler.sendPacket(new ItemStackPacket(this.currentWindowId, 9, minecart.getName(), 5, minecart.hasCustomName()));
        this.openContainer = new ContainerChest(this.inventory, minecart);
        this.openContainer.windowId = this.currentWindowId;
        this.openContainer.addListener((Packet2)this);
    }
    
    @Override
    public final void updateFallState(final double n, final boolean b) {
    }
    
    @Override
    public final void displayWorkbench(final int x, final int y, final int z) {
        this.nextWindowId();
        // The workbench window uses type 1, 9 slots and a fixed title, always flagged as custom.
        this.netHandler.sendPacket(new ItemStackPacket(this.currentWindowId, 1, StringPool.VALUES[904], 9, true));
        this.openContainer = new ContainerDispenser(this.inventory, this.world, x, y, z);
        this.openContainer.windowId = this.currentWindowId;
        this.openContainer.addListener((Packet2)this);
    }
    
    @Override
    public final void closeScreen() {
        // The close packet uses the id of the container still open, so it must be sent before
        // closeContainer replaces it.
        this.netHandler.sendPacket(new ByteTag2(this.openContainer.windowId));
        this.closeContainer();
    }
    
    @Override
    public final void displayAnvil(final int x, final int y, final int z) {
        this.nextWindowId();
        // The anvil window uses type 8, 9 slots and a fixed title; the container also receives
        // this player.
        this.netHandler.sendPacket(new ItemStackPacket(this.currentWindowId, 8, StringPool.VALUES[905], 9, true));
        this.openContainer = new NameContainer(this.inventory, this.world, x, y, z, this);
        this.openContainer.windowId = this.currentWindowId;
        this.openContainer.addListener((Packet2)this);
    }
    
    @Override
    public final void setPositionAndUpdate(final double n, final double n2, final double n3) {
        // Only tells the client to move, keeping the current rotation; the server position is set
        // through the net handler.
        this.netHandler.setPlayerLocation(n, n2, n3, this.rotationYaw, this.rotationPitch);
    }
    
    @Override
    public final void sendMessage(final ArgumentNode message) {
        this.netHandler.sendPacket(new ValueHolder3(message));
    }
    
    @Override
    public final void displayHorse(final HorseEntity horse, final Inventory horseInventory) {
        if (this.openContainer != this.inventoryContainer) {
            this.closeScreen();
        }
        this.nextWindowId();
        // The horse window uses type 11 and also carries the horse's entity id.
        this.netHandler.sendPacket(new ItemStackPacket(this.currentWindowId, 11, horseInventory.getName(), horseInventory.getSize(), horseInventory.hasCustomName(), horse.entityId));
        this.openContainer = new InventoryContainer(this.inventory, horseInventory, horse);
        this.openContainer.windowId = this.currentWindowId;
        this.openContainer.addListener((Packet2)this);
    }
    
    private void nextWindowId() {
        // Cycles through 1 to 100: 0 becomes 1, 57 becomes 58, and 100 wraps to 1, so the id is
        // never 0.
        this.currentWindowId = this.currentWindowId % 100 + 1;
    }
    
    @Override
    public final void onItemPickup(final Entity entity, final int n) {
        super.onItemPickup(entity, n);
        // Picking up an item changes the inventory, so container changes are sent right away.
        this.openContainer.detectAndSendChanges();
    }
    
    @Override
    public final void displayBrewingStand(final BrewingStandBlockEntity brewingStand) {
        this.nextWindowId();
        // The brewing stand window uses type 5 and its slot count as size.
        this.netHandler.sendPacket(new ItemStackPacket(this.currentWindowId, 5, brewingStand.getName(), brewingStand.slots.length, brewingStand.hasCustomName()));
        this.openContainer = new PlayerInventoryContainer(this.inventory, brewingStand);
        this.openContainer.windowId = this.currentWindowId;
        this.openContainer.addListener((Packet2)this);
    }
    
    @Override
    public final World getWorld() {
        return this.world;
    }
    
    @Override
    public final BlockPos getPosition() {
        // Y is taken half a block up before flooring, so a player standing at y = 64.0 reports
        // block 64 and one at 63.6 reports 64.
        return new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.posY + 0.5), MathHelper.floor(this.posZ));
    }
    
    public final void onUpdateEntity() {
        try {
            // Runs the base entity tick, then syncs what the client shows; any Throwable becomes a
            // crash report holding this entity's details.
            super.onUpdate();
            // Scans four indices past the main slot array as well; each special item may return a
            // packet, which is sent when it is not null.
            for (int i = 0; i < this.inventory.slots.length + 4; ++i) {
                final ItemStack2 stack;
                if ((stack = this.inventory.peek(i)) != null && stack.item.isSpecial()) {
                    final Packet packet;
                    if ((packet = ((StubItem)stack.item).getUseResult(stack, this.world, this)) != null) {
                        this.netHandler.sendPacket(packet);
                    }
                }
            }
            // Health and food are resent together when health, food level, or whether saturation
            // is zero differs from what was last sent.
            if (this.getHealth() != this.lastHealth || this.lastFoodLevel != this.foodStats.foodLevel || (this.foodStats.saturationLevel == 0.0f) != this.wasHungry) {
                this.netHandler.sendPacket(new SizedPayload(this.getHealth(), this.foodStats.foodLevel, this.foodStats.saturationLevel));
                this.lastHealth = this.getHealth();
                this.lastFoodLevel = this.foodStats.foodLevel;
                this.wasHungry = (this.foodStats.saturationLevel == 0.0f);
            }
            // Health objectives receive health plus absorption, computed by each objective's
            // criterion over a list holding only this player.
            if (this.getHealth() + this.getAbsorptionAmount() != this.lastScoreHealth) {
                this.lastScoreHealth = this.getHealth() + this.getAbsorptionAmount();
                for (final ConfigEntry4 objective : (Collection<ConfigEntry4>)this.world.scoreboard.getRegistrations(ScoreCriteria.health)) {
                    final ObservableInt score = this.world.scoreboard.bindAlias(this.getName(), objective);
                    final List list = Arrays.asList(new ServerPlayer[] { this });
                    score.setValue(score.source.handler.measure(list));
                }
            }
            if (this.experienceTotal != this.lastExperience) {
                this.lastExperience = this.experienceTotal;
                this.netHandler.sendPacket(new CoordinatePacket(this.experience, this.experienceTotal, this.experienceLevel));
            }
            // Because % and * share precedence, this is (ticksSinceSpawn % 20) * 5 == 0, true
            // every 20 ticks; biome checks run only while the exploration achievement is still
            // missing.
            if (this.ticksSinceSpawn % 20 * 5 == 0 && !this.statsFile.hasAchievement(ItemRegistry.build)) {
                final Biome biome;
                if ((biome = this.world.getBiome(MathHelper.floor(this.posX), MathHelper.floor(this.posZ))) != null) {
                    final String biomeName = biome.name;
                    final StatEntry entry = (StatEntry)this.statsFile.statData.get(ItemRegistry.build);
                    final JsonSerializable progress = (entry != null) ? entry.progress : null;
                    SerializableSet explored;
                    // If the achievement entry has no progress yet, a new set of biome names is
                    // created and stored, with the entry itself created if absent.
                    if ((explored = (SerializableSet)progress) == null) {
                        final StatWriter writer = this.statsFile;
                        final SerializableSet created = new SerializableSet();
                        StatEntry newEntry;
                        if ((newEntry = (StatEntry)writer.statData.get(ItemRegistry.build)) == null) {
                            newEntry = new StatEntry();
                            writer.statData.put(ItemRegistry.build, newEntry);
                        }
                        newEntry.progress = created;
                        explored = created;
                    }
                    explored.add(biomeName);
                    // Once the explored set is as large as the biome registry, every registered
                    // biome is matched by name against it, and only if none is left unmatched is
                    // the achievement granted.
                    if (this.statsFile.canUnlock(ItemRegistry.build) && explored.size() == Biome.registeredBiomes.size()) {
                        final HashSet remaining = Sets.newHashSet(Biome.registeredBiomes);
                        for (final Iterator exploredIterator = explored.iterator(); exploredIterator.hasNext();) {
                            final String name = (String)exploredIterator.next();
                            final Iterator iterator = remaining.iterator();
                            while (iterator.hasNext()) {
                                if (((Biome)iterator.next()).name.equals(name)) {
                                    iterator.remove();
                                }
                            }
                            if (remaining.isEmpty()) {
                                break;
                            }
                        }
                        if (remaining.isEmpty()) {
                            this.addStat(ItemRegistry.build, 1);
                        }
                        return;
                    }
                }
            }
        }
        catch (Throwable t) {
            final CrashReport report = CrashReport.makeCrashReport(t, StringPool.VALUES[901]);
            this.addEntityCrashInfo(report.makeCategoryDepth(StringPool.VALUES[902], 1));
            throw new ReportedException(report);
        }
    }
    
    @Override
    public final float getEyeHeight() {
        // Fixed eye height for a standing player.
        return 1.62f;
    }
    
    /** Starts listening to the player's own inventory container, so its changes are sent. */
    public final void registerCraftingListener() {
        this.inventoryContainer.addListener((Packet2)this);
    }

    public final void sendContainerToPlayer(final Container container) {
        // Sends the container's full contents and then the cursor stack, through handleItems.
        this.handleItems(container, container.getInventory());
    }
    
    @Override
    public final void onCriticalHit(final Entity entity) {
        ((ServerLevel)this.world).entityTracker.sendToTrackingAndSelf(this, new AnimationPacket(entity, 4));
    }
    
    @Override
    public final boolean hasPermission(final int level, final String command) {
        // One command is always allowed, and so are the three checked next; any other command
        // requires an operator.
        if (StringPool.VALUES[889].equals(command)) {
            return true;
        }
        if (!StringPool.VALUES[711].equals(command) && !CommandStrings.VALUES[987].equals(command) && !StringPool.VALUES[458].equals(command)) {
            // An operator with a stored entry needs a rank of at least level, so rank 2 passes
            // level 2 but fails level 3; an operator without an entry is treated as rank 4.
            if (this.client.profileCache.isPlayerOpped(this.gameProfile)) {
                final RankedGameProfile entry;
                if ((entry = (RankedGameProfile)this.client.profileCache.ops.get(this.gameProfile)) != null) {
                    return entry.rank >= level;
                }
                return 4 >= level;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final void mountEntity(final Entity entity) {
        super.mountEntity(entity);
        // Attach type 0 with the ridden entity tells the client what the player now rides; the
        // position is resynced afterwards.
        this.netHandler.sendPacket(new AttachEntityPacket(0, this, this.ridingEntity));
        this.netHandler.setPlayerLocation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
    }
    
    @Override
    public final void displayDispenser(final DispenserBlockEntity dispenser) {
        this.nextWindowId();
        // Dispensers that are NamedOption use window type 10, others type 3, both with 9 slots.
        final int windowType = (dispenser instanceof NamedOption) ? 10 : 3;
        this.netHandler.sendPacket(new ItemStackPacket(this.currentWindowId, windowType, dispenser.getName(), 9, dispenser.hasCustomName()));
        this.openContainer = new ContainerMenu(this.inventory, dispenser);
        this.openContainer.windowId = this.currentWindowId;
        this.openContainer.addListener((Packet2)this);
    }
    
    @Override
    public final void displayMerchant(final WorldAccessor merchant, final String name) {
        this.nextWindowId();
        // The container is built before the open packet because the packet needs the merchant
        // inventory's slot count.
        this.openContainer = new PlayerContainer(this.inventory, merchant, this.world);
        this.openContainer.windowId = this.currentWindowId;
        this.openContainer.addListener((Packet2)this);
        final SlotContainer merchantInventory = ((PlayerContainer)this.openContainer).inventory;
        this.netHandler.sendPacket(new ItemStackPacket(this.currentWindowId, 6, (name == null) ? TextPool.VALUES[29] : name, merchantInventory.slots.length, name != null));
        final StateListener recipes;
        if ((recipes = merchant.getTransferResult()) != null) {
            // The trade list is written as window id, count as a byte, and for each trade two item
            // stacks, a flag and optional third stack, and an exhausted flag, then sent as a named
            // payload.
            final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
            try {
                if (false) {
                    throw (IOException)null;
                }
                buffer.writeInt(this.currentWindowId);
                buffer.writeByte((byte)recipes.size());
                for (int i = 0; i < recipes.size(); ++i) {
                    final RangedSetting recipe = (RangedSetting)recipes.get(i);
                    buffer.writeItemStack(recipe.lowerBound);
                    buffer.writeItemStack(recipe.upperBound);
                    final ItemStack2 secondBuyItem = recipe.innerBound;
                    buffer.writeBoolean(secondBuyItem != null);
                    if (secondBuyItem != null) {
                        buffer.writeItemStack(secondBuyItem);
                    }
                    buffer.writeBoolean(recipe.isExhausted());
                }
                this.netHandler.sendPacket(new NamedByteArrayTag(StringPool.VALUES[673], buffer));
            }
            catch (IOException ex) {
                ServerPlayer.LOGGER.error(StringPool.VALUES[906], ex);
                return;
            }
            finally {
                // The buffer is released in finally, whether sending succeeded or failed.
                buffer.release();
            }
            return;
        }
    }
    
    @Override
    public final void addChatComponentMessage(final ArgumentNode message) {
        this.netHandler.sendPacket(new ValueHolder3(message));
    }
    
    /**
     * Steering while riding: sideways and forward within -1 to 1, jumping and sneaking; a sneaking
     * rider gets off.
     */
    public final void setEntityActionState(final float strafe, final float forward, final boolean jumping, final boolean sneaking) {
        // Only applies while riding; out-of-range steering values are ignored and the previous
        // values stay.
        if (this.ridingEntity != null) {
            if (strafe >= -1.0f && strafe <= 1.0f) {
                this.moveStrafing = strafe;
            }
            if (forward >= -1.0f && forward <= 1.0f) {
                this.moveForward = forward;
            }
            this.isJumping = jumping;
            this.setFlag(1, sneaking);
            if (sneaking) {
                this.mountEntity(null);
            }
        }
    }
    
    public final void closeContainer() {
        // Notifies the open container before the player falls back to its own inventory container.
        this.openContainer.onContainerClosed((AbstractPlayer)this);
        this.openContainer = this.inventoryContainer;
    }
    
    @Override
    public final void sendPlayerAbilities() {
        // Guarded so abilities are only sent once a net handler exists.
        if (this.netHandler != null) {
            this.netHandler.sendPacket(new FlagsPacket(this.abilities));
        }
    }
    
    @Override
    public final void resetHeight() {
        this.yOffset = 0.0f;
    }
    
    public final void dismountAndWake() {
        // Anything riding this player is dismounted by having it mount this entity again, then a
        // sleeping player is woken.
        if (this.riddenBy != null) {
            this.riddenBy.mountEntity((Entity)this);
        }
        if (this.sleeping) {
            this.wakeUpPlayer(true, false, false);
        }
    }
    
    public final void handleFalling(final double distance, final boolean b) {
        // Goes straight to the base fall logic, which the override above blocks.
        super.updateFallState(distance, b);
    }
    
    @Override
    public final void onNewPotionEffect(final ItemSlot effect) {
        super.onNewPotionEffect(effect);
        // A new effect is sent to the client with this player's entity id.
        this.netHandler.sendPacket(new StackSnapshot(this.entityId, effect));
    }
}
