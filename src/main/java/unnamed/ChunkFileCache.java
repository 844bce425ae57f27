/*
 * Saves chunks as compressed tag trees into region files under a base directory and loads them
 * back, with a write queue in between. onAccept turns a chunk into a root compound and queues it
 * through putPending. flushNext writes the oldest queued entry to its region file and then
 * dequeues it, and onClose repeats that until the queue is empty. onQuery serves a queued, not yet
 * written compound before it reads the region file, then rebuilds the chunk with readEntry. The
 * queue list and its position set are shared by these paths and are only touched while holding
 * lock.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ChunkFileCache implements Listener4, QueuedWriter {
   /**
    * Queue of ChunkHolder entries in arrival order; flushNext always takes index 0, so the oldest
    * save is written first.
    */
   private List pending;
   private static Logger logger;
   /**
    * Holds exactly the positions present in pending. putPending adds to both, flushNext removes
    * from both, and an in-place replacement keeps the position, so a miss here lets lookups skip
    * the linear scan.
    */
   private Set keys;
   private RangedSetting range;
   /**
    * Base location passed to RegionFileCache for both reads and writes.
    */
   private File file;
   private AxeItem breakSpeed;
   private DisplayListCache displayListCache;
   private GameProfileStore holder;
   private DecoratedText decoratedText;
   private BlockLadder primaryLadder;
   private ClimbableBlock secondaryLadder;
   /**
    * Guards pending and keys; every read or change of either happens inside a synchronized block
    * on this object.
    */
   private Object lock = new Object();

   @Override
   public final void onAccept(World world, Chunk chunk) {
      // Called before any tag is built, so it runs even if serialization later throws.
      world.prepare();

      try {
         NbtCompound root = new NbtCompound();
         NbtCompound level = new NbtCompound();
         root.put(Literals.literals[131], level);
         // The chunk data goes in a nested compound under root; onQuery rejects any root without
         // that compound (tag type 10).
         level.putByte(StringPool.strings[254], (byte)1);
         level.putInt(SharedStrings.stringTable[917], chunk.xPosition);
         level.putInt(SharedStrings.stringTable[918], chunk.zPosition);
         level.putLong(SharedStrings.stringTable[925], world.worldInfo.getWorldTime());
         level.putIntArray(SharedStrings.stringTable[921], chunk.heightMap);
         level.putBoolean(SharedStrings.stringTable[922], chunk.terrainPopulated);
         level.putBoolean(StringTable.strings[828], chunk.lightPopulated);
         level.putLong(StringTable.strings[829], chunk.inhabitedTime);
         ChunkStorage[] storages = chunk.storageArrays;
         NbtList sections = new NbtList();
         boolean hasSky = !world.provider.hasNoSky;
         ChunkStorage[] storageArray = storages;
         int count = storages.length;

         for(int i = 0; i < count; i++) {
            ChunkStorage storage = storageArray[i];
            if(storage != null) {
               NbtCompound section = new NbtCompound();
               // The storage's chunkX value shifted right by 4 gives the section index; readEntry
               // reverses it with y << 4, e.g. 48 >> 4 = 3 and 3 << 4 = 48.
               section.putByte(Literals.literals[406], (byte)(storage.chunkX >> 4));
               section.putByteArray(StringTable2.strings[85], storage.blockIds);
               // The extra block array is optional and only written when present; readEntry
               // restores it only if the key holds a byte array (type 7).
               if(storage.extraBlockArray != null) {
                  section.putByteArray(StringTable.strings[830], storage.extraBlockArray.data);
               }

               section.putByteArray(StringTable2.strings[609], storage.metadataArray.data);
               section.putByteArray(SharedStrings.stringTable[920], storage.blockLightArray.data);
               if(hasSky) {
                  section.putByteArray(SharedStrings.stringTable[919], storage.skyLightArray.data);
               } else {
                  // Without sky, a zero-filled array the same length as the block-light data is
                  // still written, so the key always exists; readEntry ignores it when the world
                  // has no sky.
                  byte[] empty = new byte[storage.blockLightArray.data.length];
                  section.putByteArray(SharedStrings.stringTable[919], empty);
               }

               sections.add(section);
            }
         }

         level.put(SharedStrings.stringTable[926], sections);
         level.putByteArray(SharedStrings.stringTable[927], chunk.biomeArray);
         // Reset first so the flag ends true only if at least one entity actually wrote itself
         // into a tag.
         chunk.hasEntities = false;
         NbtList entities = new NbtList();

         for(int i = 0; i < chunk.entityLists.length; ++i) {
            Iterator iterator = chunk.entityLists[i].iterator();

            while(iterator.hasNext()) {
               Entity entity = (Entity)iterator.next();
               NbtCompound entityTag = new NbtCompound();
               // Entities whose writeToNBTOptional returns false are left out of the list
               // entirely.
               if(entity.writeToNBTOptional(entityTag)) {
                  chunk.hasEntities = true;
                  entities.add(entityTag);
               }
            }
         }

         level.put(StringTable2.strings[81], entities);
         NbtList tileEntities = new NbtList();
         Iterator tileIterator = chunk.tileEntityMap.values().iterator();

         while(tileIterator.hasNext()) {
            BlockEntity blockEntity = (BlockEntity)tileIterator.next();
            NbtCompound tileTag = new NbtCompound();
            blockEntity.writeToNbt(tileTag);
            tileEntities.add(tileTag);
         }

         level.put(SharedStrings.stringTable[923], tileEntities);
         List ticks;
         // A null result means no pending ticks, and the tick list key is then omitted; readEntry
         // checks for the list before reading.
         if((ticks = world.getPendingTicks(chunk, false)) != null) {
            long worldTime = world.worldInfo.getTotalTime();
            NbtList tickList = new NbtList();
            Iterator tickIterator = ticks.iterator();

            while(tickIterator.hasNext()) {
               ScheduledTick entry = (ScheduledTick)tickIterator.next();
               NbtCompound tickTag = new NbtCompound();
               tickTag.putInt(StringTable.strings[831], Block.getId(entry.block));
               tickTag.putInt(StringTable2.strings[538], entry.posX);
               tickTag.putInt(StringTable2.strings[927], entry.posY);
               tickTag.putInt(StringTable2.strings[928], entry.posZ);
               // Stored relative to the current world time
               tickTag.putInt(StringTable.strings[832], (int)(entry.scheduledTime - worldTime));
               tickTag.putInt(ConstantStringTable.stringTable[272], entry.priority);
               tickList.add(tickTag);
            }

            level.put(SharedStrings.stringTable[924], tickList);
         }

         // Any exception above is only printed, and in that case nothing is queued for this chunk.
         this.putPending(chunk.getChunkCoordPair(), root);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onClose() {
      // Drains the queue synchronously: each call writes one entry and returns false only once the
      // queue is empty.
      while(this.flushNext()) {
         ;
      }

   }

   @Override
   public final Chunk onQuery(World world, int x, int z) {
      NbtCompound root = null;
      IntPair2 pos = new IntPair2(x, z);
      synchronized(this.lock) {
         // A queued entry is newer than what is on disk, so it is preferred over the region file.
         if(this.keys.contains(pos)) {
            for(int i = 0; i < this.pending.size(); ++i) {
               if(((ChunkHolder)this.pending.get(i)).pos.equals(pos)) {
                  root = ((ChunkHolder)this.pending.get(i)).data;
                  break;
               }
            }
         }
      }

      if(root == null) {
         DataInputStream stream;
         if((stream = RegionFileCache.getInputStream(this.file, x, z)) == null) {
            // No stream means the region file has nothing stored for this position, and the caller
            // gets null.
            return null;
         }

         root = CompressedTagIO.readTag(stream, StreamLimiter.ZERO);
      }

      // Both checks use tag type ids: 10 for the compound, 9 for the sections list; failing either
      // logs the position and returns null.
      if(!root.hasKey(Literals.literals[131], 10)) {
         logger.error(StringTable.strings[823] + x + StringTable2.strings[4] + z + StringTable.strings[824]);
         return null;
      } else if(!root.getCompound(Literals.literals[131]).hasKey(SharedStrings.stringTable[926], 9)) {
         logger.error(StringTable.strings[823] + x + StringTable2.strings[4] + z + StringTable.strings[825]);
         return null;
      } else {
         Chunk chunk;
         // If the stored coordinates differ from the requested ones, they are overwritten with x
         // and z and the chunk is rebuilt, so the result always sits at the requested position.
         // When root came from the queue, this change also alters what flushNext later writes.
         if(!(chunk = readEntry(world, root.getCompound(Literals.literals[131]))).isChunkAt(x, z)) {
            logger.error(StringTable.strings[823] + x + StringTable2.strings[4] + z + StringTable.strings[826] + x + StringTable2.strings[291] + z + StringTable.strings[827] + chunk.xPosition + StringTable2.strings[291] + chunk.zPosition + StringTable2.strings[23]);
            root.getCompound(Literals.literals[131]).putInt(SharedStrings.stringTable[917], x);
            root.getCompound(Literals.literals[131]).putInt(SharedStrings.stringTable[918], z);
            chunk = readEntry(world, root.getCompound(Literals.literals[131]));
         }

         return chunk;
      }
   }

   @Override
   public final boolean flushNext() {
      ChunkHolder entry;
      // The entry is read from the queue under the lock, but the slow region-file write happens
      // outside it, so putPending and onQuery are not blocked during disk I/O. It leaves the
      // queue only after it has been written.
      synchronized(this.lock) {
         if(this.pending.isEmpty()) {
            return false;
         }

         entry = (ChunkHolder)this.pending.get(0);
      }

      if(entry != null) {
         try {
            DataOutputStream stream = RegionFileCache.getOutputStream(this.file, entry.pos.x, entry.pos.y);
            CompressedTagIO.writeTag(entry.data, (DataOutput)stream);
            stream.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      synchronized(this.lock) {
         // The identity check matters: if putPending replaced index 0 with a new holder while this
         // write ran, the newer data stays queued and is written on a later call instead of being
         // dropped.
         if(!this.pending.isEmpty() && this.pending.get(0) == entry) {
            this.pending.remove(0);
            this.keys.remove(entry.pos);
         }
      }

      // True means an entry was handled, even if its write threw; onClose relies on false only
      // meaning an empty queue.
      return true;
   }

   /**
    * Rebuilds a Chunk from the nested compound: block sections, optional biomes, entities with
    * their mounts, block entities, and scheduled ticks registered back into the world.
    */
   private static Chunk readEntry(World world, NbtCompound level) {
      int x = level.getInt(SharedStrings.stringTable[917]);
      int z = level.getInt(SharedStrings.stringTable[918]);
      Chunk chunk;
      (chunk = new Chunk(world, x, z)).heightMap = level.getIntArray(SharedStrings.stringTable[921]);
      chunk.terrainPopulated = level.getBoolean(SharedStrings.stringTable[922]);
      chunk.lightPopulated = level.getBoolean(StringTable.strings[828]);
      chunk.inhabitedTime = level.getLong(StringTable.strings[829]);
      NbtList list = level.getList(SharedStrings.stringTable[926], 10);
      // Each section's index byte selects its slot in this 16-slot array, so it must lie in 0..15;
      // missing sections stay null.
      ChunkStorage[] storages = new ChunkStorage[16];
      boolean hasSky = !world.provider.hasNoSky;

      for(int i = 0; i < list.size(); ++i) {
         NbtCompound section;
         byte y = (section = list.getCompound(i)).getByte(Literals.literals[406]);
         ChunkStorage storage;
         (storage = new ChunkStorage(y << 4, hasSky)).blockIds = section.getByteArray(StringTable2.strings[85]);
         if(section.hasKey(StringTable.strings[830], 7)) {
            NibbleArray2 msb = new NibbleArray2(section.getByteArray(StringTable.strings[830]), 4);
            storage.extraBlockArray = msb;
         }

         NibbleArray2 nibbles = new NibbleArray2(section.getByteArray(StringTable2.strings[609]), 4);
         storage.metadataArray = nibbles;
         nibbles = new NibbleArray2(section.getByteArray(SharedStrings.stringTable[920]), 4);
         storage.blockLightArray = nibbles;
         if(hasSky) {
            nibbles = new NibbleArray2(section.getByteArray(SharedStrings.stringTable[919]), 4);
            storage.skyLightArray = nibbles;
         }

         // Called after all arrays are set, so its counts reflect the loaded data.
         storage.recalculateCounts();
         storages[y] = storage;
      }

      chunk.storageArrays = storages;
      if(level.hasKey(SharedStrings.stringTable[927], 7)) {
         byte[] biomes = level.getByteArray(SharedStrings.stringTable[927]);
         chunk.biomeArray = biomes;
      }

      if((list = level.getList(StringTable2.strings[81], 10)) != null) {
         for(int i = 0; i < list.size(); ++i) {
            NbtCompound entityTag;
            Entity entity = EntityRegistry.createEntityFromTag(entityTag = list.getCompound(i), world);
            // Set for every entity tag, even when createEntityFromTag returns null and nothing is
            // added.
            chunk.hasEntities = true;
            if(entity != null) {
               chunk.addEntity(entity);
               Entity mount = entity;
               // Each nested compound holds the entity the previous one rides, its mount
               for(NbtCompound riderTag = entityTag; riderTag.hasKey(SharedStrings.stringTable[44], 10); riderTag = riderTag.getCompound(SharedStrings.stringTable[44])) {
                  Entity rider;
                  if((rider = EntityRegistry.createEntityFromTag(riderTag.getCompound(SharedStrings.stringTable[44]), world)) != null) {
                     chunk.addEntity(rider);
                     mount.mountEntity(rider);
                  } else {
                     // A nested tag that yields no entity ends the chain; deeper tags are not
                     // tried.
                     break;
                  }

                  mount = rider;
               }
            }
         }
      }

      BlockEntity blockEntity;
      if((list = level.getList(SharedStrings.stringTable[923], 10)) != null) {
         for(int i = 0; i < list.size(); ++i) {
            NbtCompound tileTag;
            // Tags that yield no block entity are skipped silently.
            if((blockEntity = BlockEntity.createFromTag(tileTag = list.getCompound(i))) != null) {
               chunk.addTileEntity(blockEntity);
            }
         }
      }

      // The type 9 check makes chunks saved without pending ticks load with no scheduled ticks.
      if(level.hasKey(SharedStrings.stringTable[924], 9) && (list = level.getList(SharedStrings.stringTable[924], 10)) != null) {
         for(int i = 0; i < list.size(); ++i) {
            NbtCompound tickTag = list.getCompound(i);
            world.addScheduledTick(tickTag.getInt(StringTable2.strings[538]), tickTag.getInt(StringTable2.strings[927]), tickTag.getInt(StringTable2.strings[928]), Block.getById(tickTag.getInt(StringTable.strings[831])), tickTag.getInt(StringTable.strings[832]), tickTag.getInt(ConstantStringTable.stringTable[272]));
         }
      }

      return chunk;
   }

   public ChunkFileCache(File file) {
      this.pending = new ArrayList();
      this.keys = new HashSet();
      this.file = file;
   }

   static {
      logger = LogManager.getLogger();
   }

   /**
    * Queues a compound for writing. A position already queued has its holder replaced in place,
    * keeping its queue slot, so a chunk saved twice before a flush is written once with the latest
    * data.
    */
   private void putPending(IntPair2 pos, NbtCompound data) {
      synchronized(this.lock) {
         if(this.keys.contains(pos)) {
            for(int i = 0; i < this.pending.size(); ++i) {
               if(((ChunkHolder)this.pending.get(i)).pos.equals(pos)) {
                  this.pending.set(i, new ChunkHolder(pos, data));
                  return;
               }
            }
         }

         this.pending.add(new ChunkHolder(pos, data));
         this.keys.add(pos);
         // When a new entry is queued and this cache is not yet in the saver's files collection,
         // it is added there and the saver's count goes up by one; later queue additions leave
         // both unchanged.
         PendingSaver saver = PendingSaver.instance;
         if(!saver.files.contains(this)) {
            saver.count += 1L;
            saver.files.add(this);
         }

      }
   }
}
