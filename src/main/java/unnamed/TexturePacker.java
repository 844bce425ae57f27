/*
 * Collects TextureEntry items, keeping their summed width, height and depth in size. After each
 * addition it recomputes a mean point, offset, and a radius, atlasSize, which fits tests squared
 * distances against. It also keeps clamped integer scores per string key in a sorted map, plus a
 * tick counter with a cooldown check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class TexturePacker {
   public BlockPos offset;
   private StreamingSoundPlayer cache;
   public int tick;
   public int lastTick;
   public World source;
   public List items;
   public int frameCount;
   public int atlasSize;
   public BlockPos size;
   public int lastFrame;
   public TreeMap slots;
   public int spare;
   /** How many villagers the path network last counted in reach. */
   public int slotCount;
   public List entries;

   public final void layout() {
      int count;
      // With no items, offset is zeroed and atlasSize set to 0, so fits then compares against a
      // limit of 0.
      if((count = this.items.size()) == 0) {
         this.offset.set(0, 0, 0);
         this.atlasSize = 0;
      } else {
         // Integer division gives the per-axis mean, truncated; for example, a size.x of 10 over 3
         // items gives 3.
         this.offset.set(this.size.x / count, this.size.y / count, this.size.z / count);
         int maxFit = 0;

         TextureEntry entry;
         for(Iterator iterator = this.items.iterator(); iterator.hasNext(); maxFit = Math.max((entry = (TextureEntry)iterator.next()).fitSize(this.offset.x, this.offset.y, this.offset.z), maxFit)) {
            ;
         }

         // The radius is at least 32; for example, a largest fitSize of 2000 gives (int)44.7 + 1 =
         // 45.
         this.atlasSize = Math.max(32, (int)Math.sqrt(maxFit) + 1);
      }
   }

   public final void addItem(TextureEntry entry) {
      this.items.add(entry);
      this.size.x += entry.width;
      this.size.y += entry.height;
      this.size.z += entry.depth;
      // Layout is redone after the running totals change, so offset and atlasSize reflect the new
      // entry.
      this.layout();
      this.lastFrame = entry.frame;
   }

   public final int getItemCount() {
      return this.items.size();
   }

   public final int putSlot(String key, int amount) {
      // Missing keys count as 0; for example, adding 5 to a stored 8 clamps to 10, and the clamped
      // value is both stored and returned.
      int value = MathHelper.clamp(this.getSlot(key) + amount, -30, 10);
      this.slots.put(key, value);
      return value;
   }

   public final void markTick() {
      this.lastTick = this.tick;
   }

   /** fits, as the village siege tests a spawn position by. */
   public final boolean isInRange(int x, int y, int z) {
      return this.fits(x, y, z);
   }

   public final boolean fits(int x, int y, int z) {
      int limit = this.atlasSize;
      return this.offset.distanceSqr(x, y, z) < limit * limit;
   }

   public final int getSlot(String key) {
      Integer value;
      return (value = (Integer)this.slots.get(key)) != null?value:0;
   }

   public TexturePacker(World source) {
      List itemList = new ArrayList();
      this.items = itemList;
      this.size = new BlockPos(0, 0, 0);
      this.offset = new BlockPos(0, 0, 0);
      this.slots = new TreeMap();
      this.entries = new ArrayList();
      this.source = source;
   }

   public final boolean canRepack() {
      // A lastTick of 0 always allows repacking; otherwise at least 3600 ticks must have passed
      // since markTick copied tick.
      return this.lastTick == 0 || this.tick - this.lastTick >= 3600;
   }

   /**
    * Unlike the World constructor, this one leaves source null.
    */
   public TexturePacker() {
      List itemList = new ArrayList();
      this.items = itemList;
      this.size = new BlockPos(0, 0, 0);
      this.offset = new BlockPos(0, 0, 0);
      this.slots = new TreeMap();
      this.entries = new ArrayList();
   }
}
