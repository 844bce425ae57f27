/*
 * Keeps a list of groups (each a TexturePacker) built from wooden door positions, and updates them
 * once per call to update. Each update prunes every group's stale links and dead entries, recounts
 * nearby VillagerEntity and WanderingMobEntity, may spawn one WanderingMobEntity, drops empty
 * groups, then scans around one position queued by addPosition for wooden doors. New door links
 * are given to the first group in range, or to a new group. The tick counter, groups, links and
 * slot map round-trip through readFromNbt and writeToNbt under matching keys, and setWorld sets
 * the world that each group's source points to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PathNetwork extends MapBase {

   /**
    * Groups in insertion order; update hands a new link to the first group in range, not the
    * closest, so this order matters.
    */
   public List walkers = new ArrayList();
   private World world;
   /**
    * Incremented once per update; stamped on links and groups and used for the 20, 30 and 400 tick
    * periodic checks.
    */
   private int tickCount;
   /**
    * Door links found during the current update call only; cleared at the end of update, so
    * duplicate checks against it cover a single scan.
    */
   private List pendingLinks = new ArrayList();
   /**
    * Positions queued by addPosition; update removes and scans only the oldest one per call.
    */
   public List pending = new ArrayList();
   private XmlConstants constants;
   private OverlayLayer overlay;
   private FloatOption option;
   private JumpingBlobRenderer glow;
   private CreatureEntity creature;
   private Angles angles;
   private DaylightDetectorBlockEntity updater;
   private ServerSelectionList2 selectionList;
   private IteratorCopier copier;

   /**
    * The loop's update clause assigns the world to each walker's source after the body fetches it,
    * so every group's source ends up as this world, the one update reads for randomness, blocks
    * and entities.
    */
   public final void setWorld(World world) {
      this.world = world;

      TexturePacker walker;
      for(Iterator iterator = this.walkers.iterator(); iterator.hasNext(); walker.source = world) {
         walker = (TexturePacker)iterator.next();
      }

   }

   /**
    * Compares squared distances, so no square root is taken; a group qualifies only within
    * maxRange plus its own atlasSize. For example, with maxRange 32 and atlasSize 10 the limit is
    * 42 squared, 1764. Returns null when the list is empty or no group is in reach; on equal
    * distances the earlier group wins, since only a strictly smaller distance replaces it.
    */
   public final TexturePacker findNearestWalker(int x, int y, int z, int maxRange) {
      float minDist = 3.4028235E38F;
      TexturePacker nearest = null;
      Iterator iterator = this.walkers.iterator();

      while(iterator.hasNext()) {
         TexturePacker walker = (TexturePacker)iterator.next();
         float dist;
         if ((dist = walker.offset.distanceSqr(x, y, z)) < minDist) {
            float reach = (float)(maxRange + walker.atlasSize);
            if (dist <= reach * reach) {
               nearest = walker;
               minDist = dist;
            }
         }
      }

      return nearest;
   }

   @Override
   public final void readFromNbt(NbtCompound tag) {
      // Groups are appended to the current list without clearing it first; every nested list is
      // read as compound entries (type 10).
      this.tickCount = tag.getInt(StringTable5.stringTable[475]);
      NbtList walkersTag = tag.getList(StringTable5.stringTable[476], 10);

      for(int i = 0; i < walkersTag.size(); ++i) {
         NbtCompound walkerTag = walkersTag.getCompound(i);
         TexturePacker walker = new TexturePacker();
         walker.slotCount = walkerTag.getInt(StringTable3.strings[325]);
         walker.atlasSize = walkerTag.getInt(StringTable3.strings[326]);
         walker.frameCount = walkerTag.getInt(StringTable3.strings[327]);
         walker.lastFrame = walkerTag.getInt(StringTable3.strings[328]);
         // The group's tick uses the same key as the network's tick count, inside the group's own
         // compound, which matches writeToNbt.
         walker.tick = walkerTag.getInt(StringTable5.stringTable[475]);
         walker.lastTick = walkerTag.getInt(StringTable3.strings[329]);
         walker.offset.x = walkerTag.getInt(StringTable3.strings[330]);
         walker.offset.y = walkerTag.getInt(StringTable3.strings[331]);
         walker.offset.z = walkerTag.getInt(StringTable3.strings[332]);
         walker.size.x = walkerTag.getInt(StringTable3.strings[333]);
         walker.size.y = walkerTag.getInt(StringTable3.strings[334]);
         walker.size.z = walkerTag.getInt(StringTable3.strings[335]);
         NbtList linksTag = walkerTag.getList(StringTable3.strings[336], 10);

         int j;
         NbtCompound linkTag;
         PathLink link;
         for(j = 0; j < linksTag.size(); ++j) {
            linkTag = linksTag.getCompound(j);
            // The six ints are passed in the same order writeToNbt writes them: x, y, z, dx, dz
            // and timestamp.
            link = new PathLink(linkTag.getInt(StringTable2.strings[439]), linkTag.getInt(LiteralStrings.literals[406]), linkTag.getInt(StringPool.strings[451]), linkTag.getInt(StringTable3.strings[337]), linkTag.getInt(StringTable3.strings[338]), linkTag.getInt(StringTable3.strings[339]));
            walker.items.add(link);
         }

         NbtList slotsTag = walkerTag.getList(StringTable3.strings[340], 10);

         for(j = 0; j < slotsTag.size(); ++j) {
            linkTag = slotsTag.getCompound(j);
            walker.slots.put(linkTag.getString(StringTable2.strings[348]), linkTag.getInt(StringPool.strings[102]));
         }

         this.walkers.add(walker);
      }

   }

   /**
    * Queues a villager's block, so that update looks for doors around it; a block already waiting
    * is not queued twice, and no more than 50 wait at once.
    */
   public final void addPosition(int x, int y, int z) {
      if (this.pending.size() >= 50) {
         return;
      }

      for(int i = 0; i < this.pending.size(); ++i) {
         BlockPos pos = (BlockPos)this.pending.get(i);
         if (pos.x == x && pos.y == y && pos.z == z) {
            return;
         }
      }

      this.pending.add(new BlockPos(x, y, z));
   }

   public PathNetwork(String name) {
      super(name);
   }

   /**
    * Order matters: groups are pruned before empty ones are dropped, and new links are matched
    * against the groups that remain.
    */
   public final void update() {
      ++this.tickCount;

      TexturePacker walker;
      Iterator link;
      for(link = this.walkers.iterator(); link.hasNext(); ) {
         walker = (TexturePacker)link.next();
         walker.tick = this.tickCount;
         boolean removed = false;
         // Drawn once per group per tick, a 1 in 50 chance; when it hits, every link of that group
         // gets its cooldown reset to 0.
         boolean randomCheck = walker.source.rand.nextInt(50) == 0;
         Iterator itemIter = walker.items.iterator();

         while(itemIter.hasNext()) {
            PathLink link2 = (PathLink)itemIter.next();
            if (randomCheck) {
               link2.cooldown = 0;
            }

            // a link survives only while its block is still there and it was seen recently
            if (walker.source.getBlockState(link2.x, link2.y, link2.z) != Blocks.woodenDoor || Math.abs(walker.tick - link2.timestamp) > 1200) {
               // size holds a running sum of link coordinates, so a removed link's coordinates are
               // subtracted before layout is run on the group.
               walker.size.x -= link2.x;
               walker.size.y -= link2.y;
               walker.size.z -= link2.z;
               removed = true;
               link2.removed = true;
               itemIter.remove();
            }
         }

         if (removed) {
            walker.layout();
         }

         Iterator linkIter = walker.entries.iterator();

         while(linkIter.hasNext()) {
            SlotContext link3 = (SlotContext)linkIter.next();
            // An entry is dropped once its owner is dead or its slotIndex lies more than 300 ticks
            // from the group's tick.
            if (!link3.owner.isAlive() || Math.abs(walker.tick - link3.slotIndex) > 300) {
               linkIter.remove();
            }
         }

         if (this.tickCount % 20 == 0) {
            // Counts villagers in a box spanning atlasSize around the group's center horizontally
            // and 4 blocks vertically; a count of zero empties the slot map.
            walker.slotCount = walker.source.getEntitiesOfClass(VillagerEntity.class, BoundingBox.create(walker.offset.x - walker.atlasSize, walker.offset.y - 4, walker.offset.z - walker.atlasSize, walker.offset.x + walker.atlasSize, walker.offset.y + 4, walker.offset.z + walker.atlasSize), (EntityFilter)null).size();
            if (walker.slotCount == 0) {
               walker.slots.clear();
            }
         }

         if (this.tickCount % 30 == 0) {
            walker.frameCount = walker.source.getEntitiesOfClass(WanderingMobEntity.class, BoundingBox.create(walker.offset.x - walker.atlasSize, walker.offset.y - 4, walker.offset.z - walker.atlasSize, walker.offset.x + walker.atlasSize, walker.offset.y + 4, walker.offset.z + walker.atlasSize), (EntityFilter)null).size();
         }

         // Integer division, so 25 villagers allow 2 mobs and fewer than 10 allow none; a spawn
         // also needs more than 20 links and a 1 in 7000 roll.
         int maxMobs = walker.slotCount / 10;
         if (walker.frameCount < maxMobs && walker.items.size() > 20 && walker.source.rand.nextInt(7000) == 0) {
            int destX = MathHelper.floorFloatToInt(walker.offset.x);
            int destY = MathHelper.floorFloatToInt(walker.offset.y);
            int destZ = MathHelper.floorFloatToInt(walker.offset.z);
            Vec3 spawnPos = null;

            for(int i = 0; i < 10; ++i) {
               // Up to 10 tries, at offsets of -8 to 7 on x and z and -3 to 2 on y from the
               // group's center.
               int spawnX = destX + walker.source.rand.nextInt(16) - 8;
               int spawnY = destY + walker.source.rand.nextInt(6) - 3;
               int spawnZ = destZ + walker.source.rand.nextInt(16) - 8;
               if (walker.fits(spawnX, spawnY, spawnZ)) {
                  boolean isFree = false;
                  // The block below must be a normal cube, and then a 2 by 4 by 2 column must
                  // contain no solid block; with spawnX 10 it checks x 9 and 10, and y from spawnY
                  // to spawnY+3.
                  if (World.isBlockNormalCube(walker.source, spawnX, spawnY - 1, spawnZ)) {
                     int sizeZ = 2;
                     int sizeY = 4;
                     int sizeX = 2;
                     isFree = true;

                     for(int bx = spawnX - sizeX / 2; bx < spawnX - sizeX / 2 + sizeX; ++bx) {
                        for(int by = spawnY; by < spawnY + sizeY; ++by) {
                           for(int bz = spawnZ - sizeZ / 2; bz < spawnZ - sizeZ / 2 + sizeZ; ++bz) {
                              if (walker.source.getBlockState(bx, by, bz).isSolid()) {
                                 // leave all three loops
                                 bx = spawnX - sizeX / 2 + sizeX;
                                 by = spawnY + sizeY;
                                 isFree = false;
                                 break;
                              }
                           }
                        }
                     }
                  }

                  if (isFree) {
                     spawnPos = Vec3.of(spawnX, spawnY, spawnZ);
                     break;
                  }
               }
            }

            if (spawnPos != null) {
               WanderingMobEntity mob;
               (mob = new WanderingMobEntity(walker.source)).setPosition((double)spawnPos.x, (double)spawnPos.y, (double)spawnPos.z);
               walker.source.addEntity(mob);
               // Counting the new mob at once keeps a second spawn from passing the maxMobs check
               // before the next 30 tick recount.
               ++walker.frameCount;
            }
         }
      }

      link = this.walkers.iterator();

      // The outer loop body runs once, ending at the return.
      while(true) {
         while(link.hasNext()) {
            walker = (TexturePacker)link.next();
            if (walker.items.isEmpty()) {
               link.remove();
               this.dirty = true;
            }
         }

         if (!this.pending.isEmpty()) {
            BlockPos pos = (BlockPos)this.pending.remove(0);

            // Scans 32 by 8 by 32 blocks: x and z from 16 below to 15 above the queued position,
            // and y from 4 below to 3 above.
            for(int x = pos.x - 16; x < pos.x + 16; ++x) {
               for(int y = pos.y - 4; y < pos.y + 4; ++y) {
                  for(int z = pos.z - 16; z < pos.z + 16; ++z) {
                     if (this.world.getBlockState(x, y, z) == Blocks.woodenDoor) {
                        PathLink exists = null;
                        Iterator pendingIter = this.pendingLinks.iterator();

                        while(pendingIter.hasNext()) {
                           PathLink linkx = (PathLink)pendingIter.next();
                           // A candidate counts as already known when x and z match and y differs
                           // by at most 1, so a door's two halves yield one link, not two.
                           if (linkx.x == x && linkx.z == z && Math.abs(linkx.y - y) <= 1) {
                              exists = linkx;
                              break;
                           }
                        }

                        if (exists == null) {
                           // Only groups whose center lies within atlasSize of the door are
                           // searched; a match there refreshes that link's timestamp instead of
                           // creating a new one.
                           Iterator walkerIter = this.walkers.iterator();

                           while(walkerIter.hasNext()) {
                              TexturePacker other = (TexturePacker)walkerIter.next();
                              PathLink free = null;
                              if (!(other.offset.distanceSqr(x, y, z) > (float)(other.atlasSize * other.atlasSize))) {
                                 Iterator otherItems = other.items.iterator();

                                 while(otherItems.hasNext()) {
                                    PathLink candidate;
                                    if ((candidate = (PathLink)otherItems.next()).x == x && candidate.z == z && Math.abs(candidate.y - y) <= 1) {
                                       free = candidate;
                                       break;
                                    }
                                 }
                              }

                              if (free != null) {
                                 exists = free;
                                 break;
                              }
                           }
                        }

                        if (exists == null) {
                           int dx = 0;
                           int dz = 0;
                           DoorBlock doorBlock = (DoorBlock)Blocks.woodenDoor;
                           World blockAccess = this.world;
                           // Only the low two bits are used: 0 and 2 count solid blocks along x, 1
                           // and 3 along z.
                           int metadata = doorBlock.getFullMeta(blockAccess, x, y, z) & 3;
                           if (metadata == 0 || metadata == 2) {
                              // Each solid block in the 5 blocks on the negative side subtracts 1
                              // and each on the positive side adds 1. For example, 3 solid blocks
                              // on the negative side and 1 on the positive side give -2, and the
                              // link gets direction 2. An equal count gives 0, and no link is
                              // made.
                              for(int i = -5; i < 0; ++i) {
                                 if (this.world.isBlockSolid(x + i, y, z)) {
                                    --dx;
                                 }
                              }

                              for(int i = 1; i <= 5; ++i) {
                                 if (this.world.isBlockSolid(x + i, y, z)) {
                                    ++dx;
                                 }
                              }

                              if (dx != 0) {
                                 this.pendingLinks.add(new PathLink(x, y, z, dx > 0 ? -2 : 2, 0, this.tickCount));
                              }
                           } else {
                              for(int i = -5; i < 0; ++i) {
                                 if (this.world.isBlockSolid(x, y, z + i)) {
                                    --dz;
                                 }
                              }

                              for(int i = 1; i <= 5; ++i) {
                                 if (this.world.isBlockSolid(x, y, z + i)) {
                                    ++dz;
                                 }
                              }

                              if (dz != 0) {
                                 this.pendingLinks.add(new PathLink(x, y, z, 0, dz > 0 ? -2 : 2, this.tickCount));
                              }
                           }
                        } else {
                           exists.timestamp = this.tickCount;
                        }
                     }
                  }
               }
            }
         }

         for(int i = 0; i < this.pendingLinks.size(); ++i) {
            PathLink newLink = (PathLink)this.pendingLinks.get(i);
            boolean added = false;
            Iterator candidates = this.walkers.iterator();

            while(candidates.hasNext()) {
               TexturePacker walkerx = (TexturePacker)candidates.next();
               // The squared distance is cut to an int before the compare; the allowed range is 32
               // plus the group's atlasSize.
               int dist = (int)walkerx.offset.distanceSqr(newLink.x, newLink.y, newLink.z);
               int max = 32 + walkerx.atlasSize;
               if (dist <= max * max) {
                  walkerx.addItem(newLink);
                  added = true;
                  break;
               }
            }

            if (!added) {
               TexturePacker created;
               (created = new TexturePacker(this.world)).addItem(newLink);
               this.walkers.add(created);
               this.dirty = true;
            }
         }

         this.pendingLinks.clear();
         // Besides changes in groups, the data is marked dirty every 400 ticks so tick counts and
         // timestamps are saved too.
         if (this.tickCount % 400 == 0) {
            this.dirty = true;
         }

         return;
      }
   }

   /**
    * Starts dirty, so a new network is saved even before any group exists.
    */
   public PathNetwork(World world) {
      super(StringTable5.stringTable[474]);
      this.world = world;
      this.dirty = true;
   }

   @Override
   public final void writeToNbt(NbtCompound tag) {
      tag.setInt(StringTable5.stringTable[475], this.tickCount);
      NbtList walkersTag = new NbtList();
      Iterator walkerIter = this.walkers.iterator();

      while(walkerIter.hasNext()) {
         TexturePacker walker = (TexturePacker)walkerIter.next();
         NbtCompound walkerTag = new NbtCompound();
         walkerTag.setInt(StringTable3.strings[325], walker.slotCount);
         walkerTag.setInt(StringTable3.strings[326], walker.atlasSize);
         walkerTag.setInt(StringTable3.strings[327], walker.frameCount);
         walkerTag.setInt(StringTable3.strings[328], walker.lastFrame);
         walkerTag.setInt(StringTable5.stringTable[475], walker.tick);
         walkerTag.setInt(StringTable3.strings[329], walker.lastTick);
         walkerTag.setInt(StringTable3.strings[330], walker.offset.x);
         walkerTag.setInt(StringTable3.strings[331], walker.offset.y);
         walkerTag.setInt(StringTable3.strings[332], walker.offset.z);
         walkerTag.setInt(StringTable3.strings[333], walker.size.x);
         walkerTag.setInt(StringTable3.strings[334], walker.size.y);
         walkerTag.setInt(StringTable3.strings[335], walker.size.z);
         NbtList linksTag = new NbtList();
         Iterator linkIter = walker.items.iterator();

         while(linkIter.hasNext()) {
            PathLink link = (PathLink)linkIter.next();
            NbtCompound linkTag = new NbtCompound();
            linkTag.setInt(StringTable2.strings[439], link.x);
            linkTag.setInt(LiteralStrings.literals[406], link.y);
            linkTag.setInt(StringPool.strings[451], link.z);
            linkTag.setInt(StringTable3.strings[337], link.dx);
            linkTag.setInt(StringTable3.strings[338], link.dz);
            linkTag.setInt(StringTable3.strings[339], link.timestamp);
            linksTag.add(linkTag);
         }

         walkerTag.put(StringTable3.strings[336], linksTag);
         NbtList slotsTag = new NbtList();
         // Each entry of the slot map becomes a compound holding its name and its value, read back
         // the same way by readFromNbt.
         Iterator nameIter = walker.slots.keySet().iterator();

         while(nameIter.hasNext()) {
            String name = (String)nameIter.next();
            NbtCompound slotTag = new NbtCompound();
            slotTag.putString(StringTable2.strings[348], name);
            slotTag.setInt(StringPool.strings[102], ((Integer)walker.slots.get(name)).intValue());
            slotsTag.add(slotTag);
         }

         walkerTag.put(StringTable3.strings[340], slotsTag);
         walkersTag.add(walkerTag);
      }

      tag.put(StringTable5.stringTable[476], walkersTag);
   }
}
