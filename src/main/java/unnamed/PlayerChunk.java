/*
 * Tracks which players watch one chunk column, gathers the blocks changed in it and sends those
 * changes to the watchers as packets. Players join through addPlayer and leave through
 * removePlayer, and the player's pendingChunks set is kept in step with this chunk's player list.
 * flushChanges picks a packet by change count: one block, a full resend of the dirty sections, or
 * a multi-block update. It then sends any block-entity updates and clears the counters.
 * lastSentTime is the world time up to which inhabited time has been added to the chunk.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PlayerChunk {
  public int changeCount;
  
  public List players;
  
  private ToastOverlay pendingPacket;
  
  public IntPair2 chunkPos;
  
  private long lastSentTime;
  
  public ChunkManager3 world;
  
  public boolean loaded;
  
  public short[] dirtyBlocks;
  
  public int dirtySectionMask;
  
  public final void addPlayer(ServerPlayer player) {
    if (this.players.contains(player)) {
      ChunkManager3.getLogger().debug(StringTable2.strings[598], new Object[] { player, Integer.valueOf(this.chunkPos.x), Integer.valueOf(this.chunkPos.y) });
      return;
    } 
    if (this.players.isEmpty()) {
      ServerLevel level;
      // The first watcher starts the timing baseline, so addElapsedTime counts only the time from
      // now on.
      this.lastSentTime = (level = ChunkManager3.getServer(this.world)).worldInfo.getWorldTime();
    } 
    this.players.add(player);
    // Marks the chunk as not yet delivered, so sendPacketToPlayers skips this player for now.
    player.pendingChunks.add(this.chunkPos);
  }
  
  private void broadcastPacket(BlockEntity blockEntity) {
    if (blockEntity != null) {
      Packet packet;
      if ((packet = blockEntity.getUpdatePacket()) != null)
        sendPacketToPlayers(packet); 
    } 
  }
  
  public final void addElapsedTime(Chunk chunk) {
    ServerLevel level1;
    // Adds the world time passed since lastSentTime, then moves the baseline forward so the same
    // span is never counted twice.
    chunk.inhabitedTime += ((ServerLevel)(level1 = ChunkManager3.getServer(this.world))).worldInfo
      .getWorldTime() - this.lastSentTime;
    this.lastSentTime = (((ServerLevel)(level1 = ChunkManager3.getServer(this.world))).worldInfo
      .getWorldTime());
  }
  
  public final void flushChanges() {
    if (this.changeCount != 0) {
      int j;
      int m;
      // each dirty entry packs local x in bits 12-15, local z in bits 8-11 and y in the low byte
      if (this.changeCount == 1) {
        // For example, with chunkPos.x 3 and entry 0x5A40, x is 48 + 5 = 53, local z is 10 and y
        // is 64.
        j = (this.chunkPos.x << 4) + (this.dirtyBlocks[0] >> 12 & 0xF);
        int k = this.dirtyBlocks[0] & 0xFF;
        m = (this.chunkPos.y << 4) + (this.dirtyBlocks[0] >> 8 & 0xF);
        sendPacketToPlayers(new TileEntityPacket(j, k, m, ChunkManager3.getServer(this.world)));
        if (ResourceLoader4.isBlockValid(ChunkManager3.getServer(this.world), j, k, m))
          broadcastPacket(ChunkManager3.getServer(this.world).getTileEntity(j, k, m)); 
      } else if (this.changeCount == 64) {
        j = this.chunkPos.x << 4;
        m = this.chunkPos.y << 4;
        sendPacketToPlayers(new CompressedChunk(ChunkManager3.getServer(this.world)
              .getChunk(this.chunkPos.x, this.chunkPos.y), false, this.dirtySectionMask));
        int n;
        for (n = 0; n < 16; n++) {
          if ((this.dirtySectionMask & 1 << n) != 0) {
            int i1;
            // The box for section n covers sixteen blocks on each axis, starting at y = n * 16.
            List list = ChunkManager3.getServer(this.world).getEntitiesInBox(j, i1 = n << 4, m, j + 16, i1 + 16, m + 16);
            for (int i2 = 0; i2 < list.size(); i2++)
              broadcastPacket((BlockEntity)list.get(i2)); 
          } 
        } 
      } else {
        sendPacketToPlayers(new TileDataPacket(this.changeCount, this.dirtyBlocks, ChunkManager3.getServer(this.world)
              .getChunk(this.chunkPos.x, this.chunkPos.y)));
        for (int k = 0; k < this.changeCount; k++) {
          m = (this.chunkPos.x << 4) + (this.dirtyBlocks[k] >> 12 & 0xF);
          int i1 = this.dirtyBlocks[k] & 0xFF;
          int i2 = (this.chunkPos.y << 4) + (this.dirtyBlocks[k] >> 8 & 0xF);
          if (ResourceLoader4.isBlockValid(ChunkManager3.getServer(this.world), m, i1, i2))
            broadcastPacket(ChunkManager3.getServer(this.world).getTileEntity(m, i1, i2)); 
        } 
      } 
      // Reset after every flush so the next batch starts from slot 0 with no dirty sections.
      this.changeCount = 0;
      this.dirtySectionMask = 0;
    } 
  }
  
  public PlayerChunk(ChunkManager3 chunkManager, int chunkX, int chunkZ, boolean checkLoaded) {
    this.world = chunkManager;
    this.players = new ArrayList();
    this.dirtyBlocks = new short[64];
    this.loaded = false;
    this.chunkPos = new IntPair2(chunkX, chunkZ);
    // The grid is checked only when the caller asks for it and the config flag is on.
    int j = (checkLoaded && ConfigFlags.isOptimizedRendering()) ? 1 : 0;
    if (j != 0 && !chunkManager.server.chunkGrid.containsPoint(chunkX, chunkZ)) {
      // Queued as a candidate and left not loaded, so removePlayer will not queue a grid update
      // for it.
      chunkManager.candidates.add(this.chunkPos);
      this.loaded = false;
      return;
    } 
    chunkManager.server.chunkGrid.getElementAt(chunkX, chunkZ);
    this.loaded = true;
  }
  
  private void sendPacketToPlayers(Packet packet) {
    for (int j = 0; j < this.players.size(); j++) {
      ServerPlayer serverPlayer;
      // Players who still have this chunk pending are skipped.
      if (!(serverPlayer = (ServerPlayer)this.players.get(j)).pendingChunks.contains(this.chunkPos))
        serverPlayer.netHandler.sendPacket(packet); 
    } 
  }
  
  public final void removePlayer(ServerPlayer player, boolean sendUnload) {
    if (this.players.contains(player)) {
      Chunk chunk = ChunkManager3.getServer(this.world).getChunk(this.chunkPos.x, this.chunkPos.y);
      // The unload packet is sent only when the caller asks and the chunk is populated.
      if (sendUnload && chunk.isPopulated())
        player.netHandler.sendPacket(new CompressedChunk(chunk, true, 0)); 
      this.players.remove(player);
      player.pendingChunks.remove(this.chunkPos);
      if (ReflectUtil.enabledTask.isEnabled())
        ReflectUtil.recordUnload(ReflectUtil.unloadTracker, this.chunkPos, player); 
      if (this.players.isEmpty()) {
        // both chunk coordinates packed into one map key
        long key = this.chunkPos.x + 2147483647L | (this.chunkPos.y + 2147483647L) << 32L;
        // Inhabited time is added before the chunk is dropped from the manager's maps.
        addElapsedTime(chunk);
        ChunkManager3.getChunkMap(this.world).remove(key);
        ChunkManager3.getChunks(this.world).remove(this);
        if (this.changeCount > 0)
          ChunkManager3.getPlayers(this.world).remove(this); 
        if (this.loaded)
          this.world.server.chunkGrid.queueUpdate(this.chunkPos.x, this.chunkPos.y); 
      } 
    } 
  }
}
