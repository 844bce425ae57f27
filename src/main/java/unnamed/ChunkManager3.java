/*
 * Tracks which server players watch which chunks and pushes chunk data to them. Each PlayerChunk
 * is created lazily by getChunk and stored both in a long-keyed map and in chunkList; it gains or
 * loses watchers as players are added or removed or the view distance changes. addPlayer sends the
 * 3x3 chunks around a player at once and registers the player. Each call to updateWatchers flushes
 * chunk changes, reloads players' chunk sets and sends at most one pending candidate chunk to its
 * watchers. The candidates list is shared with the map built in the constructor, and
 * updateVisibility reorders each player's pending positions by distance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkManager3
{
    private Enchantments worldInfo;
    /**
     * Pending chunk positions awaiting their first send; the same list is handed to the
     * PlayerChunkMap built in the constructor, and updateWatchers nulls out taken or stale slots
     * before compacting.
     */
    public SparseList candidates;
    /**
     * Players registered by addPlayer and dropped by removePlayer; setViewDistance and
     * updateWatchers iterate it.
     */
    private List requests = new ArrayList();
    public ServerLevel server;
    private ItemStackData visibleChunks;
    /**
     * Replaced in the constructor by a PlayerChunkMap over candidates; keys are the packed
     * coordinates built in getChunk.
     */
    public LongHashMap chunkMap = new LongHashMap();
    
    /**
     * Unit steps +x, +z, -x, -z, cycled by updateVisibility to trace its spiral.
     */
    private int[][] directions;
    /**
     * Every PlayerChunk created by getChunk, in creation order; the long-interval branch of
     * updateWatchers walks it.
     */
    private List chunkList;
    public int viewDistance;
    /**
     * PlayerChunks to flush on the short path of updateWatchers; cleared on every call and exposed
     * through getPlayers.
     */
    private List players = new ArrayList();
    private static Logger logger = LogManager.getLogger();
    /**
     * Total world time at the last full flush over chunkList.
     */
    private long lastUpdateTime;
    private CreeperRenderer updateTimer;
    
    public static LongHashMap getChunkMap(ChunkManager3 manager)
    {
    	return manager.chunkMap;
    }

    public final void addPlayer(ServerPlayer player)
    {
        // Shifting by 4 divides by 16 to get chunk coordinates; the cast truncates towards zero,
        // so a position of -5.5 becomes -5 and then chunk -1.
        int chunkX = (int)player.posX >> 4;
        int chunkZ = (int)player.posZ >> 4;
        // The position is recorded so removePlayer can later unwatch the same square even after
        // the player has moved.
        player.managedPosX = player.posX;
        player.managedPosZ = player.posZ;
        List deflatedChunks = new ArrayList(1);
        for (int x = chunkX - viewDistance; x <= chunkX + viewDistance; x++)
        {
            for (int z = chunkZ - viewDistance; z <= chunkZ + viewDistance; z++)
            {
                // Creates missing watchers, so after the loops every chunk in the (2 *
                // viewDistance + 1) square exists; with viewDistance 10 that is 441 chunks.
                getChunk(x, z, true).addPlayer(player);
                // the 3x3 chunks around the player are sent right away
                if (x >= chunkX - 1 && x <= chunkX + 1 && z >= chunkZ - 1 && z <= chunkZ + 1)
                {
                	ChunkManager3 manager = this;
                	deflatedChunks.add(server.chunkGrid.getElementAt(x, z));
                }
            }
        }
        // All nine surrounding chunks go out in a single packet before the player is registered.
        player.netHandler.sendPacket(new DeflatedChunks(deflatedChunks));
        requests.add(player);
        // Orders the player's pending positions by distance from the current chunk.
        updateVisibility(player);
    }

    public final void updateWatchers()
    {
        ServerLevel server;
        long time;
        // A gap of more than 8000 in total world time since the last full pass flushes every
        // tracked chunk and calls addElapsedTime with its server chunk; otherwise only the chunks
        // queued in players are flushed.
        if ((time = (server = this.server).getTotalWorldTime()) - lastUpdateTime > 8000L)
        {
            lastUpdateTime = time;
            for (int i = 0; i < chunkList.size(); i++)
            {
            	PlayerChunk playerChunk;
                (playerChunk = (PlayerChunk)chunkList.get(i)).flushChanges();
                PlayerChunk entry = playerChunk;
                ChunkManager3 world;
                playerChunk.addElapsedTime((world = entry.world).server.getChunk(entry.chunkPos.x, entry.chunkPos.y));
            }
        }
        else
        {
            for (int i = 0; i < players.size(); i++)
            {
            	PlayerChunk playerChunk;
                (playerChunk = (PlayerChunk)players.get(i)).flushChanges();
            }
        }
        // The queue is emptied whichever branch ran, so a chunk must be queued again to be flushed
        // on a later short pass.
        players.clear();
        // Players who walked into another chunk watch the chunks now in range and leave the rest.
        for (int i = 0; i < requests.size(); i++)
        {
            PlayerList2.loadPlayerChunks((ServerPlayer)requests.get(i));
        }
        ChunkLightEngine chunkLightEngine;
        WorldProvider provider;
        // Dirty chunks are queued for update only when no player is registered and the provider
        // has no fog.
        if (requests.isEmpty() && !(provider = server.provider).isFogEnabled())
        {
            for (Chunk chunk : (List<Chunk>)(chunkLightEngine = server.chunkGrid).dirtyChunks)
            {
            	chunkLightEngine.queueUpdate(chunk.chunkX, chunk.chunkZ);
            }
        }
        SparseList sparse;
        // The candidate search, the compact and the return all happen only while something is
        // pending.
        if ((sparse = candidates).items.size() > 0)
        {
            for (int i = 0; i < requests.size(); i++)
            {
            	ServerPlayer player;
                int playerX = (player = (ServerPlayer)requests.get(i)).chunkX;
                int playerZ = player.chunkZ;
                int limit;
                // The search bound comes from the view distance: for viewDistance 10, side is 11,
                // half is 5, and the starting bound is 121 + 25 = 146, so only candidates with a
                // squared distance below 146 can win.
                int side = limit = viewDistance + 1;
                int half = side / 2;
                int initialDist;
                int bestDist = initialDist = side * side + half * half;
                int bestIndex = -1;
                PlayerChunk best = null;
                IntPair2 bestPos = null;
                SparseList current;
                // pick the pending chunk closest to this player, dropping stale entries
                for (int j = 0; j < (current = candidates).items.size(); j++)
                {
                	IntPair2 pos;
                    if ((pos = (IntPair2)candidates.get(j)) != null)
                    {
                    	PlayerChunk candidate = getChunk(pos.x, pos.y, false);
                        // Positions with no watcher or already sent are cleared in place rather
                        // than removed, which keeps j valid during the loop.
                        if (candidate == null || candidate.loaded)
                        {
                            candidates.setAt(j, null);
                        }
                        else
                        {
                        	int dx = playerX - pos.x;
                            int dz = playerZ - pos.y;
                            int dist;
                            // Strict less-than keeps the earliest of equally distant candidates.
                            if ((dist = dx * dx + dz * dz) < bestDist)
                            {
                                bestDist = dist;
                                bestIndex = j;
                                best = candidate;
                                bestPos = pos;
                            }
                        }
                    }
                }

                if (bestIndex >= 0)
                {
                    // The winning slot is cleared so no later call picks it again.
                    candidates.setAt(bestIndex, null);
                }
                if (best == null)
                {
                    // With no candidate in range for this player, the next player is tried.
                    continue;
                }
                // Marking the entry loaded makes later searches drop its position as stale.
                best.loaded = true;
                ChunkManager3 manager = this;
                server.chunkGrid.getElementAt(bestPos.x, bestPos.y);
                PlayerChunk target = best;
                // Each watcher gets its own one-chunk packet, built from the server's chunk at the
                // entry's position.
                for (int k = 0; k < target.players.size(); k++)
                {
                	ServerPlayer watcher = (ServerPlayer)target.players.get(k);
                	ChunkManager3 owner;
                    Chunk chunk = (owner = target.world).server.getChunk(target.chunkPos.x, target.chunkPos.y);
                    ArrayList list;
                    (list = new ArrayList(1)).add(chunk);
                    watcher.netHandler.sendPacket(new DeflatedChunks(list));
                }

                // Only one chunk is sent per call, for whichever player found one first.
                break;
            }

            // Squeezes out the null slots left above; the method returns here whether or not a
            // chunk was sent.
            candidates.compact();
            return;
        }
    }

    public final boolean hasChunk(int x, int z)
    {
        // Uses the same packed key as getChunk, without creating an entry.
        if (chunkMap.findValue((long)x + (long)2147483647L | (long)z + (long)2147483647L << 32) != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns the live queue, so entries added by callers are flushed and then cleared by
     * updateWatchers.
     */
    public static List getPlayers(ChunkManager3 manager)
    {
        return manager.players;
    }
    
    public static List getChunks(ChunkManager3 manager)
    {
        return manager.chunkList;
    }

    public final PlayerChunk getChunk(int x, int z, boolean create)
    {
        return getChunk(x, z, create, false);
    }

    public final PlayerChunk getChunk(int x, int z, boolean create, boolean forceLoad)
    {
        // both coordinates are offset and packed into one long key
        long key;
        PlayerChunk chunk;
        // Addition binds before the shift and the shift before the or, so the key is (x +
        // 2147483647) | ((z + 2147483647) << 32); for x = 1, z = -1 the low half is 0x80000000 and
        // the high half 0x7FFFFFFE.
        if ((chunk = (PlayerChunk)chunkMap.findValue(key = (long)x + (long)2147483647L | (long)z + (long)2147483647L << 32)) == null && create)
        {
            // A new entry goes into both the map and chunkList so lookups and full passes see it.
            chunk = new PlayerChunk(this, x, z, forceLoad);
            chunkMap.put(key, chunk);
            chunkList.add(chunk);
        }
        // Null when the entry is absent and create is false.
        return chunk;
    }

    public final PlayerChunk getOrCreateWatcher(int x, int z, boolean create, boolean forceLoad)
    {
        return getChunk(x, z, create, forceLoad);
    }

    public final PlayerChunk getWatcher(int x, int z, boolean create)
    {
        return getChunk(x, z, create);
    }

    public final void sortChunkQueue(ServerPlayer player)
    {
        updateVisibility(player);
    }

    public final void setViewRadius(int viewDistance)
    {
        setViewDistance(viewDistance);
    }

    public final void removePlayer(ServerPlayer player)
    {
        // Uses the position stored by addPlayer, not the current one, so the same square that was
        // joined is left.
        int chunkX = (int)player.managedPosX >> 4;
        int chunkZ = (int)player.managedPosZ >> 4;
        for (int x = chunkX - viewDistance; x <= chunkX + viewDistance; x++)
        {
            for (int z = chunkZ - viewDistance; z <= chunkZ + viewDistance; z++)
            {
            	PlayerChunk chunk;
                // Looks up without creating, so chunks never tracked are skipped.
                if ((chunk = getChunk(x, z, false)) != null)
                {
                    chunk.removePlayer(player, false);
                }
            }
        }
        requests.remove(player);
    }

    /**
     * Inclusive square test: with range 2, an offset of (2, -2) is in range and (3, 0) is not.
     */
    public static boolean isInRange(int x, int z, int centerX, int centerZ, int range)
    {
        int dx = x - centerX;
        int dz = z - centerZ;
        if (dx >= -range && dx <= range)
        {
            if (dz >= -range && dz <= range)
            {
                return true;
            }
            return false;
        }
        return false;
    }

    public final void updateVisibility(ServerPlayer player)
    {
        // The old pending positions are copied, then the list is rebuilt in spiral order with only
        // positions found in the copy; positions outside the square are dropped.
        ArrayList list = new ArrayList(player.pendingChunks);
        int turn = 0;
        int viewDist = viewDistance;
        int chunkX = (int)player.posX >> 4;
        int chunkZ = (int)player.posZ >> 4;
        int offsetX = 0;
        int offsetZ = 0;
        PlayerChunk centre;
        // getChunk with create true, here and in the loops, creates a watcher entry for every
        // chunk in the square.
        IntPair2 startPos = (centre = getChunk(chunkX, chunkZ, true)).chunkPos;
        player.pendingChunks.clear();
        if (list.contains(startPos))
        {
            player.pendingChunks.add(startPos);
        }
        // walk outwards in a square spiral so pending chunks are ordered by distance
        for (int length = 1; length <= viewDist << 1; length++)
        {
            for (int side = 0; side < 2; side++)
            {
                int[] step = directions[turn++ % 4];
                for (int j = 0; j < length; j++)
                {
                    offsetX += step[0];
                    offsetZ += step[1];
                    PlayerChunk playerChunk;
                    IntPair2 pos = (playerChunk = getChunk(chunkX + offsetX, chunkZ + offsetZ, true)).chunkPos;
                    if (list.contains(pos))
                    {
                        player.pendingChunks.add(pos);
                    }
                }
            }
        }

        // The closing leg of length 2 * viewDist finishes the last row, giving 1 + 2v(2v + 1) + 2v
        // = (2v + 1)^2 cells in total.
        int dir = turn % 4;
        for (int j = 0; j < viewDist << 1; j++)
        {
            offsetX += directions[dir][0];
            offsetZ += directions[dir][1];
            PlayerChunk playerChunk;
            IntPair2 pos = (playerChunk = getChunk(chunkX + offsetX, chunkZ + offsetZ, true)).chunkPos;
            if (list.contains(pos))
            {
                player.pendingChunks.add(pos);
            }
        }
    }

    public ChunkManager3(ServerLevel server)
    {
        chunkList = new ArrayList();
        // Passed into the PlayerChunkMap below so both share one candidate list.
        candidates = new SparseList(100, 0.8F);
        // Replaces the map from the field initializer.
        chunkMap = new PlayerChunkMap(candidates);
        directions = (new int[][] {
            new int[] {
                1, 0
            }, new int[] {
                0, 1
            }, new int[] {
                -1, 0
            }, new int[] {
                0, -1
            }
        });
        this.server = server;
        ServerLevel level = server;
        ClientCacheWorker props;
        PlayerList2 playerList;
        // viewDistance is still 0 here and the clamped value is at least 3, so this first call
        // always stores it; no players are registered yet, so no watcher changes happen.
        setViewDistance((playerList = (props = server.server).profileCache).viewDistance);
    }

    public final void setViewDistance(int viewDistance)
    {
        int clamped;
        // Values are held to 3 through 32; a request equal to the current distance after clamping
        // does nothing.
        if ((clamped = MathHelper.clamp(viewDistance, 3, 32)) != this.viewDistance)
        {
            int delta = clamped - this.viewDistance;
            for (Iterator iterator = requests.iterator(); iterator.hasNext();)
            {
                Object entry;
                ServerPlayer player = (ServerPlayer)(entry = iterator.next());
                int chunkX = (int)player.posX >> 4;
                int chunkZ = (int)player.posZ >> 4;
                // Growing adds the player to each chunk in the new square, creating with forceLoad
                // where missing and skipping chunks it already watches.
                if (delta > 0)
                {
                    for (int x = chunkX - clamped; x <= chunkX + clamped; x++)
                    {
                        for (int z = chunkZ - clamped; z <= chunkZ + clamped; z++)
                        {
                        	PlayerChunk chunk = getChunk(x, z, true, true);
                        	PlayerChunk target = chunk;
                            if (!chunk.players.contains(player))
                            {
                            	PlayerChunk alias = chunk;
                                target.addPlayer(player);
                            }
                        }
                    }
                    continue;
                }
                // Shrinking walks the old square and unwatches only chunks outside the new one;
                // going from 10 to 8 removes those at offset 9 or 10 on either axis.
                for (int x = chunkX - this.viewDistance; x <= chunkX + this.viewDistance; x++)
                {
                    for (int z = chunkZ - this.viewDistance; z <= chunkZ + this.viewDistance; z++)
                    {
                        if (!isInRange(x, z, chunkX, chunkZ, clamped))
                        {
                        	PlayerChunk chunk = getChunk(x, z, true);
                        	PlayerChunk target = chunk;
                        	ServerPlayer watcher = player;
                            chunk.removePlayer(watcher, true);
                        }
                    }

                }

            }

            // Stored only after all players are adjusted, because the shrink loop reads the old
            // value.
            this.viewDistance = clamped;
        }
    }

    public static Logger getLogger()
    {
        return logger;
    }

    public static ServerLevel getServer(ChunkManager3 manager)
    {
        return manager.server;
    }

    public static int getBlockOrigin(int chunk)
    {
        // Chunk 3 starts at block 48, so this returns 32, the first block of the chunk one lower.
        return (chunk << 4) - 16;
    }
}
