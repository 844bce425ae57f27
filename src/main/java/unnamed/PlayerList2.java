/*
 * Keeps the list of online ServerPlayer objects and handles everything that touches all of them:
 * admitting players, broadcasting packets and chat, respawning, moving entities between worlds,
 * saving data and selecting players by criteria. A join runs through checkJoinAllowed, then
 * initializeConnection, which reads saved data, settles the game type, sends the start-up packets,
 * announces the player and finally calls addPlayerInternal to put them in the list and the world.
 * The players list is the shared state that every broadcast, lookup and save walks by index;
 * respawnPlayer takes the old ServerPlayer out of it and adds a new one in its place.
 * playerDataStorage stays null until setPlayerDataStorage runs, so that call must come before any
 * player is read or saved.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Abstract, but every member shown is concrete; the non-final methods (getServer,
 * getHostPlayerData, savePlayer, checkJoinAllowed) are the ones a subclass can replace.
 */
public abstract class PlayerList2 {
    private static final File bannedPlayersFile = new File(StringTable5.stringTable[59]);
    private static final File bannedIpsFile = new File(StringTable5.stringTable[60]);
    private static final File opsFile = new File(StringTable5.stringTable[61]);
    private static final File whitelistFile = new File(StringTable5.stringTable[62]);
    public static Logger logger = LogManager.getLogger();
    /**
     * Formats ban expiry dates in the refusal text built by checkJoinAllowed; the single instance
     * is static and shared by every PlayerList2.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringTable5.stringTable[63]);
    /**
     * Looked up by player uuid in savePlayer; a player with no entry simply has no stats file
     * written.
     */
    public Map playerStats;
    public ClientCacheWorker server;
    /**
     * Online players in join order. Every loop casts each entry to ServerPlayer, so nothing else
     * may be added.
     */
    public List players = new ArrayList<ServerPlayer>();
    /**
     * Null until setPlayerDataStorage is called; savePlayer and readPlayerData both go through it.
     */
    private SessionListener playerDataStorage;
    public BannedPlayerList bannedPlayers;
    public UserCache ops;
    public HostFileStore ipBans;
    public ProfileCache whitelist;
    /**
     * Set to 8 by the constructor; checkJoinAllowed refuses new players once the list reaches this
     * size, and the value is also sent to each joining client.
     */
    public int maxPlayers;
    /**
     * Written by setViewDistance, which also pushes the radius to each world's playerManager.
     */
    public int viewDistance;
    public int counter;
    /**
     * Applied by setGameType only when there is no previous player to copy a game type from.
     */
    public FacingDirection gameTypeOverride;

    /** sendChatMsgImpl, under the name the statistics file announces achievements by. */
    public final void broadcastMessage(ArgumentNode message, boolean isChat) {
        this.sendChatMsgImpl(message, isChat);
    }

    /**
     * Hands the message to the server first, then wraps it with the isChat flag in one
     * ValueHolder3 packet sent to every online player.
     */
    public final void sendChatMsgImpl(ArgumentNode message, boolean isChat) {
        this.server.sendMessage(message);
        this.sendPacketToAllPlayers(new ValueHolder3(message, isChat));
    }

    public ClientCacheWorker getServer() {
        return this.server;
    }

    public final String[] getPlayerNames() {
        // Names come from the first world's player data storage, not from the online list that
        // getOnlinePlayerNames reads.
        ServerLevel serverlevel = this.server.workers[0];
        return serverlevel.saveHandler.getPlayerDataStorage().getAvailablePlayerNames();
    }

    public final String[] getOnlinePlayerNames() {
        // Sized from the list before the loop; the loop reads size() again, so the list must not
        // change during the call.
        String[] astring = new String[this.players.size()];

        for (int i = 0; i < this.players.size(); ++i) {
            astring[i] = ((ServerPlayer) this.players.get(i)).getName();
        }

        return astring;
    }

    public final String[] getWhitelistedNames() {
        return this.whitelist.keys();
    }

    /**
     * Returns null here; readPlayerData reads the host's data from the first world's info tag
     * instead.
     */
    public NbtCompound getHostPlayerData() {
        return null;
    }

    // Takes the game type from the previous player or the override, falling back to the world's game type
    private void setGameType(ServerPlayer player, ServerPlayer source, World world) {
        if (source != null) {
            player.interactionManager.setGameType(source.interactionManager.gameType);
        } else if (this.gameTypeOverride != null) {
            player.interactionManager.setGameType(this.gameTypeOverride);
        }

        PlayerInteractor manager = player.interactionManager;
        FacingDirection worldGameType = world.worldInfo.getGameType();

        if (manager.gameType == FacingDirection.NOT_SET) {
            manager.gameType = worldGameType;
        }

        // Calls the setter again with the final value, so whatever it applies also happens when
        // the type came from the world through the plain field write above.
        manager.setGameType(manager.gameType);
    }

    private static boolean matchesScoreCondition(AbstractPlayer player, Map<String, Integer> scores) {
        // A null or empty score map matches every player; otherwise every entry must pass.
        if (scores != null && scores.size() != 0) {
            for (Map.Entry<String, Integer> entry : scores.entrySet()) {
                String s = entry.getKey();
                boolean flag = false;

                // A key with this suffix is a lower bound, otherwise an upper bound
                if (s.endsWith(StringTable5.stringTable[55]) && s.length() > 4) {
                    flag = true;
                    // Drops the last four characters to get the objective name that is looked up
                    // below.
                    s = s.substring(0, s.length() - 4);
                }

                HandlerRegistry2 scoreboard = player.getScoreboard();
                ConfigEntry4 objective = scoreboard.getRegistration(s);

                // An objective name the scoreboard doesn't know fails the whole condition rather
                // than being skipped.
                if (objective == null) {
                    return false;
                }

                ObservableInt score = player.getScoreboard().bindAlias(player.getName(), objective);
                int j = score.value;

                // With the suffix the value is a minimum, without it a maximum: for a bound of 5,
                // a score of 3 fails the minimum, 7 fails the maximum, and exactly 5 passes both.
                if (j < entry.getValue() && flag) {
                    return false;
                }

                if (j > entry.getValue() && !flag) {
                    return false;
                }
            }

            return true;
        } else {
            return true;
        }
    }

    /**
     * Branches on entity.dimension, with previousDimension passed separately: for -1 the x and z
     * are divided by 8, for 0 multiplied by 8 (x 800 becomes 100 or 6400), and for any other
     * dimension the entity is put at the target world's spawn point when previousDimension is 1,
     * or at its entrance location otherwise.
     */
    public static void transferEntityToWorld(Entity entity, int previousDimension, ServerLevel fromWorld, ServerLevel toWorld) {
        double d0 = entity.posX;
        double d1 = entity.posZ;
        double d2 = 8.0D;
        // Copies of the position and yaw before any change; placeInPortal below receives these
        // original values, not the scaled ones.
        double d3 = entity.posX;
        double d4 = entity.posY;
        double d5 = entity.posZ;
        float f = entity.rotationYaw;
        fromWorld.profiler.startSection(StringTable5.stringTable[53]);
        double d6;
        double d7;

        if (entity.dimension == -1) {
            d0 = d0 / d2;
            d1 = d1 / d2;
            entity.setLocationAndAngles(d0, entity.posY, d1, entity.rotationYaw, entity.rotationPitch);

            if (entity.isEntityAlive()) {
                fromWorld.updateEntity(entity, false);
            }
        } else if (entity.dimension == 0) {
            d0 = d0 * d2;
            d1 = d1 * d2;
            entity.setLocationAndAngles(d0, entity.posY, d1, entity.rotationYaw, entity.rotationPitch);

            if (entity.isEntityAlive()) {
                fromWorld.updateEntity(entity, false);
            }
        } else {
            BlockPos blockpos;

            if (previousDimension == 1) {
                blockpos = toWorld.getSpawnPoint();
            } else {
                blockpos = toWorld.provider.getEntranceLocation();
            }

            d0 = blockpos.x;
            entity.posY = blockpos.y;
            d1 = blockpos.z;
            // This branch always faces the entity at yaw 90 and pitch 0 instead of keeping its
            // rotation.
            entity.setLocationAndAngles(d0, entity.posY, d1, 90.0F, 0.0F);

            if (entity.isEntityAlive()) {
                fromWorld.updateEntity(entity, false);
            }
        }

        fromWorld.profiler.endSection();

        // When previousDimension is 1 the clamp, portal placement and spawn into toWorld are all
        // skipped, and only the world field is reassigned at the end.
        if (previousDimension != 1) {
            fromWorld.profiler.startSection(StringTable5.stringTable[54]);
            // Coordinates are cut to int before clamping, so the fraction is lost; x 30000000.7
            // becomes 29999872, and x -12.9 becomes -12.
            d6 = MathHelper.clamp((int) d0, -29999872, 29999872);
            d7 = MathHelper.clamp((int) d1, -29999872, 29999872);

            // A dead entity gets no position change, portal placement or spawn in toWorld, though
            // its world field is still switched below.
            if (entity.isEntityAlive()) {
                entity.setLocationAndAngles(d6, entity.posY, d7, entity.rotationYaw, entity.rotationPitch);
                toWorld.teleporter.placeInPortal(entity, d3, d4, d5, f);
                toWorld.spawnEntity(entity);
                toWorld.updateEntity(entity, false);
            }

            fromWorld.profiler.endSection();
        }

        // Runs on every path, including the dead-entity and previousDimension 1 cases.
        entity.world = toWorld;
    }

    public final void setPlayerDataStorage(ServerLevel[] worlds) {
        ServerLevel serverlevel = worlds[0];
        // Only the first world's storage is used, so all dimensions share one player data store.
        this.playerDataStorage = serverlevel.saveHandler.getPlayerDataStorage();
    }

    private void addPlayerInternal(ServerPlayer player) {
        // Sent before the player is added, so existing players learn of the newcomer (with a fixed
        // ping of 1000) while the newcomer does not receive this packet; it gets its own entry
        // from the loop below.
        this.sendPacketToAllPlayers(new ServerEntryPacket(player.getName(), true, 1000));
        this.players.add(player);
        ServerLevel serverlevel = this.server.getWorld(player.dimension);
        serverlevel.spawnEntity(player);
        // Passing null as the old world means the player is only added to the new world's
        // playerManager and its chunk loaded.
        updatePlayerWorld(player, null);

        // Runs after the add, so the new player receives one entry for every online player, itself
        // included, each with that player's current ping.
        for (int i = 0; i < this.players.size(); ++i) {
            ServerPlayer serverplayer = (ServerPlayer) this.players.get(i);
            player.netHandler.sendPacket(new ServerEntryPacket(serverplayer.getName(), true, serverplayer.ping));
        }
    }

    public void savePlayer(ServerPlayer player) {
        // Player data is written before the stats file; a failed stats write is logged and not
        // thrown, so the player data save still counts.
        this.playerDataStorage.savePlayerData(player);
        StatsFile statsFile = (StatsFile) this.playerStats.get(player.uuid);

        if (statsFile != null) {
            try {
                FileUtils.writeStringToFile(statsFile.file, StatsFile.serialize(statsFile.statData));
            } catch (IOException e) {
                StatsFile.logger.error(StatsStringTable.stringTable[655], e);
            }
        }
    }

    public final void sendToNearbyPlayers(double x, double y, double z, double radius, int dimension, Packet packet) {
        sendToNearbyPlayers(null, x, y, z, radius, dimension, packet);
    }

    public final void sendToNearbyPlayers(AbstractPlayer player, double x, double y, double z, double radius,
                                          int dimension, Packet packet) {
        for (int i = 0; i < this.players.size(); ++i) {
            ServerPlayer serverplayer = (ServerPlayer) this.players.get(i);

            // A null player excludes nobody, since no list entry is null; otherwise the given
            // player is skipped even when in range.
            if (serverplayer != player && serverplayer.dimension == dimension) {
                double d0 = x - serverplayer.posX;
                double d1 = y - serverplayer.posY;
                double d2 = z - serverplayer.posZ;

                // Squared distance against squared radius avoids a square root; the test is
                // strict, so with radius 16 a player exactly 16 blocks away gets nothing.
                if (d0 * d0 + d1 * d1 + d2 * d2 < radius * radius) {
                    serverplayer.netHandler.sendPacket(packet);
                }
            }
        }
    }

    /** The world listeners' name for sendToNearbyPlayers. */
    public final void queueParticle(AbstractPlayer player, double x, double y, double z, double radius, int dimension, Packet packet) {
        this.sendToNearbyPlayers(player, x, y, z, radius, dimension, packet);
    }

    public final void queueParticle(double x, double y, double z, double radius, int dimension, Packet packet) {
        this.sendToNearbyPlayers(x, y, z, radius, dimension, packet);
    }

    /** The world listeners' name for sendPacketToAllPlayers. */
    public final void queueEvent(Packet packet) {
        this.sendPacketToAllPlayers(packet);
    }

    public final void sendChatMsg(final ArgumentNode message) {
        this.sendChatMsgImpl(message, true);
    }

    /**
     * Sends the packet to every player online: the form the scoreboard uses.
     */
    public final void add(Packet packet) {
        this.sendPacketToAllPlayers(packet);
    }

    public final void sendPacketToAllPlayers(Packet packet) {
        for (int i = 0; i < this.players.size(); ++i) {
            ((ServerPlayer) this.players.get(i)).netHandler.sendPacket(packet);
        }
    }

    public final void sendPacketToDimension(final Packet packetIn, final int dimension) {
        for (int i = 0; i < this.players.size(); ++i) {
            final ServerPlayer serverplayermp = (ServerPlayer) this.players.get(i);

            if (serverplayermp.dimension == dimension)
                serverplayermp.netHandler.sendPacket(packetIn);
        }
    }

    public final String getPlayerList(boolean includeUuids) {
        String s = StringTable2.stringTable[29];
        // Works on a copy, so the players list can change during string building without
        // disturbing the loop.
        List list = Lists.newArrayList(this.players);

        for (int i = 0; i < list.size(); ++i) {
            // A separator goes before every name but the first; with includeUuids each name is
            // followed by its UUID wrapped in two more table strings.
            if (i > 0) {
                s = s + StringTable2.stringTable[291];
            }

            s = s + ((ServerPlayer) list.get(i)).getName();

            if (includeUuids) {
                s = s + StringTable2.stringTable[940] + ((ServerPlayer) list.get(i)).uuid.toString() + StringTable2.stringTable[23];
            }
        }

        return s;
    }

    public final GameProfile[] getOnlineProfiles() {
        GameProfile[] agameprofile = new GameProfile[this.players.size()];

        for (int i = 0; i < this.players.size(); ++i) {
            agameprofile[i] = ((ServerPlayer) this.players.get(i)).gameProfile;
        }

        return agameprofile;
    }

    private NbtCompound readPlayerData(ServerPlayer player) {
        NbtCompound nbttagcompound = this.server.workers[0].worldInfo.getPlayerTag();
        NbtCompound nbttagcompound1;

        // The host of a local game keeps its data in the world info
        if (player.getName().equals(this.server.serverOwner) && nbttagcompound != null) {
            player.readFromNBT(nbttagcompound);
            nbttagcompound1 = nbttagcompound;
            PlayerList2.logger.debug(StringTable5.stringTable[45]);
        } else {
            nbttagcompound1 = this.playerDataStorage.readPlayerData(player);
        }

        return nbttagcompound1;
    }

    public final void setViewDistance(int distance) {
        // The field is stored even when no worlds exist yet; null entries in the worlds array are
        // skipped.
        this.viewDistance = distance;

        if (this.server.workers != null) {
            for (ServerLevel serverlevel : this.server.workers) {
                if (serverlevel != null) {
                    serverlevel.playerManager.setViewRadius(distance);
                }
            }
        }
    }

    public final int getPlayerCount()
    {
        return this.players.size();
    }

    public final boolean isPlayerOpped(GameProfile profile)
    {
        // && binds tighter than ||, so a profile is an operator if it is in the ops list, or if
        // this is single player with commands allowed and the owner name matches ignoring case, or
        // if commandsAllowedForAll is set.
        return this.ops.hasEntry(profile) || this.server.isSinglePlayer() && this.server.workers[0].worldInfo.areCommandsAllowed() && this.server.serverOwner.equalsIgnoreCase(profile.getName()) || this.commandsAllowedForAll;
    }

    public final ServerPlayer getPlayerByName(String username)
    {
        Iterator iterator = this.players.iterator();
        ServerPlayer serverPlayer;

        // Returns the first online player whose name matches ignoring case, or null once the
        // iterator is exhausted.
        do
        {
            if (!iterator.hasNext())
            {
                return null;
            }

            serverPlayer = (ServerPlayer)iterator.next();
        }
        while (!serverPlayer.getName().equalsIgnoreCase(username));

        return serverPlayer;
    }

    public final void saveAllPlayerData()
    {
        for (int i = 0; i < this.players.size(); ++i)
        {
            this.savePlayer((ServerPlayer) this.players.get(i));
        }
    }

    public static void syncPlayerInventory(ServerPlayer player) {
        player.sendContainerToPlayer(player.inventoryContainer);
        player.lastHealth = -1.0E8F;
        player.netHandler.sendPacket(new BytePacket(player.inventory.currentSlot));
    }

    public final List getPlayersInRange(BlockPos origin, int minRange, int maxRange, int count,
                                           int gameMode, int minLevel, int maxLevel, Map<String, Integer> scores, String name,
                                           String teamName, World world) {

        if (this.players.isEmpty()) {
            return Collections.emptyList();
        } else {
            List list = new ArrayList();
            // A negative count takes players from the far end: the list is reversed after sorting,
            // so count -2 gives the two farthest from origin.
            boolean flag = count < 0;
            // A leading marker inverts the name or team match
            boolean flag1 = name != null && name.startsWith(CommonStrings.literals[666]);
            boolean flag2 = teamName != null && teamName.startsWith(CommonStrings.literals[666]);
            // Ranges are compared as squares against the squared distance; minRange 3 and maxRange
            // 10 keep squared distances from 9 to 100.
            int minSq = minRange * minRange;
            int maxSq = maxRange * maxRange;
            int l = MathHelper.abs(count);

            if (flag1) {
                name = name.substring(1);
            }

            if (flag2) {
                teamName = teamName.substring(1);
            }

            for (int i1 = 0; i1 < this.players.size(); ++i1) {
                ServerPlayer serverplayer = (ServerPlayer) this.players.get(i1);

                if (world != null && serverplayer.world != world) {
                    continue;
                }

                // The comparison with flag1 serves both forms: without the marker a player is
                // skipped when the name differs, with it when the name matches.
                if (name != null && flag1 == name.equalsIgnoreCase(serverplayer.getName())) {
                    continue;
                }

                if (teamName != null) {
                    MinecraftClient team = serverplayer.getTeam();
                    // A player with no team is compared as StringTable2 entry 29, the same value
                    // getPlayerList starts from.
                    String s = team == null ? StringTable2.stringTable[29] : team.getBaseText();

                    if (flag2 == teamName.equalsIgnoreCase(s)) {
                        continue;
                    }
                }

                // Range checks apply only with an origin, and a range of zero or less sets no
                // bound on that side.
                if (origin != null && (minRange > 0 || maxRange > 0)) {
                    float f = origin.distanceSq(serverplayer.getPosition());
                    if (minRange > 0 && f < (float) minSq) {
                        continue;
                    }
                    if (maxRange > 0 && f > (float) maxSq) {
                        continue;
                    }
                }

                // gameMode equal to NOT_SET's id matches any mode and minLevel of zero or less
                // turns off the minimum, but maxLevel is always checked, so a caller wanting no
                // maximum must pass a large value.
                if (matchesScoreCondition(serverplayer, scores) && (gameMode == FacingDirection.NOT_SET.id || gameMode == serverplayer.interactionManager.gameType.id) && (minLevel <= 0 || serverplayer.experienceLevel >= minLevel) && serverplayer.experienceLevel <= maxLevel) {
                    list.add(serverplayer);
                }
            }

            // Without an origin the result stays in join order, and a negative count then simply
            // reverses that order.
            if (origin != null) {
                Collections.sort(list, new DistanceComparator2(origin));
            }

            if (flag) {
                Collections.reverse(list);
            }

            // A count of zero returns every match; otherwise the list is cut to at most that many
            // entries.
            if (l > 0) {
                list = list.subList(0, Math.min(l, list.size()));
            }

            return list;
        }
    }

    private static void sendTeamAndObjectives(TrackingContainer scoreboard, ServerPlayer playerIn) {
        // Tracks objectives already sent so that one shown in several of the three display slots
        // is sent only once.
        HashSet set = new HashSet<>();

        for (DecoratedText team : (Collection<DecoratedText>) scoreboard.getAllNodes()) {
            playerIn.netHandler.sendPacket(new PackedStringList(team, 0));
        }

        for (int i = 0; i < 3; ++i) {
            ConfigEntry4 scoreobjective = scoreboard.slots[i];

            if (scoreobjective != null && !set.contains(scoreobjective)) {
                List list = scoreboard.gatherEntries(scoreobjective);
                for (Packet packet : (List<Packet>) list) {
                    playerIn.netHandler.sendPacket(packet);
                }

                set.add(scoreobjective);
            }
        }

    }

    public static void updateTimeAndWeather(ServerPlayer playerIn, ServerLevel worldIn) {
        PlayNetHandler connection = playerIn.netHandler;
        long gameTime = worldIn.worldInfo.getTotalTime();
        long dayTime = worldIn.worldInfo.getWorldTime();
        // The time packet carries total time, day time and one boolean read from the world's
        // listener set by a table key.
        connection.sendPacket(new LongPairPacket(gameTime, dayTime, worldIn.worldInfo.getListenerSet().getBoolean(StringTable5.stringTable[56])));

        // Nothing weather-related is sent when it is not raining; otherwise three
        // TypedWeightedItem packets go out with ids 1, 7 and 8, the last two carrying rain and
        // thunder strength at partial tick 1.0.
        if (worldIn.isRaining()) {
            playerIn.netHandler.sendPacket(new TypedWeightedItem(1, 0.0F));
            playerIn.netHandler.sendPacket(new TypedWeightedItem(7, worldIn.getRainStrength(1.0F)));
            playerIn.netHandler.sendPacket(new TypedWeightedItem(8, worldIn.getThunderStrength(1.0F)));
        }
    }

    public final ServerPlayer respawnPlayer(ServerPlayer player, int dimension, boolean keepData) {
        ((ServerLevel) player.world).entityTracker.untrackPlayer(player);
        ((ServerLevel) player.world).entityTracker.untrackEntity((Entity) player);
        ((ServerLevel) player.world).playerManager.removePlayer(player);
        this.players.remove(player);
        // Uses the old dimension, so the player is removed from the world it is leaving before the
        // dimension is reset.
        this.server.getWorld(player.dimension).removeEntity(player);
        BlockPos spawnChunk = player.spawnChunk;
        boolean spawnForced = player.spawnForced;
        // From here every getWorld(player.dimension) call returns dimension 0's world, so the new
        // player always starts there.
        player.dimension = 0;
        PlayerInteractor interactionManager;

        if (this.server.isPaused()) {
            interactionManager = new DemoWorld(this.server.getWorld(player.dimension));
        } else {
            interactionManager = new PlayerInteractor(this.server.getWorld(player.dimension));
        }

        ServerPlayer newPlayer = new ServerPlayer(this.server, this.server.getWorld(player.dimension), player.gameProfile, interactionManager);
        // The new object keeps the old connection and entity id, so the client goes on addressing
        // the same entity; copyFrom carries state across according to keepData.
        newPlayer.netHandler = player.netHandler;
        newPlayer.copyFrom(player, keepData);
        newPlayer.entityId = player.entityId;
        ServerLevel world = this.server.getWorld(player.dimension);
        this.setGameType(newPlayer, player, world);

        if (spawnChunk != null) {
            BlockPos bedPosition;

            // A valid bed or forced spawn puts the player at the block's center, so (10, 64, -3)
            // gives (10.5, 64.1, -2.5); otherwise a TypedWeightedItem packet with id 0 is sent and
            // the position copyFrom left stays.
            if ((bedPosition = AbstractPlayer.verifyRespawnCoordinates(this.server.getWorld(player.dimension), spawnChunk, spawnForced)) != null) {
                newPlayer.setLocationAndAngles(bedPosition.x + 0.5F, bedPosition.y + 0.1F, bedPosition.z + 0.5F, 0.0F, 0.0F);
                newPlayer.setSpawnChunk(spawnChunk, spawnForced);
            } else {
                newPlayer.netHandler.sendPacket(new TypedWeightedItem(0, 0.0F));
            }
        }

        // Loads the chunk under the player before the collision loop; the int cast truncates
        // toward zero, so posX -0.5 gives chunk 0 rather than -1.
        world.chunkGrid.getElementAt((int) newPlayer.posX >> 4, (int) newPlayer.posZ >> 4);

        // Move up until the player no longer collides with anything
        while (!world.getCollidingBoundingBoxes(newPlayer, newPlayer.boundingBox).isEmpty()) {
            newPlayer.setPosition(newPlayer.posX, newPlayer.posY + 1.0, newPlayer.posZ);
        }

        // The client is told of the respawn, position, spawn point, experience and time before the
        // player is added to the world and list.
        newPlayer.netHandler.sendPacket(new RespawnPacket(newPlayer.dimension, newPlayer.world.difficulty,
                newPlayer.world.worldInfo.getTerrainType(), newPlayer.interactionManager.gameType));
        BlockPos spawnPoint = world.getSpawnPoint();
        newPlayer.netHandler.setPlayerLocation(newPlayer.posX, newPlayer.posY, newPlayer.posZ,
                newPlayer.rotationYaw, newPlayer.rotationPitch);
        newPlayer.netHandler.sendPacket(new IntVecPacket(spawnPoint.x, spawnPoint.y, spawnPoint.z));
        newPlayer.netHandler.sendPacket(new CoordinatePacket(newPlayer.experience, newPlayer.experienceTotal,
                newPlayer.experienceLevel));
        updateTimeAndWeather(newPlayer, world);
        world.playerManager.addPlayer(newPlayer);
        world.spawnEntity(newPlayer);
        this.players.add(newPlayer);
        newPlayer.registerCraftingListener();
        newPlayer.setHealth(newPlayer.getHealth());
        return newPlayer;
    }

    public static void updatePlayerWorld(ServerPlayer player, ServerLevel oldWorld) {
        ServerLevel newWorld = (ServerLevel) player.world;

        if (oldWorld != null) {
            // A null old world skips removal, which is how addPlayerInternal uses this for a first
            // join.
            oldWorld.playerManager.removePlayer(player);
        }

        newWorld.playerManager.addPlayer(player);
        // Loads the chunk at the player's position in the new world, with coordinates shifted
        // right by 4 to chunk units.
        newWorld.chunkGrid.getElementAt((int) player.posX >> 4, (int) player.posZ >> 4);
    }

    // Returns the reason the player may not join, or null if joining is allowed
    public String checkJoinAllowed(SocketAddress address, GameProfile profile) {
        String s;

        // Checks run in a fixed order (player ban, whitelist, IP ban, capacity), so a banned
        // player gets the ban text even when the server is also full.
        if (this.bannedPlayers.hasEntry(profile)) {
            CachedProfile entry = (CachedProfile) this.bannedPlayers.getEntry(profile);
            s = StringTable5.stringTable[47] + entry.message;

            if (entry.expiresAt != null) {
                s = s + StringTable5.stringTable[48] + PlayerList2.dateFormat.format(entry.expiresAt);
            }

            return s;
        } else if (this.whitelistEnabled && !this.ops.hasEntry(profile) && !this.whitelist.hasEntry(profile)) {
            return StringTable5.stringTable[49];
        } else if (this.ipBans.hasEntry(HostFileStore.extractHost(address))) {
            ModifiedEntry ipbanentry = (ModifiedEntry) this.ipBans.getEntry(HostFileStore.extractHost(address));
            s = StringTable5.stringTable[50] + ipbanentry.message;

            if (ipbanentry.expiresAt != null) {
                s = s + StringTable5.stringTable[48] + PlayerList2.dateFormat.format(ipbanentry.expiresAt);
            }

            return s;
        } else {
            // Full means size at least maxPlayers: with the default 8 and eight online, the ninth
            // is refused.
            return this.players.size() >= this.maxPlayers ? StringTable5.stringTable[51] : null;
        }
    }

    public static void loadPlayerChunks(final ServerPlayer player) {
        final ServerLevel serverlevel = (ServerLevel) player.world;
        final ChunkManager3 playerManager = serverlevel.playerManager;
        final int toChunkX = (int) player.posX >> 4;
        final int toChunkZ = (int) player.posZ >> 4;
        final double deltaX = player.managedPosX - player.posX;
        final double deltaZ = player.managedPosZ - player.posZ;
        final double distance = deltaX * deltaX + deltaZ * deltaZ;

        // Nothing happens until the player is at least 8 blocks horizontally from the last managed
        // position; 6 on x and 6 on z gives 72 and passes.
        if (distance >= 64.0D) {
            final int fromChunkX = (int) player.managedPosX >> 4;
            final int fromChunkZ = (int) player.managedPosZ >> 4;
            final int viewDistance = playerManager.viewDistance;
            final int dx = toChunkX - fromChunkX;
            final int dz = toChunkZ - fromChunkZ;

            // Moving 8 blocks inside one chunk, e.g. x 0 to 8, changes no chunk, so the managed
            // position is not updated and the distance keeps growing.
            if (dx != 0 || dz != 0) {
                PlayerChunkMap playerchunkmap = null;
                if (playerManager.chunkMap instanceof PlayerChunkMap)
                    playerchunkmap = (PlayerChunkMap) playerManager.chunkMap;

                // Watch chunks that entered the view radius and stop watching the ones that left it
                for (int cx = toChunkX - viewDistance; cx <= toChunkX + viewDistance; ++cx) {
                    for (int cz = toChunkZ - viewDistance; cz <= toChunkZ + viewDistance; ++cz) {

                        if (!ChunkManager3.isInRange(cx, cz, fromChunkX, fromChunkZ, viewDistance)) {
                            playerManager.getOrCreateWatcher(cx, cz, true, true).addPlayer(player);

                            // Chunk coordinates are only recorded in dirtyBlocks once the map
                            // holds more than 10 entries.
                            if (playerchunkmap != null)
                                if (playerchunkmap.getSize() > 10)
                                    playerchunkmap.dirtyBlocks.add(new IntPair2(cx, cz));
                        }

                        PlayerChunk chunk;

                        if (!ChunkManager3.isInRange(cx - dx, cz - dz, toChunkX, toChunkZ, viewDistance)
                                && (chunk = playerManager.getWatcher(cx - dx, cz - dz, false)) != null) {
                            chunk.removePlayer(player, true);
                        }
                    }
                }

                playerManager.sortChunkQueue(player);
                // The managed position moves only after a chunk change, so the 64 threshold is
                // always measured from the last point where chunks were updated.
                player.managedPosX = player.posX;
                player.managedPosZ = player.posZ;
            }
        }
    }

    /**
     * Both default to false; isPlayerOpped reads the first and checkJoinAllowed the second.
     */
    public boolean commandsAllowedForAll;
    public boolean whitelistEnabled;

    public PlayerList2(ClientCacheWorker server) {
        this.bannedPlayers = new BannedPlayerList(bannedPlayersFile);
        this.ipBans = new HostFileStore(bannedIpsFile);
        this.ops = new UserCache(opsFile);
        this.whitelist = new ProfileCache(whitelistFile);
        this.playerStats = Maps.newHashMap();
        this.server = server;
        // Both flags are cleared right after the stores are built from their files.
        this.bannedPlayers.loaded = false;
        this.ipBans.loaded = false;
        this.maxPlayers = 8;
    }

    public final void initializeConnection(ConnectionHandler netManager, ServerPlayer playerIn) {
        final GameProfile gameprofile = playerIn.gameProfile;
        ProfileCache2 profileCache = this.server.cacheStorage;
        UUID id = gameprofile.getId();
        // The cached profile is read before cacheProfile overwrites it, so s keeps the previously
        // cached name and a changed name can be shown in the join message.
        ProfileSession cachedEntry = (ProfileSession) profileCache.profilesById.get(id);
        GameProfile gameprofile1;

        if (cachedEntry == null) {
            gameprofile1 = null;
        } else {
            gameprofile1 = cachedEntry.profile;
        }

        final String s = gameprofile1 == null ? gameprofile.getName() : gameprofile1.getName();
        profileCache.cacheProfile(gameprofile, null);
        NbtCompound nbttagcompound = this.readPlayerData(playerIn);
        // The world is resolved after readPlayerData has had the chance to load the player's saved
        // state.
        playerIn.world = this.server.getWorld(playerIn.dimension);
        playerIn.interactionManager.world = (ServerLevel) playerIn.world;
        // Falls back to a table string when the connection has no remote address.
        String address = StringTable5.stringTable[38];

        if (netManager.remoteAddress != null) {
            address = netManager.remoteAddress.toString();
        }

        logger.info(playerIn.getName() + StringTable2.stringTable[126] + address + StringTable5.stringTable[39]
                + playerIn.entityId + StringTable5.stringTable[40] + playerIn.posX + StringTable2.stringTable[291]
                + playerIn.posY + StringTable2.stringTable[291] + playerIn.posZ + StringTable2.stringTable[23]);
        ServerLevel worldserver = this.server.getWorld(playerIn.dimension);
        BlockPos blockpos = worldserver.getSpawnPoint();
        this.setGameType(playerIn, null, worldserver);
        PlayNetHandler serverplaynethandler = new PlayNetHandler(this.server, netManager, playerIn);
        serverplaynethandler.sendPacket(new EntityTileData(playerIn.entityId, playerIn.interactionManager.gameType,
                worldserver.worldInfo.isHardcore(), worldserver.provider.dimensionId, worldserver.difficulty,
                this.maxPlayers, worldserver.worldInfo.getTerrainType()));
        String s1 = StringTable5.stringTable[41];
        serverplaynethandler.sendPacket(new NamedByteArrayTag(s1, this.getServer().getServerBrand().getBytes(Charsets.UTF_8)));
        serverplaynethandler.sendPacket(new IntVecPacket(blockpos.x, blockpos.y, blockpos.z));
        serverplaynethandler.sendPacket(new FlagsPacket(playerIn.abilities));
        serverplaynethandler.sendPacket(new BytePacket(playerIn.inventory.currentSlot));
        playerIn.statsFile.markAllDirty();
        playerIn.statsFile.sendAchievements(playerIn);
        sendTeamAndObjectives((TrackingContainer) worldserver.scoreboard, playerIn);
        // Resetting this time to zero when a player joins.
        this.server.statusRefreshTime = 0L;
        FormattedText2 joinMessage;

        // The name comparison ignores case, so only a real rename picks the two-argument join
        // message.
        if (!playerIn.getName().equalsIgnoreCase(s)) {
            joinMessage = new FormattedText2(StringTable5.stringTable[42], playerIn.getDisplayName(), s);
        } else {
            joinMessage = new FormattedText2(StringTable5.stringTable[43], playerIn.getDisplayName());
        }

        joinMessage.getStyle().setColor(ChatFormat.HIGHLIGHT);
        // Broadcast before addPlayerInternal, so the joining player is not yet in the list and
        // does not receive its own join message here.
        this.sendChatMsg(joinMessage);
        this.addPlayerInternal(playerIn);
        serverplaynethandler.setPlayerLocation(playerIn.posX, playerIn.posY, playerIn.posZ,
                playerIn.rotationYaw, playerIn.rotationPitch);
        updateTimeAndWeather(playerIn, worldserver);

        // An empty URL sends no resource pack packet.
        if (this.server.getResourcePackUrl().length() > 0) {
            String url = this.server.getResourcePackUrl();
            playerIn.netHandler.sendPacket(new NamedByteArrayTag(StringTable5.stringTable[675],
                    url.getBytes(org.apache.commons.io.Charsets.UTF_8)));
        }

        for (ItemSlot effect : (Collection<ItemSlot>) playerIn.activePotionsMap.values()) {
            serverplaynethandler.sendPacket(new StackSnapshot(playerIn.entityId, effect));
        }

        playerIn.registerCraftingListener();
        Entity mount;

        // Restore the entity the player was riding when the data was saved
        if (nbttagcompound != null && nbttagcompound.hasKey(StringTable5.stringTable[44], 10)
                && (mount = EntityRegistry.createEntityFromTag(nbttagcompound.getCompound(StringTable5.stringTable[44]),
                worldserver)) != null) {
            // forceSpawn is set only while the mount is spawned and then cleared, so the rest of
            // the game treats it as a normal entity.
            mount.forceSpawn = true;
            worldserver.spawnEntity(mount);
            playerIn.mountEntity(mount);
            mount.forceSpawn = false;
        }
    }
}
