package unnamed;

/**
 * The saved starts of one kind of structure, one compound per start, keyed by its chunk
 * coordinates. No string table holds a key for the whole set, so it is stored under the data's own
 * name.
 */
public final class CoordinateTagStore extends MapBase {
   public NbtCompound buffer = new NbtCompound();

   public CoordinateTagStore(String name) {
      super(name);
   }

   @Override
   public void readFromNbt(NbtCompound tag) {
      this.buffer = tag.getCompound(this.mapName);
   }

   @Override
   public void writeToNbt(NbtCompound tag) {
      tag.setTag(this.mapName, this.buffer);
   }

   public final void putAt(NbtCompound start, int x, int z) {
      this.buffer.setTag("[" + x + "," + z + "]", start);
   }

   public final void save() {
      this.markDirty();
   }
}
