package unnamed;

public abstract class ResourceHandle implements ByteSink {
   /**
    * -1 means no id is held; size() allocates one on first use and release() gives it back.
    */
   private int handleId = -1;
   public BlockPos3 position;
   private PatternScanner patternScanner;
   private StoneBrickBlock labelTable;

   @Override
   public final BlockPos3 getOutput() {
      return TextureLoader2.resolve(this);
   }

   public final void release() {
      TextureLoader2.track(this, this.handleId);
      // Only a held id is freed, so a second release frees nothing.
      if (this.handleId != -1) {
         MipmapGenerator.release(this.handleId);
         this.handleId = -1;
      }

   }

   @Override
   public int size() {
      if (this.handleId == -1) {
         this.handleId = MipmapGenerator.allocate();
      }

      return this.handleId;
   }

   /**
    * A still texture has nothing to advance each tick; animated ones override this.
    */
   @Override
   public void tick() {
   }

   public final int getHandleId() {
      return size();
   }

   /**
    * The GL texture id of the atlas, under the name the atlas code uses.
    */
   public final int getAtlasSize() {
      return size();
   }

   /**
    * The GL texture id, under the name the shader's custom textures use.
    */
   public final int getId() {
      return size();
   }

}
