/*
 * Keeps one TrackerEntry per tracked entity, held both in the trackedEntities set for iteration
 * and in entityIdMap keyed by entity id for lookup. Every add and remove made here touches both
 * collections. Each entry owns a set of watching ServerPlayers, and removing an entity or a player
 * queues entity removals on the players concerned. Packets aimed at an entity reach its watchers
 * through the id lookup. Tracking ranges are capped by a view distance computed once at
 * construction.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityTracker2
{

    private EntityIdMap entityIdMap;
    private AbstractCursorIterator cursorIterator;
    private static Logger LOGGER = LogManager.getLogger();
    /**
     * Upper bound applied to every trackingRange passed to trackEntity.
     */
    private int viewDistance;
    public ServerLevel worldRef;
    public Set trackedEntities;
    private EmptyOpcode entityRenderMap;

    /**
     * A player first stops watching everything: it is dropped from each entry's watchers and told
     * to remove each entity it was watching. Then, if the entity has an entry, that entry leaves
     * both collections and each of its watchers is told to remove the entity. A non-player with no
     * entry changes nothing.
     */
    public final void untrackEntity(Entity entity)
    {
        if(entity instanceof ServerPlayer)
        {
            ServerPlayer player = (ServerPlayer)entity;
            for(Iterator iterator = trackedEntities.iterator(); iterator.hasNext();)
            {
                TrackerEntry entry = (TrackerEntry)iterator.next();
                TrackerEntry entry1 = entry;
                ServerPlayer player1 = player;
                TrackerEntry entry2 = entry;
                if(entry.watchers.contains(player1))
                {
                    player1.queueEntityRemoval(entry2.entity);
                    entry2.watchers.remove(player1);
                }
            }

        }
        TrackerEntry entry3;
        if((entry3 = (TrackerEntry)entityIdMap.remove(entity.entityId)) != null)
        {
            trackedEntities.remove(entry3);
            TrackerEntry entry5 = entry3;
            for(Iterator iterator1 = entry3.watchers.iterator(); iterator1.hasNext();)
            {
                ServerPlayer entityplayermp1 = (ServerPlayer)iterator1.next();
                ServerPlayer entityplayermp2;
                (entityplayermp2 = entityplayermp1).queueEntityRemoval(entry5.entity);
            }

        }
    }

    /**
     * Passes the player to updatePlayer on each entry whose entity sits in the chunk's column,
     * matched by chunkX and chunkZ. The player's own entry is skipped.
     */
    public final void untrackFrom(ServerPlayer player, Chunk chunk)
    {
        for(Iterator iterator = trackedEntities.iterator(); iterator.hasNext();)
        {
            TrackerEntry entry = (TrackerEntry)iterator.next();
            if(entry.entity != player && entry.entity.chunkX == chunk.xPosition && entry.entity.chunkZ == chunk.zPosition)
                entry.updatePlayer(player);
        }

    }

    /**
     * Removes the player from every entry's watcher set and queues removal of each of those
     * entities on the player; unlike untrackEntity, any entry for the player itself stays tracked.
     */
    public final void untrackPlayer(ServerPlayer player)
    {
        for(Iterator iterator = trackedEntities.iterator(); iterator.hasNext();)
        {
            TrackerEntry entry = (TrackerEntry)iterator.next();
            TrackerEntry entry1 = entry;
            ServerPlayer player1 = player;
            TrackerEntry entry2 = entry;
            if(entry.watchers.contains(player1))
            {
                entry2.watchers.remove(player1);
                player1.queueEntityRemoval(entry1.entity);
            }
        }

    }

    /**
     * Reads the view distance from the server's profileCache and converts it through
     * ChunkManager3.getBlockOrigin. The result is fixed for the tracker's lifetime, so later
     * changes to that setting do not reach it.
     */
    public EntityTracker2(ServerLevel world)
    {
        trackedEntities = new HashSet();
        entityIdMap = new EntityIdMap();
        worldRef = world;
        ServerLevel world1 = world;
        ClientCacheWorker minecraftserver1;
        PlayerList2 playerlist = (minecraftserver1 = world.server).profileCache;
        PlayerList2 playerlist1 = playerlist;
        PlayerList2 playerlist2 = playerlist;
        viewDistance = ChunkManager3.getBlockOrigin(playerlist.viewDistance);
    }

    /** Brings every entry's watchers up to date, once a tick. */
    public final void updateTrackedEntities()
    {
        for(Iterator iterator = trackedEntities.iterator(); iterator.hasNext();)
            ((TrackerEntry)iterator.next()).update(worldRef.entities);

    }

    /**
     * Looks the entity up by id; an untracked entity gets no packet and no error.
     */
    public final void sendToTracking(Entity entity, Packet packet)
    {
        TrackerEntry entry;
        if((entry = (TrackerEntry)entityIdMap.get(entity.entityId)) != null)
            entry.sendToWatchers(packet);
    }

    /**
     * Same lookup as sendToTracking, but the entity itself is included through
     * sendToWatchersAndSelf.
     */
    public final void sendToTrackingAndSelf(Entity entity, Packet packet)
    {
        TrackerEntry entry;
        if((entry = (TrackerEntry)entityIdMap.get(entity.entityId)) != null)
            entry.sendToWatchersAndSelf(packet);
    }

    /**
     * Registers the entity and at once lets the new entry gather watchers from the world's entity
     * list. The range is capped first, e.g. 160 with a viewDistance of 128 becomes 128, and that
     * capped value is what the crash report records.
     */
    public final void trackEntity(Entity entity, int trackingRange, int updateInterval, boolean sendVelocityUpdates)
    {
        if(trackingRange > viewDistance)
            trackingRange = viewDistance;
        try
        {
            // A second registration for the same id throws here, but the throw is caught below, so
            // the caller never sees it and the existing entry stays in place.
            if(entityIdMap.containsKey(entity.entityId))
                throw new IllegalStateException(ErrorStrings.strings[255]);
            TrackerEntry entry = new TrackerEntry(entity, trackingRange, updateInterval, sendVelocityUpdates);
            // Added to both collections before updatePlayers, so a failure in that call leaves the
            // entry tracked.
            trackedEntities.add(entry);
            entityIdMap.put(entity.entityId, entry);
            entry.updatePlayers(worldRef.entities);
        }
        catch(Throwable e)
        {
            Throwable throwable = e;
            // Any Throwable from the try block, including the duplicate-id case, becomes a crash
            // report with one category for the new entity and one for the entity stored under the
            // same id.
            CrashReport crashreport = CrashReport.fromThrowable(e, ErrorStrings.strings[256]);
            CrashReport crashreport2 = crashreport;
            String s = ErrorStrings.strings[257];
            CrashReport crashreport4;
            DebugTrace debugtrace = (crashreport4 = crashreport).addCategory(s, 1);
            debugtrace.addEntry(ErrorStrings.strings[258], trackingRange + ErrorStrings.strings[259]);
            debugtrace.addEntry(ErrorStrings.strings[260], new TrackingDetail(this, updateInterval));
            entity.fillCrashReport(debugtrace);
            String s1 = ErrorStrings.strings[261];
            CrashReport crashreport5 = crashreport2;
            DebugTrace debugtrace1 = crashreport2.addCategory(s1, 1);
            ((TrackerEntry)entityIdMap.get(entity.entityId)).entity.fillCrashReport(debugtrace1);
            // the crash report is only logged, not rethrown
            try
            {
                throw new WrappedErrorException(crashreport2);
            }
            catch(WrappedErrorException wrapped)
            {
                LOGGER.error(ErrorStrings.strings[262], wrapped);
            }
        }
    }
}
