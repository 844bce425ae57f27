/*
 * Keeps a two-way registry between block entity subclasses and string ids, filled once by the
 * static initializer, and uses it to save and rebuild instances as NBT tags. writeToNbt stores the
 * runtime class's id plus x, y and z. createFromTag looks that id up, builds the class
 * reflectively and calls readFromNbt to restore the position. Each instance also lazily caches the
 * block and metadata at its position in world. invalidateCache clears both caches, while reverse
 * refetches the metadata, marks the chunk modified and notifies neighbours.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlockEntity {
   /**
    * Id to class. register rejects a repeated id, so each id maps to one class, and classToId
    * holds the reverse lookup.
    */
   private static Map idToClass = new HashMap();
   private static Map classToId = new HashMap();
   private static Logger LOGGER = LogManager.getLogger();
   public Block cachedBlock;
   public int z;
   private MapScreen tickHolder;
   /**
    * -1 means not fetched yet. getMetadata and reverse store the world's block metadata here.
    */
   public int cachedLightLevel = -1;
   public boolean removed;
   public int y;
   public World world;
   public int x;

   public void markRemoved() {
      this.removed = true;
   }

   public static BlockEntity createFromTag(NbtCompound tag) {
      BlockEntity entity = null;

      try {
         // An absent or unknown id gives null here, so no instance is made and the warning below
         // is logged instead.
         Class entityClass = (Class)idToClass.get(tag.getString(LocalizedStrings.stringTable[959]));
         if (entityClass != null) {
            // Needs an accessible no-argument constructor. Any reflection failure is only printed,
            // and the method then returns null.
            entity = (BlockEntity)entityClass.newInstance();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (entity != null) {
         entity.readFromNbt(tag);
      } else {
         LOGGER.warn(FallbackStrings.stringTable[103] + tag.getString(LocalizedStrings.stringTable[959]));
      }

      return entity;
   }

   public final Block getBlockState() {
      // The first call needs world to be set. Later calls reuse the cached block until
      // invalidateCache clears it.
      if (this.cachedBlock == null) {
         this.cachedBlock = this.world.getBlockState(this.x, this.y, this.z);
      }

      return this.cachedBlock;
   }

   public boolean canPassTo(int id, int value) {
      return false;
   }

   public static Map getIdMap() {
      return classToId;
   }

   /**
    * Restores only the position. The id key is consumed by createFromTag, not here.
    */
   public void readFromNbt(NbtCompound tag) {
      this.x = tag.getInt(LocalizedStrings.stringTable[538]);
      this.y = tag.getInt(LocalizedStrings.stringTable[927]);
      this.z = tag.getInt(LocalizedStrings.stringTable[928]);
   }

   /**
    * Resets both caches to their unfetched state, so the next getBlockState or getMetadata reads
    * from world again.
    */
   public void invalidateCache() {
      this.cachedBlock = null;
      this.cachedLightLevel = -1;
   }

   public Packet getUpdatePacket() {
      return null;
   }

   public final Packet getDescriptionPacket() {
      return this.getUpdatePacket();
   }

   private static void register(Class entityClass, String id) {
      if (idToClass.containsKey(id)) {
         // Thrown during static initialization, a duplicate id would stop the class from loading.
         throw new IllegalArgumentException(FallbackStrings.stringTable[101] + id);
      } else {
         idToClass.put(id, entityClass);
         classToId.put(entityClass, id);
      }
   }

   public double getRenderDistanceSq() {
      // 4096 is 64 squared, matching the squared units that distanceSq returns.
      return 4096.0D;
   }

   public final World getWorld() {
      return this.world;
   }

   public final boolean hasWorld() {
      return this.world != null;
   }

   public final double distanceSq(double px, double py, double pz) {
      // Measured from the block centre, hence the +0.5 on each axis. For example, the block at
      // 0,0,0 and the point 0.5,0.5,2.5 give 0 + 0 + 4 = 4.0.
      double dx = (double)this.x + 0.5D - px;
      double dy = (double)this.y + 0.5D - py;
      double dz = (double)this.z + 0.5D - pz;
      return dx * dx + dy * dy + dz * dz;
   }

   /** getMetadata, under the name the sign renderer reads it by. */
   public final int getBlockMetadata() {
      return this.getMetadata();
   }

   public int getMetadata() {
      if (this.cachedLightLevel == -1) {
         this.cachedLightLevel = this.world.getBlockMetadata(this.x, this.y, this.z);
      }

      return this.cachedLightLevel;
   }

   /** The name PositionPacket4 calls reverse by: the block entity has changed. */
   public void markDirty() {
      this.reverse();
   }

   public void reverse() {
      if (this.world != null) {
         // Unlike getMetadata, this refetches even when a value is already cached.
         this.cachedLightLevel = this.world.getBlockMetadata(this.x, this.y, this.z);
         // Flag the containing chunk as modified when the position is loaded
         if (this.world.isBlockLoaded(this.x, this.y, this.z)) {
            this.world.getChunkAt(this.x, this.z).setModified();
         }
         // Neighbours are notified only when the block here is not air. The cached block may be
         // the one compared.
         if (this.getBlockState() != Blocks.AIR) {
            this.world.notifyNeighborsAround(this.x, this.y, this.z, this.getBlockState());
         }
      }

   }

   public void onLoad() {
      this.onUpdate();
   }

   /** The per-tick update under the name some block entities override; onLoad hands on to it. */
   public void onUpdate() {
   }

   public void writeToNbt(NbtCompound tag) {
      // The lookup uses the exact runtime class, so an unregistered subclass of a registered class
      // still throws.
      String id = (String)classToId.get(this.getClass());
      if (id == null) {
         throw new RuntimeException(this.getClass() + FallbackStrings.stringTable[102]);
      } else {
         tag.putString(LocalizedStrings.stringTable[959], id);
         tag.putInt(LocalizedStrings.stringTable[538], this.x);
         tag.putInt(LocalizedStrings.stringTable[927], this.y);
         tag.putInt(LocalizedStrings.stringTable[928], this.z);
      }
   }

   static {
      // Runs once when the class loads, and each call fills both maps.
      register(SignTileEntity.class, FallbackStrings.stringTable[106]);
      register(ChestState.class, ApiStrings.stringTable[385]);
      register(EnderChestBlockEntity.class, FallbackStrings.stringTable[107]);
      register(JukeboxBlockEntity.class, FallbackStrings.stringTable[108]);
      register(DispenserBlockEntity.class, FallbackStrings.stringTable[109]);
      register(NamedOption.class, FallbackStrings.stringTable[110]);
      register(SignTextBlockEntity.class, FallbackStrings.stringTable[111]);
      register(FileListPanel.class, FallbackStrings.stringTable[112]);
      register(NoteBlockEntity.class, FallbackStrings.stringTable[113]);
      register(SpriteAnimation.class, FallbackStrings.stringTable[114]);
      register(BrewingStandBlockEntity.class, FallbackStrings.stringTable[115]);
      register(EnchantingTableBlockEntity.class, FallbackStrings.stringTable[116]);
      register(EndPortalBlockEntity.class, FallbackStrings.stringTable[117]);
      register(CommandBlockEntity.class, FallbackStrings.stringTable[118]);
      register(BeaconTileEntity.class, FallbackStrings.stringTable[119]);
      register(SkullTileEntity.class, FallbackStrings.stringTable[120]);
      register(DaylightDetectorBlockEntity.class, FallbackStrings.stringTable[121]);
      register(HopperBlockEntity.class, FallbackStrings.stringTable[122]);
      register(ComparatorBlockEntity.class, FallbackStrings.stringTable[123]);
      register(FlowerPotBlockEntity.class, FallbackStrings.stringTable[124]);
   }

   public final void fillCrashReport(DebugTrace report) {
      report.addDetail(LocalizedStrings.stringTable[348], new TileEntityDetail(this));
      // Needs world set, because getBlockState and getMetadata may read from it.
      DebugTrace.describeBlock(report, this.x, this.y, this.z, this.getBlockState(), this.getMetadata());
      report.addDetail(FallbackStrings.stringTable[104], new DiagnosticTask(this));
      report.addDetail(FallbackStrings.stringTable[105], new BinaryStringTask(this));
   }
}
